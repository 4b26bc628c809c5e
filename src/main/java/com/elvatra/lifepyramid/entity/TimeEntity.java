/*
 * Holds date and time values as nine text fields with plain getters and setters; no field is
 * parsed or checked, and each stays null until set.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 时间: datetime is the comma-separated list of bookable days; the other fields carry a
 * picked date or time range.
 */
public class TimeEntity {

    /**
     * year, month and day are separate strings, so building a full date means joining them in the
     * caller; nothing here keeps them consistent with add_time or datetime.
     */
    private String add_time,datetime,year,month,day,days,start_time,end_time,location;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Returns the raw comma-separated datetime text; splitting it into days is done by the caller.
     */
    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
