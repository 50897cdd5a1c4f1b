package com.lorritra.bsfCoatDealer.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of POST /winApi/channel/shop/list: one page of shops in a city.
 */
public class ShopListData extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** Serializable: handed between screens as an Intent extra. */
    public static class DataBean implements Serializable {
        private String id;
        private String companyName;
        private String address;
        private String businessHours;
        private String contactMobile;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getContactMobile() {
            return contactMobile;
        }
    }
}
