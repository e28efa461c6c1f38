package com.evsavel.partshelper.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Brands offered by the goods list filter.
 */
public class PartsMallGoodsListBrandBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One brand. The indexed list groups brands by the pinyin of nameCn.
     */
    public static class ListBean implements IndexableEntity {

        private String id;
        private String nameCn;

        public String getId() {
            return id;
        }

        public String getNameCn() {
            return nameCn;
        }

        @Override
        public String getFieldIndexBy() {
            return nameCn;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            this.nameCn = indexField;
        }

        /**
         * The pinyin is not kept; the list works it out from nameCn.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
        }
    }
}
