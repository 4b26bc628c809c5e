/*
 * Holds one goods item's seven string fields and one int, each behind a getter and setter without
 * checks.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 商品: list cell, banner (goods_img) and detail (content is the detail page URL).
 * is_collect is an int, read back with getIntExtra.
 */
public class GoodsListEntity {

    /**
     * price and zk_price are both strings and nothing ties them together, so either may be missing
     * or not numeric.
     */
    private String key_id,title,pic,goods_img,price,zk_price,content;
    /**
     * Unlike the string fields, this int defaults to 0 rather than null, so a value that was never
     * set reads as 0.
     */
    private int is_collect;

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

    /**
     * goods_img is a separate field from pic; setting one does not fill the other.
     */
    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZk_price() {
        return zk_price;
    }

    public void setZk_price(String zk_price) {
        this.zk_price = zk_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
