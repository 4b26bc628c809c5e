/*
 * Holds one address record as String fields, plus a boolean for the selection state of a list row.
 * It is Serializable, so a whole instance can be passed between screens.
 */
package com.elvatra.lifepyramid.entity;

import java.io.Serializable;

public class LocationEntity implements Serializable{

    private String key_id;
    private String uid;
    private String truename;
    private String address;
    private String postcode;
    private String mobile;
    /**
     * defaults keeps its flag as text and defaults_msg holds a separate display string; the two
     * are set independently.
     */
    private String defaults;
    private String area_id;

    private String defaults_msg;
    private String area_id_msg;
    private String area_name_msg;
    /**
     * checked is the only non-String field and starts false. A list that reuses one instance keeps
     * its last value until setChecked is called.
     */
    private boolean checked=false;
    /**
     * pay is a plain String with no parsing here; it is null until its setter runs.
     */
    private String pay;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getArea_name_msg() {
        return area_name_msg;
    }

    public void setArea_name_msg(String area_name_msg) {
        this.area_name_msg = area_name_msg;
    }

    public String getArea_id_msg() {
        return area_id_msg;
    }

    public void setArea_id_msg(String area_id_msg) {
        this.area_id_msg = area_id_msg;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; it never returns null.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDefaults() {
        return defaults;
    }

    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }

    /**
     * area_id is paired with area_id_msg and area_name_msg, and each of the three is set on its
     * own.
     */
    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getDefaults_msg() {
        return defaults_msg;
    }

    public void setDefaults_msg(String defaults_msg) {
        this.defaults_msg = defaults_msg;
    }
}
