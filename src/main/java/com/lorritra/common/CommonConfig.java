package com.lorritra.common;

/**
 * Server addresses. Both point at this machine, where the server listens.
 */
public class CommonConfig {
    /**
     * Base of the API (Retrofit). It must end with "/".
     */
    public static final String BASE_URL = "http://localhost:18080/";
    /**
     * Base of the web pages, used as "%s/page.html", so it has no trailing "/".
     */
    public static final String BASE_URL_WEB = "http://localhost:18080/h5";
}
