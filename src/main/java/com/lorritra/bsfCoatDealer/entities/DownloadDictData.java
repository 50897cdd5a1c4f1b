package com.lorritra.bsfCoatDealer.entities;

import java.util.List;

/**
 * Reply of POST /winApi/channel/downloadDict: the entries (code, name) of one dictionary type.
 */
public class DownloadDictData extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
