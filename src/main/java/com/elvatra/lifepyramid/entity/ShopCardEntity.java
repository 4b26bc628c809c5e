package com.elvatra.lifepyramid.entity;

/**
 * 购物车: goods_number is read as an int and written back as text from the number button;
 * zk_price_msg is the unit price. checked is local selection state that starts false.
 */
public class ShopCardEntity {

    private String key_id,title,pic;
    private int goods_number;
    private float zk_price_msg;
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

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

    public int getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = Integer.parseInt(goods_number);
    }

    public float getZk_price_msg() {
        return zk_price_msg;
    }

    public void setZk_price_msg(float zk_price_msg) {
        this.zk_price_msg = zk_price_msg;
    }
}
