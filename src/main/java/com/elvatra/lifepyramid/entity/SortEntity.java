package com.elvatra.lifepyramid.entity;

/**
 * 商品分类 choice: id is the category key_id.
 */
public class SortEntity {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
