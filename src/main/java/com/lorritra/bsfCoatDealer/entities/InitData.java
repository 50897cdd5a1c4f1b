package com.lorritra.bsfCoatDealer.entities;

import java.util.List;

/**
 * Reply of GET /winApi/init: the logged-in user's roles, saved menu, privacy choice and name/phone.
 */
public class InitData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> roles;
        private List<ButtonsBean> buttons;
        private boolean privacy;
        private UserBean user;

        public List<String> getRoles() {
            return roles;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public boolean isPrivacy() {
            return privacy;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * A saved menu: comma-joined menu names, the record's id and its user's id.
     */
    public static class ButtonsBean {
        private String buttons;
        private String id;
        private String userId;

        public String getButtons() {
            return buttons;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class UserBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
