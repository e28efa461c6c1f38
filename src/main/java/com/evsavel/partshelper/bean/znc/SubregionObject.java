/*
 * Holds one storage area of the stock manager: id, name, creation time and sort key, all as
 * read-only Strings.
 */
package com.evsavel.partshelper.bean.znc;

/**
 * description：库管，区域
 */
public class SubregionObject {
    private String id;
    private String areaName;
    private String createTime;
    /**
     * sortID is a String, so ordering by it is text ordering unless a caller parses it first.
     */
    private String sortID;

    public String getId() {
        return id;
    }
    public String getAreaName() {
        return areaName;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getSortID() {
        return sortID;
    }

}
