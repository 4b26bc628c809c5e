/*
 * Holds nineteen string fields for one order line, each with a getter and setter and no
 * validation. Because every field is a String, Java serialization can write and read the whole
 * record.
 */
package com.elvatra.lifepyramid.entity;

import java.io.Serializable;

/**
 * 商品订单: passed to the order details screen as Serializable. Status values:
 * return_status "0"/"1"/"2", pay_status "1"/"3", hipping_status "1"/"2", is_comment "1".
 */
public class OrderEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the serial version is computed from the class shape and
     * changes whenever a field is added, removed or renamed.
     */
    private String key_id,order_sn,order_group_sn,goods_id,goods_title,goods_pic,goods_price_msg,number,name,area_name,town_profile,pay_type,pay_status,hipping_status,return_status,is_comment,add_time_format,pay_time_format,hipping_time_format;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * order_group_sn is stored apart from order_sn; nothing here links them, so both must be set.
     */
    public String getOrder_group_sn() {
        return order_group_sn;
    }

    public void setOrder_group_sn(String order_group_sn) {
        this.order_group_sn = order_group_sn;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    /**
     * goods_price_msg is a string, and this class keeps no numeric price beside it.
     */
    public String getGoods_price_msg() {
        return goods_price_msg;
    }

    public void setGoods_price_msg(String goods_price_msg) {
        this.goods_price_msg = goods_price_msg;
    }

    /**
     * number is a string; parse it before counting or multiplying by a price.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getTown_profile() {
        return town_profile;
    }

    public void setTown_profile(String town_profile) {
        this.town_profile = town_profile;
    }

    /**
     * pay_type is text, and no codes are checked here.
     */
    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * The status fields are strings, and nothing here restricts them to the listed codes, so a
     * reader needs a case for null and for unknown codes.
     */
    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getHipping_status() {
        return hipping_status;
    }

    public void setHipping_status(String hipping_status) {
        this.hipping_status = hipping_status;
    }

    public String getReturn_status() {
        return return_status;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    /**
     * The three time fields hold preformatted text, so sorting by them compares strings, not
     * times.
     */
    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getPay_time_format() {
        return pay_time_format;
    }

    public void setPay_time_format(String pay_time_format) {
        this.pay_time_format = pay_time_format;
    }

    /**
     * hipping_time_format matches hipping_status by name only; neither field is set from the
     * other.
     */
    public String getHipping_time_format() {
        return hipping_time_format;
    }

    public void setHipping_time_format(String hipping_time_format) {
        this.hipping_time_format = hipping_time_format;
    }
}
