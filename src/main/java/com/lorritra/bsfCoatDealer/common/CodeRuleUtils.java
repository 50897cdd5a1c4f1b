/*
 * Static helpers that clean scanned codes and sort them into kinds. The kind is decided by length,
 * by the number of slash-separated fields, or by the leading letter C, P or B. getCodeWithHttp is
 * the cleaner that the scan paths call. The getter methods read fixed positions of a split on "/",
 * so they expect the multi-field code layout.
 */
package com.lorritra.bsfCoatDealer.common;

import android.text.TextUtils;

public class CodeRuleUtils {
    /**
     * 获取条码，条码可能带http://
     *
     * @param code
     * @return
     */
    public static String getCodeWithHttp(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // Spaces at both ends and all CR and LF characters are removed before parsing.
        code = code.trim().replace("\n", "").replace("\r", "");
        if (code.contains("=")) {
            // If the text contains "=", the code is the part after the first "="; for example,
            // "a?k=ABC" gives "ABC", and "a=b=c" gives "b".
            String[] codes = code.split("=");
            code = codes.length > 1 ? codes[1] : "";
        } else if (code.contains("http")) {
            String[] codes = code.split("/");
            // Otherwise, if the text contains "http", the code is the second-to-last segment; for
            // example, "httpA/B/C" splits into ["httpA","B","C"] and gives "B". Java's split drops
            // trailing empty segments, so a trailing slash shifts which segment is picked.
            code = codes.length > 1 ? codes[codes.length - 2] : "";
        }
        return code;
    }

    /**
     * 判断大 小 箱号
     */
    public static boolean isvalid(String qr_result) {
        // Any text containing "null" is rejected before the length check; otherwise the text is
        // valid if it has exactly 16 characters or splits into exactly 8 fields.
        if(qr_result.contains("null")){
            return false;
        }
        if (qr_result.length() == 16) {
            return true;
        } else if (qr_result.split("/").length == 8) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是小码
     *
     * @param qr_result
     * @return
     */
    public static boolean isSmallvalid(String qr_result) {
        int len = qr_result.length();
        if (len == 16) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是箱码
     *
     * @param qs
     * @return
     */
    public static boolean isCarton(String qs) {
        if (qs.startsWith("C")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为托码
     *
     * @param qs
     * @return
     */
    public static boolean isPallet(String qs) {
        if (qs.startsWith("P")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为盒码
     *
     * @param qs
     * @return
     */
    public static boolean isBox(String qs) {
        if (qs.startsWith("B")) {
            return true;
        }
        return false;
    }

    /**
     * 获取产品编码
     * @param qs
     * @return
     */
    public static String getProductNo(String qs) {
        String[] ss = qs.split("/");
        // This needs at least 2 fields, or it throws ArrayIndexOutOfBoundsException.
        return ss[1];
    }

    /**
     * 获取产品生产日期
     * @param qs
     * @return
     */
    public static String getProductDate(String qs) {
        String[] ss = qs.split("/");
        // This needs at least 4 fields, or it throws ArrayIndexOutOfBoundsException.
        return ss[3];
    }

    /**
     * 获取产品生产批次
     * @param qs
     * @return
     */
    public static String getProductBatch(String qs) {
        String[] ss = qs.split("/");
        // This returns "" when there are 3 or fewer fields, even though index 2 exists when there
        // are exactly 3.
        if(ss.length>3) {
            return ss[2];
        }
        return "";
    }

    /**
     * 获取产品规格
     *
     * @param qs
     * @return
     */
    public static String getProductSpec(String qs) {
        String[] ss = qs.split("/");
        // This needs at least 8 fields, the count that isvalid accepts.
        return ss[7];
    }

    public static boolean isBarCode(int length) {
        // This returns true for any nonzero length, negative values included.
        if (length == 0) {
            return false;
        } else {
            return true;
        }
    }

}
