/*
 * Holds one order record as String fields with a getter and setter for each, and no logic of its
 * own. Many values come in pairs: a raw field and a _msg or _format field for display. Each member
 * of a pair is set independently, so this class does not keep them consistent. The class is
 * Serializable, so an instance can be put whole into a Bundle or Intent.
 */
package com.elvatra.lifepyramid.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; changing
 * the fields or methods gives the class a new id, and copies serialized before the change then
 * fail to read back.
 */
public class JsOrderEntity implements Serializable{

    /**
     * Every field is a String and starts as null, including flags, statuses, times and amounts, so
     * callers compare or parse their text.
     */
    private String key_id;
    private String uid;
    private String order_sn;
    private String serves_id;
    private String serves_title;
    private String serves_sn;
    /**
     * all_money is raw text and all_money_msg holds a separate display string; neither is computed
     * from the other here.
     */
    private String all_money;
    private String add_time;
    private String name;
    private String tel;
    private String is_comment;
    private String pay_time;
    /**
     * The status fields hold codes as text; the matching _msg fields further down are only set and
     * returned, never derived.
     */
    private String pay_status;
    private String return_status;
    private String order_status;
    private String serves_status;
    private String yuyue_time;
    private String postscript;
    private String serves_type;
    private String town_profile;
    /**
     * The _format and _msg fields mirror raw fields declared above, but each is filled by its own
     * setter.
     */
    private String add_time_format;
    private String is_comment_msg;
    private String pay_time_format;
    private String pay_status_msg;
    private String return_status_msg;
    private String order_status_msg;
    private String serves_status_msg;
    private String all_money_msg;
    /**
     * finish_time and finish_time_format are a raw and display pair, like add_time and pay_time.
     */
    private String finish_time;
    private String finish_time_format;




    /**
     * Returns null if the record had no finish time set.
     */
    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getFinish_time_format() {
        return finish_time_format;
    }

    public void setFinish_time_format(String finish_time_format) {
        this.finish_time_format = finish_time_format;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getServes_id() {
        return serves_id;
    }

    public void setServes_id(String serves_id) {
        this.serves_id = serves_id;
    }

    public String getServes_title() {
        return serves_title;
    }

    public void setServes_title(String serves_title) {
        this.serves_title = serves_title;
    }

    public String getServes_sn() {
        return serves_sn;
    }

    public void setServes_sn(String serves_sn) {
        this.serves_sn = serves_sn;
    }

    /**
     * Returns the amount as given; no rounding or currency handling happens here.
     */
    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * is_comment is kept as text, not a boolean, so a caller must match its exact value.
     */
    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getReturn_status() {
        return return_status;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getServes_status() {
        return serves_status;
    }

    public void setServes_status(String serves_status) {
        this.serves_status = serves_status;
    }

    /**
     * yuyue_time is stored without a format field of its own, unlike the other times.
     */
    public String getYuyue_time() {
        return yuyue_time;
    }

    public void setYuyue_time(String yuyue_time) {
        this.yuyue_time = yuyue_time;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getServes_type() {
        return serves_type;
    }

    public void setServes_type(String serves_type) {
        this.serves_type = serves_type;
    }

    public String getTown_profile() {
        return town_profile;
    }

    public void setTown_profile(String town_profile) {
        this.town_profile = town_profile;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getIs_comment_msg() {
        return is_comment_msg;
    }

    public void setIs_comment_msg(String is_comment_msg) {
        this.is_comment_msg = is_comment_msg;
    }

    public String getPay_time_format() {
        return pay_time_format;
    }

    public void setPay_time_format(String pay_time_format) {
        this.pay_time_format = pay_time_format;
    }

    public String getPay_status_msg() {
        return pay_status_msg;
    }

    public void setPay_status_msg(String pay_status_msg) {
        this.pay_status_msg = pay_status_msg;
    }

    public String getReturn_status_msg() {
        return return_status_msg;
    }

    public void setReturn_status_msg(String return_status_msg) {
        this.return_status_msg = return_status_msg;
    }

    public String getOrder_status_msg() {
        return order_status_msg;
    }

    public void setOrder_status_msg(String order_status_msg) {
        this.order_status_msg = order_status_msg;
    }

    public String getServes_status_msg() {
        return serves_status_msg;
    }

    public void setServes_status_msg(String serves_status_msg) {
        this.serves_status_msg = serves_status_msg;
    }

    /**
     * Returns the display amount, which may differ from getAll_money if the two were set from
     * different data.
     */
    public String getAll_money_msg() {
        return all_money_msg;
    }

    public void setAll_money_msg(String all_money_msg) {
        this.all_money_msg = all_money_msg;
    }
}
