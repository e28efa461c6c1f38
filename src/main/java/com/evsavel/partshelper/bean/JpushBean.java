/*
 * Holds a message type, two separate ID fields that differ only in case, a voice state and a type.
 * Only type has a setter, so the others stay null or 0 unless something writes them another way.
 */
package com.evsavel.partshelper.bean;

public class JpushBean {
    private String messageType;
    private String BizID;
    private String bizId;
    private int voiceState;
    private int type;

    public String getMessageType() {
        return messageType;
    }

    public String getBizID() {
        return BizID;
    }

    public String getBizId() {
        return bizId;
    }

    public int getVoiceState() {
        return voiceState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
