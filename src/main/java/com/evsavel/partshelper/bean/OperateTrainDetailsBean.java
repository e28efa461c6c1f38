/*
 * Holds one training article or file: the title, comment, file name, file link and publish time as
 * text, plus two int codes, state and type, whose values this class does not interpret.
 */
package com.evsavel.partshelper.bean;

/**
 * One training article or file.
 */
public class OperateTrainDetailsBean {

    private String comment;
    private String fileName;
    private String fileUrl;
    private String publishTime;
    /**
     * state and type both read 0 when never assigned, and this class cannot tell that apart from a
     * real code 0.
     */
    private int state;
    private String title;
    private int type;

    public String getComment() {
        return comment;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
