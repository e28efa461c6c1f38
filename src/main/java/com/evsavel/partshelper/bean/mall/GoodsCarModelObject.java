/*
 * Pairs a brand string with a list of TreeDataBean child nodes, both read-only through getters.
 */
package com.evsavel.partshelper.bean.mall;

import java.util.ArrayList;

/**
 * 可适用车型
 */
public class GoodsCarModelObject {
    private ArrayList<TreeDataBean> list;//子节点数据
    private String brand;

    public ArrayList<TreeDataBean> getList() {
        return list;
    }

    public String getBrand() {
        return brand;
    }

}
