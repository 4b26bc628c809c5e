/*
 * Plain holder for one income or expense record: three text fields, each with its own getter and
 * setter that store or return the value as given, with no parsing or checks.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 收支记录: msg is the record text, credits the amount.
 */
public class PayEntity {

    private String msg,credits,add_time_format;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }
}
