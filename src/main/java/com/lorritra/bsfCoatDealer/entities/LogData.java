/*
 * Carries one page of upload logs, each with its time, status, bill and line counts, alongside the
 * total across pages.
 */
package com.lorritra.bsfCoatDealer.entities;

import java.util.List;

/**
 * Reply of POST /winApi/channel/upload/list: one page of upload logs and the total count.
 */
public class LogData extends BaseBean {
    /**
     * Total logs over all pages, not the size of data.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** A String, so that new EventBean(getId()) picks EventBean's String constructor. */
        private String id;
        /**
         * creationTime and dealStatus stay as the reply's strings, unparsed.
         */
        private String creationTime;
        private String dealStatus;
        private String billCode;
        private String billTypeName;
        /**
         * The three line counts are taken as sent. Nothing here checks that successLines plus
         * errorLines equals dataLines, and a missing key reads as 0.
         */
        private int dataLines;
        private int successLines;
        private int errorLines;

        public String getId() {
            return id;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public int getDataLines() {
            return dataLines;
        }

        public int getSuccessLines() {
            return successLines;
        }

        public int getErrorLines() {
            return errorLines;
        }
    }
}
