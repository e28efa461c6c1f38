package com.evsavel.partshelper.bean;

/**
 * Result of uploading an image.
 */
public class UploadImageBean {

    private String path;

    public String getPath() {
        return path;
    }
}
