package com.lorritra.bsfCoatDealer.entities;

/**
 * Code-check result: the pallet, carton and box codes a code belongs to.
 */
public class CheckData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String palletCode;
        private String cartonCode;
        private String boxCode;

        public String getPalletCode() {
            return palletCode;
        }

        public String getCartonCode() {
            return cartonCode;
        }

        public String getBoxCode() {
            return boxCode;
        }
    }
}
