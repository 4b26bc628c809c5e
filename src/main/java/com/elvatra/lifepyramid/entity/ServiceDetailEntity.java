/*
 * Holds the full detail of one service as thirteen text fields with plain getters and setters;
 * values are stored and returned unchanged, and a field that was never set reads as null.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 服务详情: name holds the service-name key, site the fixed address of a type "2"
 * service.
 */
public class ServiceDetailEntity {

    /**
     * Besides content there are three more text blocks, fw_content, jj_content and xd_content,
     * each set and read on its own; none is derived from another.
     */
    private String key_id,title,name,pic,price,price_msg,serves_time,type,site,content,fw_content,jj_content,xd_content;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_msg() {
        return price_msg;
    }

    public void setPrice_msg(String price_msg) {
        this.price_msg = price_msg;
    }

    public String getServes_time() {
        return serves_time;
    }

    public void setServes_time(String serves_time) {
        this.serves_time = serves_time;
    }

    /**
     * type is returned as text, so a check for the type "2" case compares strings, as in
     * "2".equals(getType()), which also copes with a null type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSite() {
        return site;
    }

    /**
     * No check ties site to type; the setter accepts any value for any type, so a reader tests
     * type itself before using site.
     */
    public void setSite(String site) {
        this.site = site;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFw_content() {
        return fw_content;
    }

    public void setFw_content(String fw_content) {
        this.fw_content = fw_content;
    }

    public String getJj_content() {
        return jj_content;
    }

    public void setJj_content(String jj_content) {
        this.jj_content = jj_content;
    }

    public String getXd_content() {
        return xd_content;
    }

    public void setXd_content(String xd_content) {
        this.xd_content = xd_content;
    }
}
