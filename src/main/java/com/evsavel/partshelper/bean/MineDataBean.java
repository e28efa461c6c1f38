/*
 * One display entry with a logo string, a title and a count, fixed in the constructor and read
 * through getters.
 */
package com.evsavel.partshelper.bean;

public class MineDataBean {

    private String img_logo;
    private String title;
    /**
     * count is a string, so no arithmetic is done on it here.
     */
    private String count;

    public MineDataBean(String img_logo, String title, String count) {
        this.img_logo = img_logo;
        this.title = title;
        this.count = count;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
