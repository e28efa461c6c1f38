/*
 * Carries seven strings describing an activity: name, content, start and end times, image, ID and
 * state. They are exposed only through getters and can be serialized as one object.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing members
 * makes older serialized copies unreadable.
 */
public class WechatShareObject implements Serializable {

    private String state;
    private String EndTime;
    private String ActivityContent;
    private String StartTime;
    private String ActivityName;
    private String Img;
    private String ID;

    public String getActivityContent() {
        return ActivityContent;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getImg() {
        return Img;
    }

    public String getID() {
        return ID;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getState() {
        return state;
    }
}
