/*
 * Carries one service order as a flat set of String properties, each with a getter and setter that
 * touch only its own field. Raw codes and their display forms live in separate fields, for example
 * pay_type with pay_type_msg, pay_status with pay_status_msg, order_status with order_status_msg,
 * and add_time with add_time_format, so filling one never fills the other. The class implements
 * Serializable, so an instance can be written to an object stream or passed where a Serializable
 * is required. All its fields are Strings, which serialize without extra handling.
 */
package com.elvatra.lifepyramid.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field changes it, after which streams written before the change no longer
 * read back.
 */
public class ServiceOrderEntity implements Serializable{
	
	/**
	 * Amounts such as all_money and pey_money are text, so sums or comparisons need parsing first,
	 * and a value such as "12.50" stays exactly as received with no rounding here.
	 */
	private String key_id,uid,add_time,name,tel,all_money,is_comment,pay_type,pey_money;
	/**
	 * serves_price and number are both Strings, so a total built from price times number needs
	 * both parsed first, and nothing here checks that all_money equals that product.
	 */
	private String order_sn,serves_id,serves_title,serves_pic,serves_price,serves_sn,number,town_profile;
	/**
	 * finish_time_format has no raw finish-time field beside it and is stored and read back
	 * exactly as given.
	 */
	private String pay_time,pay_status,return_status,postscript,finish_time_format;
	/**
	 * Each _msg field is independent of the code next to it, so changing pay_status through its
	 * setter leaves pay_status_msg holding its old text.
	 */
	private String is_comment_msg,pay_type_msg,pay_time_format,pay_status_msg,return_status_msg,order_status_msg;
	private String serves_status_msg,serves_price_msg,all_money_msg;
	/**
	 * is_collect, serves_status and order_status are Strings rather than booleans or enums, so any
	 * flag or state test is a string comparison made by the caller.
	 */
	private String serves_type,yuyue_time,date,serves_status,order_status,js_name,is_collect;
	private String add_time_format;
	

	
	public String getFinish_time_format() {
		return finish_time_format;
	}
	public void setFinish_time_format(String finish_time_format) {
		this.finish_time_format = finish_time_format;
	}
	public String getIs_collect() {
		return is_collect;
	}
	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}
	public String getKey_id() {
		return key_id;
	}
	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public String getServes_id() {
		return serves_id;
	}
	public void setServes_id(String serves_id) {
		this.serves_id = serves_id;
	}
	public String getServes_title() {
		return serves_title;
	}
	public void setServes_title(String serves_title) {
		this.serves_title = serves_title;
	}
	public String getServes_pic() {
		return serves_pic;
	}
	public void setServes_pic(String serves_pic) {
		this.serves_pic = serves_pic;
	}
	public String getServes_price() {
		return serves_price;
	}
	public void setServes_price(String serves_price) {
		this.serves_price = serves_price;
	}
	public String getServes_sn() {
		return serves_sn;
	}
	public void setServes_sn(String serves_sn) {
		this.serves_sn = serves_sn;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTown_profile() {
		return town_profile;
	}
	public void setTown_profile(String town_profile) {
		this.town_profile = town_profile;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getAll_money() {
		return all_money;
	}
	public void setAll_money(String all_money) {
		this.all_money = all_money;
	}
	public String getIs_comment() {
		return is_comment;
	}
	public void setIs_comment(String is_comment) {
		this.is_comment = is_comment;
	}
	public String getPay_type() {
		return pay_type;
	}
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	public String getPey_money() {
		return pey_money;
	}
	public void setPey_money(String pey_money) {
		this.pey_money = pey_money;
	}
	public String getPay_time() {
		return pay_time;
	}
	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
	public String getPay_status() {
		return pay_status;
	}
	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}
	public String getReturn_status() {
		return return_status;
	}
	public void setReturn_status(String return_status) {
		this.return_status = return_status;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getServes_status() {
		return serves_status;
	}
	public void setServes_status(String serves_status) {
		this.serves_status = serves_status;
	}
	public String getYuyue_time() {
		return yuyue_time;
	}
	public void setYuyue_time(String yuyue_time) {
		this.yuyue_time = yuyue_time;
	}
	public String getPostscript() {
		return postscript;
	}
	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}
	public String getServes_type() {
		return serves_type;
	}
	public void setServes_type(String serves_type) {
		this.serves_type = serves_type;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getJs_name() {
		return js_name;
	}
	public void setJs_name(String js_name) {
		this.js_name = js_name;
	}
	public String getAdd_time_format() {
		return add_time_format;
	}
	public void setAdd_time_format(String add_time_format) {
		this.add_time_format = add_time_format;
	}
	public String getIs_comment_msg() {
		return is_comment_msg;
	}
	public void setIs_comment_msg(String is_comment_msg) {
		this.is_comment_msg = is_comment_msg;
	}
	public String getPay_type_msg() {
		return pay_type_msg;
	}
	public void setPay_type_msg(String pay_type_msg) {
		this.pay_type_msg = pay_type_msg;
	}
	public String getPay_time_format() {
		return pay_time_format;
	}
	public void setPay_time_format(String pay_time_format) {
		this.pay_time_format = pay_time_format;
	}
	public String getPay_status_msg() {
		return pay_status_msg;
	}
	public void setPay_status_msg(String pay_status_msg) {
		this.pay_status_msg = pay_status_msg;
	}
	public String getReturn_status_msg() {
		return return_status_msg;
	}
	public void setReturn_status_msg(String return_status_msg) {
		this.return_status_msg = return_status_msg;
	}
	public String getOrder_status_msg() {
		return order_status_msg;
	}
	public void setOrder_status_msg(String order_status_msg) {
		this.order_status_msg = order_status_msg;
	}
	public String getServes_status_msg() {
		return serves_status_msg;
	}
	public void setServes_status_msg(String serves_status_msg) {
		this.serves_status_msg = serves_status_msg;
	}
	public String getServes_price_msg() {
		return serves_price_msg;
	}
	public void setServes_price_msg(String serves_price_msg) {
		this.serves_price_msg = serves_price_msg;
	}
	/**
	 * all_money_msg is separate from all_money, and both must be set for them to agree.
	 */
	public String getAll_money_msg() {
		return all_money_msg;
	}
	public void setAll_money_msg(String all_money_msg) {
		this.all_money_msg = all_money_msg;
	}

}
