package com.elvatra.lifepyramid.entity;

/**
 * 支付: notify_url is the absolute URL that gives the payment parameters.
 */
public class PayOrderEntity {

    private String notify_url;

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
}
