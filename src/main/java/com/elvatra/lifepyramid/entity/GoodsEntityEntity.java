/*
 * Holds three string fields, set and read through getters and setters.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 商品分类 (key_id, title), also the cart count (count).
 */
public class GoodsEntityEntity {

    private String key_id,title,count;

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

    public String getCount() {
        return count;
    }

    /**
     * count is text; adding to it or comparing it requires parsing first.
     */
    public void setCount(String count) {
        this.count = count;
    }
}
