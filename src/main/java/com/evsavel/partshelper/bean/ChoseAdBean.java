/*
 * One ad category: its name and the list of photo paths shown for it, both read-only.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class ChoseAdBean {

    private String categoryName;
    private List<String> photoPathList;

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getPhotoPathList() {
        return photoPathList;
    }
}
