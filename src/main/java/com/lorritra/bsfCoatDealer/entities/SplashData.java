/*
 * Only the nested DataBean carries content, one picture's imageUrl; SplashData declares no field
 * itself.
 */
package com.lorritra.bsfCoatDealer.entities;

/**
 * Guide-page pictures (WelcomActivity).
 */
public class SplashData extends BaseBean {

    public static class DataBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
