package com.evsavel.partshelper.bean;

/**
 * First-level category of the parts list query; tieCode identifies it when loading the second
 * level.
 */
public class OneCategoryBean {

    private String name;
    private String tieCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTieCode() {
        return tieCode;
    }

    public void setTieCode(String tieCode) {
        this.tieCode = tieCode;
    }
}
