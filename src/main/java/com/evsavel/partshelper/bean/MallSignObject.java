/*
 * Models a sign-in entry whose info list holds further MallSignObject entries, so one root object
 * can carry a nested list of records. Only isToady has a setter; every other field is read-only
 * through this class's methods, and the class never assigns them itself.
 */
package com.evsavel.partshelper.bean;

import java.util.ArrayList;

public class MallSignObject {
    private String cate;
    private boolean isToady;
    private String day;
    private String score;
    private String sign_status;
    private String today_add;
    private String is_sign;
    private String setting_id;
    private String today_sign;
    private String next_sign;
    /**
     * This list uses the enclosing type, which allows nesting, and stays null unless something
     * outside these methods fills it, so callers must null-check it before iterating.
     */
    private ArrayList<MallSignObject> info;

    public String getCate() {
        return cate;
    }

    public boolean isToady() {
        return isToady;
    }

    public void setToady(boolean toady) {
        isToady = toady;
    }

    public ArrayList<MallSignObject> getInfo() {
        return info;
    }

    public String getScore() {
        return score;
    }

    public String getDay() {
        return day;
    }

    public String getSign_status() {
        return sign_status;
    }

    public String getToday_add() {
        return today_add;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getSetting_id() {
        return setting_id;
    }

    public String getToday_sign() {
        return today_sign;
    }

    public String getNext_sign() {
        return next_sign;
    }
}
