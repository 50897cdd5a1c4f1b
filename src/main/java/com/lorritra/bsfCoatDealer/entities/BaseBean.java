package com.lorritra.bsfCoatDealer.entities;

/**
 * Common part of every server reply: code (200 = ok), success flag and message.
 * The other reply beans extend it, so Gson fills these three fields on all of them.
 */
public class BaseBean {
    private int code;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
