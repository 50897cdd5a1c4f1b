/*
 * Read-only reply model filled from JSON and exposed only through getters, with one DataBean per
 * bill. A list here is null when the reply leaves out its key, and int fields then read as 0.
 */
package com.lorritra.bsfCoatDealer.entities;

import com.lorritra.common.model.Entity.BillDetailBean;

import java.util.List;

/**
 * Reply of the bill downloads (bills in and stock-count bills): one page of bills and the total
 * count. A bill in carries its lines in detailResults, a stock-count bill in detailList.
 */
public class BillDownLoadData extends BaseBean {
    /**
     * Total bills across all pages, so it can be larger than data.size().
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
        private String id;
        private String billCode;
        /**
         * billType and isConfirm are plain ints kept as the server sends them; no meaning for
         * their values is defined here.
         */
        private int billType;
        private String orgId;
        private String orgCode;
        private String orgName;
        private String whId;
        private String whCode;
        private String whName;
        private int isConfirm;
        /**
         * The three times stay as the reply's strings; nothing here parses or compares them.
         */
        private String createTime;
        private String aduitTime;
        private String updateTime;
        private String remarkType;
        private String remarkName;
        private String remark;
        /**
         * Both lists hold BillDetailBean, and which one is filled depends on the kind of bill. The
         * unused one is null unless the reply sends it, so callers must check before iterating.
         */
        private List<BillDetailBean> detailResults;
        private List<BillDetailBean> detailList;

        public String getId() {
            return id;
        }

        public String getBillCode() {
            return billCode;
        }

        public int getBillType() {
            return billType;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getWhId() {
            return whId;
        }

        public String getWhCode() {
            return whCode;
        }

        public String getWhName() {
            return whName;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAduitTime() {
            return aduitTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRemarkType() {
            return remarkType;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getRemark() {
            return remark;
        }

        public List<BillDetailBean> getDetailResults() {
            return detailResults;
        }

        public List<BillDetailBean> getDetailList() {
            return detailList;
        }
    }
}
