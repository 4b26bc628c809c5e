/*
 * Holds ten string fields for one record, each behind a getter and setter, with no checks or
 * conversions.
 */
package com.elvatra.lifepyramid.entity;

/**
 * 病例/药品: gs, zz, zd, zl and zy are the URLs of its sections; is_collect "1" not
 * collected, "2" collected.
 */
public class MedicineEntity {

    /**
     * The five section fields gs, zz, zd, zl and zy are independent of one another, and any of
     * them stays null if never set.
     */
    private String key_id,type,title,name,gs,zz,zd,zl,zy,is_collect;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    /**
     * is_collect is a string, not a boolean, so code that toggles it must compare with equals and
     * write back the other code itself; null matches neither code.
     */
    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
