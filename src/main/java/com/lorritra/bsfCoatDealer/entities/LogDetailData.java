package com.lorritra.bsfCoatDealer.entities;

/**
 * Reply of POST /winApi/channel/upload/listDetail: the log's detail text.
 */
public class LogDetailData extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
