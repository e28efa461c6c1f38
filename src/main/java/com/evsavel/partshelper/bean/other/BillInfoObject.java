package com.evsavel.partshelper.bean.other;

/**
 * One title/content row of the credit bill info.
 */
public class BillInfoObject {

    private String content;
    private String title;

    public BillInfoObject(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
