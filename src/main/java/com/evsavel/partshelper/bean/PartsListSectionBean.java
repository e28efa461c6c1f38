/*
 * Adapts PartsMallListBean to SectionEntity so one list can mix header rows and item rows.
 */
package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PartsListSectionBean extends SectionEntity<PartsMallListBean> {
    public PartsListSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    /**
     * Builds an item row that carries the given bean.
     */
    public PartsListSectionBean(PartsMallListBean partsMallListBean) {
        super(partsMallListBean);
    }
}
