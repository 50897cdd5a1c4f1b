package com.lorritra.bsfCoatDealer.entities;

/**
 * A row of the code-check list: a code and its kind (托/箱/中箱).
 */
public class ShowCodesBean {
    private String idCode;
    private String type;

    public ShowCodesBean(String idCode, String type) {
        this.idCode = idCode;
        this.type = type;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getType() {
        return type;
    }
}
