/*
 * Groups car brands under one index string: the outer object holds that string and a list of
 * BrandBean entries. Each BrandBean serves mpinyin as the index field of the indexablerv
 * IndexableEntity interface, so reading or writing one also reads or writes the other.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class OperateCarBrandBean {

    private String 首字母;
    private List<BrandBean> 品牌列表;

    public String get首字母() {
        return 首字母;
    }

    public void set首字母(String indexLetter) {
        this.首字母 = indexLetter;
    }

    public List<BrandBean> get品牌列表() {
        return 品牌列表;
    }

    public void set品牌列表(List<BrandBean> brands) {
        this.品牌列表 = brands;
    }


    public static class BrandBean implements IndexableEntity{
        private String brand;
        private String mpinyin;
        private String logo;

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

        @Override
        public String getFieldIndexBy() {
            return mpinyin;
        }

        /**
         * Overwrites mpinyin, so a value set here is what getMpinyin later returns, and setMpinyin
         * likewise changes what getFieldIndexBy returns.
         */
        @Override
        public void setFieldIndexBy(String indexField) {
            mpinyin = indexField;
        }

        /**
         * Discards its argument, so no value passed through this method is stored.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyinIndex) {
            // do nothing
        }
    }
}
