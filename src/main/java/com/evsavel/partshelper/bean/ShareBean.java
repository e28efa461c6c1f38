package com.evsavel.partshelper.bean;

/**
 * Result of creating a share; its id goes into the share link.
 */
public class ShareBean {

    private String id;

    public String getId() {
        return id;
    }
}
