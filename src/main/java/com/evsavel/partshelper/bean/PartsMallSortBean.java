package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the parts mall category list: a section header (header) or one entry (t).
 */
public class PartsMallSortBean extends SectionEntity<PartsMallSortBean.ItemBean> {

    public PartsMallSortBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PartsMallSortBean(ItemBean item) {
        super(item);
    }

    /**
     * One entry of a section; text is what the row shows.
     */
    public static class ItemBean {

        private String text;

        public String getText() {
            return text;
        }
    }
}
