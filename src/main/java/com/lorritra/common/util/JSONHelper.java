package com.lorritra.common.util;

import org.json.JSONObject;

/**
 * JSON building blocks.
 */
public class JSONHelper {

    /**
     * A new, empty JSON object.
     */
    public static JSONObject getJSONObjectInstance() {
        return new JSONObject();
    }
}
