/*
 * Holds one row of a choice or prescription list as six text fields with plain getters and
 * setters, each null until set.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 科室/职称/技能/处方 row; type "1"/"2"/"3" is the kind of choice, right the
 * prescription's owner kind.
 */
public class TitleEntity {

    private String key_id,title,type,right,content,add_time_format;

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

    /**
     * type is text, so branching on "1", "2" or "3" means string comparison; any other value is
     * stored without complaint.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * add_time_format is kept as given; no date parsing happens here.
     */
    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }
}
