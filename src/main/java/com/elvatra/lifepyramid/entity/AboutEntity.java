/*
 * Holds the app-level information record as plain String fields, with one getter and one setter
 * for each field. No method validates, parses or derives a value, so every field is null until its
 * setter runs.
 */
package com.elvatra.lifepyramid.entity;

/**
 * The underscore field names follow the keys of the data source it is filled from, so renaming a
 * field or accessor can stop that field from being filled.
 */
public class AboutEntity {

    private String key_id;
    private String title;
    private String content;
    /**
     * money is kept as text; callers that compute with it must parse it themselves and deal with a
     * null or non-numeric value.
     */
    private String money;
    private String banner;
    private String agreement;
    private String tel;
    private String pic;
    /**
     * The iOS and Android fields are separate strings, and nothing here picks one by platform.
     */
    private String ios_apk;
    private String android_apk;
    private String versions;
    private String app_pic;
    private String service_link;//联系客服链接
    private String add_time;//加入时间
    private String refund;//退款说明
    private String qq;

    /**
     * add_time_format is stored on its own and is not computed from add_time, so the two can
     * disagree if they are set from different sources.
     */
    private String add_time_format;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIos_apk() {
        return ios_apk;
    }

    public void setIos_apk(String ios_apk) {
        this.ios_apk = ios_apk;
    }

    public String getAndroid_apk() {
        return android_apk;
    }

    public void setAndroid_apk(String android_apk) {
        this.android_apk = android_apk;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getApp_pic() {
        return app_pic;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    public String getService_link() {
        return service_link;
    }

    public void setService_link(String service_link) {
        this.service_link = service_link;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * Returns whatever was last set, or null; no formatting is applied here.
     */
    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }
}
