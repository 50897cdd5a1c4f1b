package com.lorritra.bsfCoatDealer.entities;

/**
 * What the web login page hands to the JS bridge: {"token","username","password"}.
 */
public class LoginBean {
    private String token;
    private String username;
    private String password;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
