/*
 * Holds report header values such as owner, plate, shop, mileage and model, plus condition
 * summaries. All of them are read through getters, and no setters are declared.
 */
package com.evsavel.partshelper.bean.check;

import java.util.Map;

public class OperateCheckReportObject {
    /**
     * Values are typed Object, so each caller must cast by key. This class does not fix the keys
     * or the value types, and the map is null unless it is filled.
     */
    private Map<String, Object> ultimateOutcome;
    /**
     * 车主姓名
     */
    private String custName;
    private String time;
    private String phone;
    /**
     * 车牌号
     */
    private String licensePlateNumber;
    /**
     * payCloseAttentionTo is a single String, not a list of items. The same holds for
     * inGoodCondition and urgentNeedToDealWith.
     */
    private String payCloseAttentionTo;
    /**
     * 车商标
     */
    private String brandLogo;
    /**
     * 商铺名字
     */
    private String shopName;
    /**
     * 当前公里数
     */
    private String currentMileage;
    /**
     * 车辆情况良好
     */
    private String inGoodCondition;
    /**
     * 立即处理
     */
    private String urgentNeedToDealWith;
    /**
     * 车型
     */
    private String carModel;

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getInGoodCondition() {
        return inGoodCondition;
    }

    public Map<String, Object> getUltimateOutcome() {
        return ultimateOutcome;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrgentNeedToDealWith() {
        return urgentNeedToDealWith;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTime() {
        return time;
    }

    public String getPayCloseAttentionTo() {
        return payCloseAttentionTo;
    }

    public String getCustName() {
        return custName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getCarModel() {
        return carModel;
    }

}
