package com.lorritra.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP requests outside the app's API.
 */
public class CloudHelper {
    private static final int TIMEOUT = 10 * 1000;

    /**
     * POSTs to url: the query of url goes as the form body. Gives the reply body read in charset
     * (lines joined without their line breaks), or "" when the request fails or the reply is not
     * 2xx. Never null. Blocks: call it off the main thread.
     */
    public static String getStringDataOfCloudByPost(String url, String charset) {
        HttpURLConnection connection = null;
        try {
            String address = url;
            String body = "";
            int question = url.indexOf('?');
            if (question >= 0) {
                address = url.substring(0, question);
                body = url.substring(question + 1);
            }
            byte[] bodyBytes = body.getBytes(charset);
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            connection.setFixedLengthStreamingMode(bodyBytes.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bodyBytes);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return "";
            }
            StringBuilder result = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } finally {
                reader.close();
            }
            return result.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
