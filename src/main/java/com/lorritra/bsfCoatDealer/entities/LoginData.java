/*
 * Holds the auth reply, where the login token sits one level down: read it as
 * getData().getToken(), after checking getData() for null.
 */
package com.lorritra.bsfCoatDealer.entities;

/**
 * Reply of POST /winApi/factory/auth: data.token.
 */
public class LoginData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
