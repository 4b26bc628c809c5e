/*
 * Carries one profile record as plain String properties, each with a getter and setter that touch
 * only their own field, so the object does no validation, conversion or defaulting of its own. Raw
 * values and their display companions live in separate fields: sex with sex_msg, status with
 * status_msg, add_time with add_time_format, area_id with area_id_msg and area_name_msg, ys_office
 * with ys_office_msg, and posts with posts_msg. Whoever fills the object must set both fields of a
 * pair, because setting one never updates the other.
 */
package com.elvatra.lifepyramid.entity;

public class MyYsInfoEntity {
	
	/**
	 * Every field is a String, including age, area_id and key_id, so any numeric use means parsing
	 * by the caller, and each field reads null until its setter runs.
	 */
	private String name,sex,mobile,hospital,add_time,wx,area_id,age,key_id;	
	private String sex_msg,status_msg,size,add_time_format,area_name_msg,area_id_msg,intro,jz_pic,sfz_pic;	
	/**
	 * uid and key_id are separate values, and neither is derived from or checked against the other
	 * here.
	 */
	private String uimg,uid,status,ys_office,ys_office_msg,posts,posts_msg;
	public String getYs_office_msg() {
		return ys_office_msg;
	}
	public void setYs_office_msg(String ys_office_msg) {
		this.ys_office_msg = ys_office_msg;
	}
	public String getPosts_msg() {
		return posts_msg;
	}
	public void setPosts_msg(String posts_msg) {
		this.posts_msg = posts_msg;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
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
	public String getUimg() {
		return uimg;
	}
	public void setUimg(String uimg) {
		this.uimg = uimg;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getArea_id() {
		return area_id;
	}
	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getSfz_pic() {
		return sfz_pic;
	}
	public void setSfz_pic(String sfz_pic) {
		this.sfz_pic = sfz_pic;
	}
	public String getJz_pic() {
		return jz_pic;
	}
	public void setJz_pic(String jz_pic) {
		this.jz_pic = jz_pic;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getYs_office() {
		return ys_office;
	}
	public void setYs_office(String ys_office) {
		this.ys_office = ys_office;
	}
	public String getPosts() {
		return posts;
	}
	public void setPosts(String posts) {
		this.posts = posts;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getHospital() {
		return hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	public String getWx() {
		return wx;
	}
	public void setWx(String wx) {
		this.wx = wx;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getSex_msg() {
		return sex_msg;
	}
	public void setSex_msg(String sex_msg) {
		this.sex_msg = sex_msg;
	}
	public String getStatus_msg() {
		return status_msg;
	}
	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
	public String getAdd_time_format() {
		return add_time_format;
	}
	public void setAdd_time_format(String add_time_format) {
		this.add_time_format = add_time_format;
	}
	public String getArea_name_msg() {
		return area_name_msg;
	}
	public void setArea_name_msg(String area_name_msg) {
		this.area_name_msg = area_name_msg;
	}
	public String getArea_id_msg() {
		return area_id_msg;
	}
	/**
	 * area_id_msg is stored apart from area_id, so a setArea_id call leaves this value unchanged
	 * and the two can drift if only one is updated.
	 */
	public void setArea_id_msg(String area_id_msg) {
		this.area_id_msg = area_id_msg;
	}
	
}
