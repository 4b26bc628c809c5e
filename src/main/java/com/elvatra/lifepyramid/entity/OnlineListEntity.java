/*
 * Holds seven string fields for one list entry behind getters and setters. Because every field is
 * a String, Java serialization can write and read the whole object.
 */
package com.elvatra.lifepyramid.entity;

import java.io.Serializable;

/**
 * 在线技师: passed to the details screen as Serializable. skill_type "1"/"2", grade
 * "1".."5".
 */
public class OnlineListEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or renaming a field changes the
     * computed serial version.
     */
    private String uid,name,uimg,intro,receiving,skill_type,grade;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getReceiving() {
        return receiving;
    }

    public void setReceiving(String receiving) {
        this.receiving = receiving;
    }

    public String getSkill_type() {
        return skill_type;
    }

    public void setSkill_type(String skill_type) {
        this.skill_type = skill_type;
    }

    /**
     * grade is text; a star display has to parse it.
     */
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
