/*
 * Holds one area record as four String fields with plain accessors.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 功能：地区实体
 */
public class AreaEntity {

    private String key_id;
    private String area_name;
    /**
     * is_last is a String, not a boolean, so callers compare its text; is_last_msg is a separate
     * display value set on its own.
     */
    private String is_last;
    private String is_last_msg;

    public String getIs_last() {
        return is_last;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }

    public String getIs_last_msg() {
        return is_last_msg;
    }

    public void setIs_last_msg(String is_last_msg) {
        this.is_last_msg = is_last_msg;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }
}
