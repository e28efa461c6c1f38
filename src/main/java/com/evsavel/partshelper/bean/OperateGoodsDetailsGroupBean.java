/*
 * Wraps goods detail rows as section entries for BaseRecyclerViewAdapterHelper's SectionEntity.
 * The (isHeader, header) constructor builds a title row, and the GroupItem constructor builds a
 * content row carrying one key/value pair.
 */
package com.evsavel.partshelper.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 经营-库存-查看商品Bean 分组
 */

public class OperateGoodsDetailsGroupBean extends SectionEntity<OperateGoodsDetailsGroupBean.GroupItem> {

    public OperateGoodsDetailsGroupBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OperateGoodsDetailsGroupBean(GroupItem groupItem) {
        super(groupItem);
    }

    /**
     * key and value are set only by the constructor and have no setters, so a pair is fixed once
     * built. Either one can be null if null is passed in.
     */
    public static class GroupItem {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public GroupItem(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
