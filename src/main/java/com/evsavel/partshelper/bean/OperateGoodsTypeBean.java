/*
 * Holds one node of a goods category tree: each node carries an id, name, code and two forms of
 * category ids, and may nest further nodes of the same type, so a full tree is reached by
 * recursing through getChildren. There are only plain accessors and no logic.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * 配件商品分类集合
 */
public class OperateGoodsTypeBean {

    private String id;
    private String name;
    private String code;
    /**
     * The comma-free or joined String form and the list in cate_id are stored separately; setting
     * one never changes the other, so callers must keep them consistent themselves.
     */
    private String cate_ids;
    /**
     * No setter exists here, so this stays null unless set some other way.
     */
    private String second_ids;
    private List<String> cate_id;
    /**
     * Has no setter either. Code walking the tree should treat a null or empty list as a leaf.
     */
    private List<OperateGoodsTypeBean> children;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCate_id(List<String> cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_ids(String cate_ids) {
        this.cate_ids = cate_ids;
    }

    public String getCate_ids() {
        return cate_ids;
    }

    public String getSecond_ids() {
        return second_ids;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<OperateGoodsTypeBean> getChildren() {
        return children;
    }

    public List<String> getCate_id() {
        return cate_id;
    }

    public String getId() {
        return id;
    }
}
