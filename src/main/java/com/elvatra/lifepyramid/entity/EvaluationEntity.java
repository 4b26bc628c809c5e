/*
 * Holds one comment's five string fields behind getters and setters, with no checks.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 评价: one comment; grade is the star count "1".."5".
 */
public class EvaluationEntity {

    private String name,uimg,content,grade,add_time_format;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stored as text and not limited to 1..5 here, so a reader turning it into a star count must
     * parse it and handle other values.
     */
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Already-formatted time text; no date object is kept.
     */
    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }
}
