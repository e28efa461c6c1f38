/*
 * A write-only record: every field has a setter but none has a getter, so values set here are
 * never read back through this class's methods.
 */
package com.evsavel.partshelper.bean.znc;

/**
 * A stock record (test data).
 */
public class StockRecordObject {

    private String count;
    private String date;
    private String name;
    private String num;
    private String number;
    private String sy;

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSy(String sy) {
        this.sy = sy;
    }
}
