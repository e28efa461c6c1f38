/*
 * Holds order counts for the mine page. These come as lists of state/count pairs (busin, proOrder
 * and shop), four single pairs for the intell purchase and sales flows, and several text values
 * such as pay_acp and used_credit_limit. Each pair is a BusinBean whose num and status are both
 * text, so a count must be parsed before any arithmetic. ShopBean adds nothing to BusinBean, so
 * the same code can read either kind of pair.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * Order counts by state for the mine page.
 */
public class PartsMallOrderCountBean {

    private List<BusinBean> busin;
    /**
     * These four fields are single pairs, not lists. Any of them left unassigned stays null, so
     * read them with a null check.
     */
    private BusinBean intell_purchase;
    private BusinBean intell_purchase_return;
    private BusinBean intell_sales;
    private BusinBean intell_sales_return;
    private String intell_status;
    private String pay_acp;
    private List<BusinBean> proOrder;
    private List<ShopBean> shop;
    /**
     * task_pay_count and used_credit_limit are text too, so parse them before comparing or adding.
     */
    private String task_pay_count;
    private String used_credit_limit;

    public List<BusinBean> getBusin() {
        return busin;
    }

    public BusinBean getIntell_purchase() {
        return intell_purchase;
    }

    public BusinBean getIntell_purchase_return() {
        return intell_purchase_return;
    }

    public BusinBean getIntell_sales() {
        return intell_sales;
    }

    public BusinBean getIntell_sales_return() {
        return intell_sales_return;
    }

    public String getIntell_status() {
        return intell_status;
    }

    public String getPay_acp() {
        return pay_acp;
    }

    public List<BusinBean> getProOrder() {
        return proOrder;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public String getTask_pay_count() {
        return task_pay_count;
    }

    public String getUsed_credit_limit() {
        return used_credit_limit;
    }

    /**
     * Number of orders in one state.
     */
    public static class BusinBean {

        private String num;
        private String status;

        public String getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Number of mall orders in one state.
     */
    public static class ShopBean extends BusinBean {
    }
}
