/*
 * Carries one page of pickable products parsed from the reply, plus a per-row select flag that the
 * product list toggles with setSelect and reads with isSelect.
 */
package com.lorritra.bsfCoatDealer.entities;

import java.util.List;

/**
 * Reply of POST /winApi/channel/delivery/product: one page of products to pick.
 */
public class DeliverProductData extends BaseBean {
    /**
     * Null if the reply has no data key; an empty page gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String productCode;
        private String productName;
        private String productSpec;
        private String batch;
        private String saleUnitName;
        /** Picked in the product list; not part of the reply. */
        private transient boolean select;

        public String getId() {
            return id;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public String getBatch() {
            return batch;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        /**
         * select is transient, so Gson neither reads nor writes it, and every parsed row starts
         * unselected.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
