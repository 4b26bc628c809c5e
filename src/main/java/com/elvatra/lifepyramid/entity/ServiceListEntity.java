/*
 * Holds one row of a service list as six text fields, stored and returned unchanged by plain
 * getters and setters.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 服务列表: js_name is the technician's name; is_collect "1" not collected, "2" collected.
 */
public class ServiceListEntity {

    private String key_id,title,pic,price,js_name,is_collect;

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

    public String getJs_name() {
        return js_name;
    }

    public void setJs_name(String js_name) {
        this.js_name = js_name;
    }

    public String getIs_collect() {
        return is_collect;
    }

    /**
     * Any string is accepted, not just "1" or "2"; comparing as "2".equals(getIs_collect()) treats
     * null and any other value as not collected.
     */
    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
