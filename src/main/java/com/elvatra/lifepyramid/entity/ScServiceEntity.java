/*
 * Holds one collected entry as eight text fields, each set and read unchanged; nothing here checks
 * or converts them, and any unset field stays null.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 收藏: a collected goods item, service or article; by_id is the collected item's id.
 */
public class ScServiceEntity {

    /**
     * price, zk_price and grade are text, so sorting, comparing or summing them needs parsing by
     * the caller, with a null or malformed value handled there.
     */
    private String key_id,by_id,title,pic,price,zk_price,grade,add_time_format;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getBy_id() {
        return by_id;
    }

    public void setBy_id(String by_id) {
        this.by_id = by_id;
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

    /**
     * getZk_price and getPrice return separate values; nothing here keeps one below the other.
     */
    public String getZk_price() {
        return zk_price;
    }

    public void setZk_price(String zk_price) {
        this.zk_price = zk_price;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }
}
