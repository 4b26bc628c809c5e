/*
 * Holds three strings from one order result, read and written through getters and setters.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 下单结果: the order numbers and the total to pay.
 */
public class MoneyEntity {

    private String order_sn,order_group_sn,total_price;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_group_sn() {
        return order_group_sn;
    }

    public void setOrder_group_sn(String order_group_sn) {
        this.order_group_sn = order_group_sn;
    }

    /**
     * total_price is text; it must be parsed before use as an amount and may be null.
     */
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
