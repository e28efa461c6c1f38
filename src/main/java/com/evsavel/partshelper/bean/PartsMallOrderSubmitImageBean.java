package com.evsavel.partshelper.bean;

/**
 * Result of uploading a comment picture.
 */
public class PartsMallOrderSubmitImageBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
