/*
 * Stands in for the app's backend (an upload log record of the stand-in server). Test-side code.
 */
package com.lorritra.stub.server;

/**
 * An upload log as upload/list and upload/listDetail report it; detail lists the failed rows
 * ("条码[<code>]<reason>；..."). Tests read them through StubServer.uploadLogs().
 */
public final class UploadLog {
    public String id, userName, billCode, billTypeName, creationTime, dealStatus, detail;
    public int dataLines, successLines, errorLines;
}
