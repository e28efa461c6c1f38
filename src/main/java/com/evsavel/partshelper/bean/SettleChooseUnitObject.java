/*
 * Holds one settlement unit's credit data, all as Strings; only ID and realMoney have setters, so
 * the other fields are exposed only through getters.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * 结算选择单位
 */

public class SettleChooseUnitObject implements Serializable{

    private String AllowStatyIn;
    private String CreditMoney;//信用额度
    private String ID;
    private String StayInMoney;//欠款
    private String StayInTime;
    private String UnitName;
    private String realMoney;

    public void setID(String id){
        this.ID = id;
    }

    public void setRealMoney(String realMoney){
        this.realMoney = realMoney;
    }
    public String getRealMoney(){

        // realMoney goes through StringUtils.getNullOrStringNum before it is returned, unlike the
        // other getters here, which return their fields unchanged.
        return StringUtils.getNullOrStringNum(realMoney);
    }

    public String getCreditMoney(){
        return CreditMoney;
    }

    public String getStayInMoney(){
        return StayInMoney;
    }

    public String getStayInTime(){
        return StayInTime;
    }

    public String getUnitName(){
        return UnitName;
    }

    public String getID(){
        return ID;
    }

    public String getAllowStatyIn(){
        return AllowStatyIn;
    }


}
