/*
 * Builds the name, text body and multipart form part for uploading scanned bill records as a text
 * file. getFileName stamps each file with the employee number and a millisecond timestamp.
 * getUploadContent turns each IdCodeBean into one JSON line after adjusting its bill fields.
 * getMultipartBodyParts wraps the finished file as a single form part.
 */
package com.lorritra.bsfCoatDealer.common;

import android.content.Context;

import com.google.gson.Gson;
import com.lorritra.common.model.Entity.IdCodeBean;
import com.lorritra.common.util.DateTimeHelper;
import com.lorritra.common.util.JSONHelper;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileInfo {

    /**
     * Returns "<empNumber>_<yyyyMMddHHmmssSSS>_<suffix>.txt", with the suffix chosen by billType.
     * For example, empNumber "E1" with type "12" gives "E1_<timestamp>_wdck.txt". An unknown type
     * gives an empty string, so callers must check for it, and a null billType throws.
     */
    public static String getFileName(String empNumber, String billType) {
        String timestamp = DateTimeHelper.formatDate("yyyyMMddHHmmssSSS", new Date());
        if (billType.equalsIgnoreCase("51")) {
            return String.format("%s_%s_%s.txt",empNumber,timestamp,"ydrk");
        } else if (billType.equalsIgnoreCase("12")) {
            return String.format("%s_%s_%s.txt",empNumber,timestamp,"wdck");
        } else if (billType.equalsIgnoreCase("16")) {
            return String.format("%s_%s_%s.txt",empNumber,timestamp,"thrk");
        } else if (billType.equalsIgnoreCase("14")) {
            return String.format("%s_%s_%s.txt",empNumber,timestamp,"thck");
        } else if (billType.equalsIgnoreCase("4")) {
            return String.format("%s_%s_%s.txt",empNumber,timestamp,"inventory");
        } else {
            return "";
        }
    }

    /**
     * Changes the beans in place. Types 12, 14 and 16 lose their bill id and code. Type 51 is
     * rewritten as 12 but keeps its id and code, because the branches are exclusive. Each bean is
     * then written with Gson and ended with CRLF, one JSON object per line.
     */
    public static String getUploadContent(Context context, List<IdCodeBean> list, String unitCode, String operator) {
        StringBuffer sb = new StringBuffer();
        Gson gson = new Gson();
        for (IdCodeBean model: list) {
            if ("12".equals(model.getBillType()) || "14".equals(model.getBillType()) || "16".equals(model.getBillType())) {
                model.setBillId("");
                model.setBillCode("");
            }else if("51".equals(model.getBillType())){
                model.setBillType("12");
            }
            // getIsInput must not return null here, since equals is called on its result.
            if(model.getIsInput().equals("1")){
                model.setBarcode("");
            }
            sb.append(gson.toJson(model) + "\r\n");
        }
        return sb.toString();
    }

    /**
     * Writes one CRLF-ended line per list element, each the string form of the object returned by
     * JSONHelper.getJSONObjectInstance().
     */
    public static String getUploadReplaceContent(Context context, List<IdCodeBean> list, String unitCode, String operator) {
        StringBuffer sb = new StringBuffer();
        for (IdCodeBean model: list) {
            sb.append(JSONHelper.getJSONObjectInstance().toString() + "\r\n");
        }
        return sb.toString();
    }

    /**
     * The returned array always holds exactly one part, under form field "file", using the file's
     * own name as the filename.
     */
    public static MultipartBody.Part[] getMultipartBodyParts(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return new MultipartBody.Part[]{MultipartBody.Part.createFormData("file", file.getName(), requestBody)};
    }

}
