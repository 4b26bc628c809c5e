/*
 * Holds one doctor's six string fields behind getters and setters, with no validation or defaults.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 医生: a doctor in the consultation list; username (chat account) and mobile come with the
 * doctor's details.
 */
public class DoctorEntity {

    /**
     * Every field starts null and keeps whatever string its setter gets, empty strings included.
     */
    private String key_id,name,uimg,intro,username,mobile;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * mobile is text, so leading zeros or a plus sign survive as given.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
