package com.evsavel.partshelper.qwj.rx;

/**
 * An event carried by RxBus: type is one of the NoticeCode values (or another agreed number) and
 * content the payload, which the receiver casts back.
 */
public class Notice {

    public int type;
    public Object content;

    public Notice(int type, Object content) {
        this.type = type;
        this.content = content;
    }
}
