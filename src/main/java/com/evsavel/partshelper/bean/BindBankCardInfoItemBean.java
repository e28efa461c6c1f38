/*
 * One labelled row of bank card info: a name, a value and an optional image resource id.
 */
package com.evsavel.partshelper.bean;

public class BindBankCardInfoItemBean {

    private String id;
    private String name;
    private String value;
    private int imgId;

    public BindBankCardInfoItemBean() {
    }

    public BindBankCardInfoItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Only this constructor sets imgId; the shorter ones leave it at 0.
     */
    public BindBankCardInfoItemBean(String name, String value, int imgId) {
        this.name = name;
        this.value = value;
        this.imgId = imgId;
    }

    /**
     * id has a setter but no getter in this class.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Apart from id, value is the only field that can change after construction; name and imgId
     * stay as given.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public int getImgId() {
        return imgId;
    }
}
