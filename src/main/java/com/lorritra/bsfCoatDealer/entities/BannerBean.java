package com.lorritra.bsfCoatDealer.entities;

/**
 * A banner page model: link and tip text (the home banner shows a local picture for each).
 */
public class BannerBean {
    private String url;
    private String tip;

    public BannerBean(String url, String tip) {
        this.url = url;
        this.tip = tip;
    }
}
