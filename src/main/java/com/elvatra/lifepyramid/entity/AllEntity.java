/*
 * Holds one category of a goods listing: a name string and a list of nested Data items, each made
 * of an id, a title, a picture and two price strings. Every field is set and read through plain
 * getters and setters.
 */
package com.elvatra.lifepyramid.entity;

import java.util.List;

/**
 * 全部商品: one category (type_name) with its goods (data).
 */
public class AllEntity {

    private String type_name;
    /**
     * Stays null until setData is called, since no default list is created.
     */
    private List<Data> data;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One goods item of the category, shown as a cell of AllAdapter.
     */
    public static class Data {
        /**
         * Both prices are kept as strings, so any arithmetic or comparison needs parsing first.
         */
        private String key_id,title,pic,zk_price,price;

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

        public String getZk_price() {
            return zk_price;
        }

        public void setZk_price(String zk_price) {
            this.zk_price = zk_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
