/*
 * Holds one post as nine text fields, each stored and returned unchanged by its setter and getter;
 * nothing is parsed, so a field left unset stays null.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 帖子: pic holds comma-separated image paths, or is empty.
 */
public class PostListEntity {

    /**
     * comment_count and create_time_format are text too, so a caller that needs the count as a
     * number must parse it and deal with a null or non-numeric value itself.
     */
    private String key_id,name,uimg,intro,content,description_msg,pic,comment_count,create_time_format;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription_msg() {
        return description_msg;
    }

    public void setDescription_msg(String description_msg) {
        this.description_msg = description_msg;
    }

    /**
     * Returns the raw pic string; splitting it into paths, and treating an empty value as no
     * images, is left to the caller.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }
}
