/*
 * Wraps a list of parts, each a read-only componentid and name pair.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class OperateProjectIntellectPartsListBean {

    private List<ListBean> list;

    /**
     * Returns the list itself, or null if it was never filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String componentid;
        private String name;

        public String getComponentid() {
            return componentid;
        }

        public String getName() {
            return name;
        }
    }
}
