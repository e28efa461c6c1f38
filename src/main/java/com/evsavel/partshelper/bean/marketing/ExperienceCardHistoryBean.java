/*
 * TotalSize is an int count kept apart from Items, and only Items has a setter.
 */
package com.evsavel.partshelper.bean.marketing;

import java.util.List;

/**
 * One page of experience cards.
 */
public class ExperienceCardHistoryBean {

    private int TotalSize;
    private List<ItemsBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * This replaces the list reference itself and leaves TotalSize as it was.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One experience card.
     */
    public static class ItemsBean extends ExperienceCardObject {
    }
}
