package com.evsavel.partshelper.bean;

/**
 * One of several car models found for a VIN.
 */
public class PartsMallVINMoreCarModelBean {

    private String NLevelIDs;
    private String title;

    public String getNLevelIDs() {
        return NLevelIDs;
    }

    public String getTitle() {
        return title;
    }
}
