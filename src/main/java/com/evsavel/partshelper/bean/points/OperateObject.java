/*
 * A grid entry whose id and title can be set while count can only be read, so count stays null on
 * entries created here. id is a primitive int and reads 0 until set.
 */
package com.evsavel.partshelper.bean.points;

/**
 * One entry of the points mall operation grid.
 */
public class OperateObject {

    private String count;
    private int id;
    private String title;

    public String getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
