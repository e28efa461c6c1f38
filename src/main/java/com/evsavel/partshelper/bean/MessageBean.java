/*
 * Carries one message summary as plain mutable fields with paired accessors and no logic.
 */
package com.evsavel.partshelper.bean;

public class MessageBean {
    /**
     * The numeric type code is stored apart from messageTypeName, and nothing here keeps the two
     * consistent; an unset code reads 0.
     */
    private int messageType;
    private String messageTypeName;
    private int size;
    private String titleAndContent;
    /**
     * createTime is raw text, so no date parsing or formatting happens here.
     */
    private String createTime;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTitleAndContent() {
        return titleAndContent;
    }

    public void setTitleAndContent(String titleAndContent) {
        this.titleAndContent = titleAndContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
