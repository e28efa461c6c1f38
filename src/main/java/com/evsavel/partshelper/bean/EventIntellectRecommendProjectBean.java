/*
 * Holds the project and the goods picked from an intelligent recommendation, each typed only as
 * Serializable so any serializable payload fits. Readers must cast to the concrete type they
 * expect, and each field stays null until its setter is called.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

/**
 * 智能开单：选中智能推荐项目或商品
 */

public class EventIntellectRecommendProjectBean {
    private Serializable project_intellect_data;
    private Serializable goods_intellect_data;

    public Serializable getProject_intellect_data() {
        return project_intellect_data;
    }

    public void setProject_intellect_data(Serializable project_intellect_data) {
        this.project_intellect_data = project_intellect_data;
    }

    public Serializable getGoods_intellect_data() {
        return goods_intellect_data;
    }

    public void setGoods_intellect_data(Serializable goods_intellect_data) {
        this.goods_intellect_data = goods_intellect_data;
    }
}
