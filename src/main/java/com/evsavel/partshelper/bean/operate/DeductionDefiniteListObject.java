/*
 * Pages DeductionDefiniteObject items with a TotalSize, and can hold another instance of the same
 * class under additional, whose totalMoney and items are read separately from this one's.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class DeductionDefiniteListObject {

    /**
     * 统计数据
     */
    private String totalMoney;

    /**
     * Filters totalMoney through StringUtils.getNullOrStringNum, so callers get that helper's
     * result instead of the raw field.
     */
    public String getTotalMoney() {
        return StringUtils.getNullOrStringNum(totalMoney);
    }

    /**
     * A self-typed field that is null unless filled, so getAdditional().getTotalMoney() throws a
     * NullPointerException in that case.
     */
    private DeductionDefiniteListObject additional;

    public DeductionDefiniteListObject getAdditional() {
        return additional;
    }

    private String TotalSize;
    private ArrayList<DeductionDefiniteObject> Items;

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<DeductionDefiniteObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<DeductionDefiniteObject> Items) {
        this.Items = Items;
    }

}
