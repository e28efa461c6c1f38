/*
 * Wraps a list of ListBean entries, each simply an OperateCloudGoodBean with no added members.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class OperateCloudGoodListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends OperateCloudGoodBean {
    }
}
