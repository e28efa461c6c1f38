/*
 * Groups the items for one component: a component code and name, plus a list of
 * OperateCheckPartItemObject entries. Each entry holds its goods, brand, price and quantity values
 * as strings.
 */
package com.evsavel.partshelper.bean.check;

import java.util.ArrayList;

public class OperateCheckPartObject {

    public String getComponentCode() {
        return componentCode;
    }

    public String getComponentName() {
        return componentName;
    }

    public ArrayList<OperateCheckPartItemObject> getList() {
        return list;
    }

    /**
     * Not static, so every item holds a reference to an enclosing OperateCheckPartObject and can
     * only be created through one. Its componentCode and componentName are its own fields and need
     * not match the outer ones.
     */
    public class OperateCheckPartItemObject {

        public String getQty() {
            return qty;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getComponentCode() {
            return componentCode;
        }

        public String getIsCloud() {
            return isCloud;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getPrice() {
            return price;
        }

        public String getComponentName() {
            return componentName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpec() {
            return spec;
        }


        private String spec;
        private String goodsName;
        private String componentName;
        private String price;
        private String goodsId;
        private String isCloud;
        private String componentCode;
        private String brandName;
        private String factoryCode;
        private String qty;
    }
    private String componentCode;
    private String componentName;
    private ArrayList<OperateCheckPartItemObject> list;

}
