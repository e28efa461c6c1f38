/*
 * Holds one page of training articles as a list of rows plus a total count. Each row carries an
 * id, logo image, publish time and title, all as read-only text.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * One page of training articles.
 */
public class OperateTrainListBean {

    private int TotalSize;
    private List<ItemsBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Unlike the supplier row, this row is not Serializable, so it cannot be put into an Intent as
     * a Serializable extra.
     */
    public static class ItemsBean {

        private String id;
        private String logoImg;
        private String publishTime;
        private String title;

        public String getId() {
            return id;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
