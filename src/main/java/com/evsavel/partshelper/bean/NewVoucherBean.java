/*
 * Serializable holder for voucher settings, with no logic. Every value, including amounts and
 * counts, is a String, so callers must parse money, moneyWhere and circulation before any
 * arithmetic or comparison.
 */
package com.evsavel.partshelper.bean;

import java.io.Serializable;

//新代金券bean
public class NewVoucherBean implements Serializable {
    private String money;//代金券金额
    private String scopeOfUse;//使用范围
    /**
     * The threshold is stored as text next to money, and nothing here relates the two or checks
     * either value.
     */
    private String moneyWhere;//满多少元
    private String userValidityPeriod;//使用时间
    private String circulation;//总的发放数量

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScopeOfUse() {
        return scopeOfUse;
    }

    public void setScopeOfUse(String scopeOfUse) {
        this.scopeOfUse = scopeOfUse;
    }

    public String getMoneyWhere() {
        return moneyWhere;
    }

    public void setMoneyWhere(String moneyWhere) {
        this.moneyWhere = moneyWhere;
    }

    public String getUserValidityPeriod() {
        return userValidityPeriod;
    }

    public void setUserValidityPeriod(String userValidityPeriod) {
        this.userValidityPeriod = userValidityPeriod;
    }

    public String getCirculation() {
        return circulation;
    }

    public void setCirculation(String circulation) {
        this.circulation = circulation;
    }
}
