/*
 * Holds a total count and one list of car models, each a CarModelListBean with no extra members.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

public class CarModelListVagueBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends CarModelListBean {
    }
}
