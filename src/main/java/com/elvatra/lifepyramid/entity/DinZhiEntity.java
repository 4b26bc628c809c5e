/*
 * Plain holder of six string fields, each with a getter and setter and no checks, so any field may
 * be null.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 定制/健康内容 row: a category (category_name, url_show), a content item (title, url) or a
 * question; for questions type is "1" unanswered, "2" yes, "3" no.
 */
public class DinZhiEntity {

    /**
     * type is a string, so its codes must be compared with equals, not ==.
     */
    private String key_id,title,category_name,url,url_show,type;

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

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_show() {
        return url_show;
    }

    public void setUrl_show(String url_show) {
        this.url_show = url_show;
    }

    public String getType() {
        return type;
    }

    /**
     * Takes any string; nothing here limits it to the listed codes.
     */
    public void setType(String type) {
        this.type = type;
    }
}
