/*
 * Treats a role as a dealer when its non-empty name contains the fixed marker text.
 */
package com.lorritra.bsfCoatDealer.common;

import android.text.TextUtils;

public class UserUtils {

    public static boolean isDealer(String roleName) {
        if (TextUtils.isEmpty(roleName)) {
            return false;
        }
        return roleName.contains("经销商");
    }
}
