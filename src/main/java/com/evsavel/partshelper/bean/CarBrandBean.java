/*
 * Groups a list of BrandListBean entries under the String in 首字母. Each entry implements
 * IndexableEntity so it can take part in an indexable list.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CarBrandBean{

    private String 首字母;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this bean.
     */
    private List<BrandListBean> 品牌列表;


    public String get首字母() {
        return 首字母;
    }

    public void set首字母(String 首字母) {
        this.首字母 = 首字母;
    }

    public List<BrandListBean> get品牌列表() {
        return 品牌列表;
    }

    public void set品牌列表(List<BrandListBean> 品牌列表) {
        this.品牌列表 = 品牌列表;
    }

    public static class BrandListBean implements IndexableEntity {

        private String logo;
        private String brand;
        private String mpinyin;

        public String getMpinyin() {
            return mpinyin;
        }

        public void setMpinyin(String mpinyin) {
            this.mpinyin = mpinyin;
        }


        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        /**
         * The index value handed to the indexable list is mpinyin, and setFieldIndexBy writes that
         * same field. The library and getMpinyin/setMpinyin therefore share one storage.
         */
        @Override
        public String getFieldIndexBy() {
            return mpinyin;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            this.mpinyin = indexField;
        }

        /**
         * The pinyin passed in is discarded; nothing in this class stores it.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
        }
    }
}
