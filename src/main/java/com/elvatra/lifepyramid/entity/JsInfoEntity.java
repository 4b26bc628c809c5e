/*
 * Holds thirteen string fields for one profile, read through getters. Most also have setters, and
 * none of the methods check or convert their values.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 技师资料: jz_pic holds comma-separated certificate image paths.
 */
public class JsInfoEntity {

    private String name,uimg,sex_msg,age,area_name_msg,mobile,intro,skill_msg,jz_pic,money,skill,skill_type,area_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUimg() {
        return uimg;
    }

    public void setUimg(String uimg) {
        this.uimg = uimg;
    }

    /**
     * sex_msg and area_name_msg are plain strings with no code or number kept beside them in this
     * class.
     */
    public String getSex_msg() {
        return sex_msg;
    }

    public void setSex_msg(String sex_msg) {
        this.sex_msg = sex_msg;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea_name_msg() {
        return area_name_msg;
    }

    public void setArea_name_msg(String area_name_msg) {
        this.area_name_msg = area_name_msg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSkill_msg() {
        return skill_msg;
    }

    public void setSkill_msg(String skill_msg) {
        this.skill_msg = skill_msg;
    }

    public String getJz_pic() {
        return jz_pic;
    }

    /**
     * Stored as one string; splitting it into separate paths is left to the caller.
     */
    public void setJz_pic(String jz_pic) {
        this.jz_pic = jz_pic;
    }

    public String getMoney() {
        return money;
    }

    /**
     * money is text; parse it before any arithmetic.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * skill, skill_type and area_id have getters but no setters, and no method here assigns them,
     * so they stay null unless filled by reflection.
     */
    public String getSkill() {
        return skill;
    }

    public String getSkill_type() {
        return skill_type;
    }

    public String getArea_id() {
        return area_id;
    }
}
