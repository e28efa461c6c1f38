/*
 * Holds one appointment date as three strings, date, week and day, each with a getter and setter;
 * nothing here checks that the three agree with each other.
 */
package com.evsavel.partshelper.bean;

public class AppointmentDateBean {

    private String date;
    private String week;
    private String day;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
