package com.elvatra.lifepyramid.entity;

/**
 * 支付宝: data is the signed order string handed to the Alipay SDK.
 */
public class DataEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
