/*
 * Carries an event as an int type code and an optional payload object.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 类功能描述：事件
 */

public class EventEntity {
    /** 回复 */
    public static final int REPLY = 1;
    /** 判断里面的 */
    public static final int REPLY_REPLY = 2;
    /** frgment 回调 */
    public static final int FRAGMENT = 3;
    /**时间**/
    public static final int TIME = 4;
    /** 店铺信息 **/
    public static final int dd_service = 5;
    /** 扫码信息 **/
    public static final int sm_service = 6;
    /**商品详情**/
    public static final int goodsweb = 7;
    /**加号**/
    public static final int addnum = 8;
    /**减号**/
    public static final int changenum = 9;
    /**定位**/
    public static final int location = 10;
    /**选择请求**/
    public static final int area = 11;
    /**选择请求**/
    public static final int city = 12;
    /**刷新订单获取总额**/
    public static final int finish = 13;
    /**刷新全部认证**/
    public static final int refresh = 14;
    /**适配器选择**/
    public static final int sel = 15;
    /**支付宝**/
    public static final int zfb = 16;
    /**微信**/
    public static final int wx = 17;
    /**技能**/
    public static final int jineng = 18;
    /**职业**/
    public static final int	zhiye= 19;
    /**职称**/
    public static final int zhicheng = 20;
    /**
     * These three codes are not in order: success is 21, wxfinish is 22 and successs is 23, so
     * every code from 1 to 23 is distinct.
     */
    public static final int success = 21;
    public static final int successs = 23;
    public static final int wxfinish = 22;



    /** 事件类型 */
    private int type;
    /**
     * The payload stays null when the single-argument constructor is used, so handlers must check
     * for null before using it.
     */
    private Object object;
    /**
     * The payload is stored as given, with no copy.
     */
    public EventEntity(int _type, Object msg){
        this.type=_type;
        this.object=msg;
    }
    /**
     * Used for events that need only a type code.
     */
    public EventEntity(int _type){
        this.type=_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMsg(Object msg) {
        this.object = msg;
    }

    public Object getMsg() {
        return object;
    }

}
