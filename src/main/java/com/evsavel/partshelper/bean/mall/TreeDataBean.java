package com.evsavel.partshelper.bean.mall;

/**
 * A child node (car model) of a goods car model group.
 */
public class TreeDataBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
