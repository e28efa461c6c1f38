package com.evsavel.partshelper.bean.promotion;

import com.evsavel.partshelper.bean.CoalitionHomeStatisticsPromotionBean;
import java.util.List;

/**
 * One page of sales promotions.
 */
public class SalesPromotionListBean {

    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * One promotion; the same fields as a promotion on the coalition home page.
     */
    public static class ListBean extends CoalitionHomeStatisticsPromotionBean.ListBean {
    }
}
