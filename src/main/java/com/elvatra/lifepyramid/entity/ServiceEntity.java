/*
 * Holds one published service as seven text fields with plain getters and setters, each null until
 * set.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 服务: a published service of a technician.
 */
public class ServiceEntity {

    /**
     * All seven fields also exist under the same names in ServiceDetailEntity, but the two classes
     * share no code, so moving values between them means copying field by field.
     */
    private String key_id,title,pic,price,serves_time,type,content;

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

    public String getServes_time() {
        return serves_time;
    }

    public void setServes_time(String serves_time) {
        this.serves_time = serves_time;
    }

    /**
     * type is text, so it is compared as a string.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
