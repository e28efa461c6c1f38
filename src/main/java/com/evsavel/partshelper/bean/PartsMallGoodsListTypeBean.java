/*
 * Holds one goods type for the goods list filter. Unlike most types here, all three of its fields
 * have setters, so entries can be made or changed in code.
 */
package com.evsavel.partshelper.bean;

/**
 * A goods type of the goods list filter.
 */
public class PartsMallGoodsListTypeBean {

    private String id;
    private String nameCn;
    /**
     * parentId is text, like id, so comparing the two is a string comparison.
     */
    private String parentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
