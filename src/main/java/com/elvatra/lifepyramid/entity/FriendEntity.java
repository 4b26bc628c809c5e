/*
 * Holds ten string fields for one friend or member record, each behind a getter and setter with no
 * validation.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 好友/会员: sex is "1" male, "2" female; username is the chat account. content and id are
 * the prescription text and id sent to a member.
 */
public class FriendEntity {

    /**
     * key_id, id and friends_id are separate fields, none derived from another, so each must be
     * set on its own.
     */
    private String key_id,friends_id,name,uimg,username,sex,age,physical,content,id;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getFriends_id() {
        return friends_id;
    }

    public void setFriends_id(String friends_id) {
        this.friends_id = friends_id;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Any string is accepted, so a reader mapping sex to a label needs a case for values other
     * than "1" and "2", null included.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    /**
     * age is text, so a numeric comparison needs parsing.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getPhysical() {
        return physical;
    }

    public void setPhysical(String physical) {
        this.physical = physical;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
