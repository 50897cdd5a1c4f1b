package com.lorritra.bsfCoatDealer.entities;

/**
 * Reply of GET /winApi/init/noHandleBillNumber: bills in (ttCount) and stock counts (checkCount)
 * still to handle.
 */
public class NoHandlerCountData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ttCount;
        private String checkCount;

        public String getTtCount() {
            return ttCount;
        }

        public String getCheckCount() {
            return checkCount;
        }
    }
}
