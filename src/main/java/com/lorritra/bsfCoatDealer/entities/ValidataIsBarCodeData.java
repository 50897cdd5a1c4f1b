/*
 * Wraps the barcode-check reply: getData() gives the nested DataBean, whose fields expose the
 * scanned code's details through getters only, with no setters.
 */
package com.lorritra.bsfCoatDealer.entities;

/**
 * Reply of the barcode checks (validataBarCode, validataNoBillBarCode, inventory validateBarCode):
 * the code's product, batch and pack size (smallQuantity units of smallUnitName per code).
 */
public class ValidataIsBarCodeData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String barcode;
        private String batch;
        private String productCode;
        private String productId;
        private String productName;
        /**
         * A primitive int, so it reads 0 rather than null when nothing set it; a value of 12 means
         * one scanned code counts as 12 small units.
         */
        private int smallQuantity;
        private String smallUnitName;

        public String getBarcode() {
            return barcode;
        }

        public String getBatch() {
            return batch;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getSmallQuantity() {
            return smallQuantity;
        }

        public String getSmallUnitName() {
            return smallUnitName;
        }
    }
}
