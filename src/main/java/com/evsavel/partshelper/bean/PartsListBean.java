package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Parts found by the parts list query.
 */
public class PartsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One part; the same fields as a cloud goods record.
     */
    public static class ListBean extends OperateCloudGoodBean {
    }
}
