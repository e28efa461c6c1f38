/*
 * Holds one entry with a creation time, an integer sort key, an ID and a photo path, each read and
 * written by a plain getter and setter with no checks.
 */
package com.evsavel.partshelper.bean;

public class VipCardBgBean {

    private String CreateTime;
    /**
     * A primitive int, so it reads 0 until set, while the string fields read null.
     */
    private int SortID;
    private String ID;
    private String PhotoPath;

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getSortID() {
        return SortID;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
