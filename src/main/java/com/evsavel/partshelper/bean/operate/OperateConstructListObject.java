/*
 * Holds one work-order row for a list screen: identifiers, vehicle and pickup details, a state
 * string, a workshop station name and code, and the row's own list of item objects. Values are
 * kept as strings exactly as stored. Only the two station getters run their value through
 * StringUtils. Only items and list can be replaced after the object is built. It is Serializable,
 * so the whole row can be passed between components that use Java serialization.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 施工单列表(开放、待派工、施工中、已完工、已结算)
 */

public class OperateConstructListObject implements Serializable {

    private String id;                                  // 单据id
    private String code;                                // 单据编号
    private String carID;                               // 车主
    private String estimatedDeliveryTime;               // 预交车时间
    private String carModel;                            // 车型
    private String plateNumber;                         // 车牌
    private String sheetState;                          // 单据状态
    private String brandLogo;                           // 品牌logo
    private String goods;                               // 商品名称
    private String pickName;                            // 提车人
    private String items;                               // 项目个数
    private String pickTime;                            // 提车时间
    private String workshopStationName;                 // 岗位名称
    private String workshopStationCode;                 // 岗位code

    /**
     * Java serialization of this row succeeds only if every element is itself Serializable. The
     * getter returns this same list, so edits a caller makes to it change this object.
     */
    private ArrayList<OperateConstructItemObject> list; // 辅修项目列表

    public String getSheetState() {
        return sheetState;
    }

    public ArrayList<OperateConstructItemObject> getList() {
        return list;
    }

    public void setList(ArrayList<OperateConstructItemObject> list) {
        this.list = list;
    }

    /**
     * The item count is stored as a String, not a number, so a caller that needs a number must
     * parse it and handle null or non-numeric text.
     */
    public void setItems(String items) {
        this.items = items;
    }

    /**
     * Unlike most getters here, the two station getters pass the stored value through
     * StringUtils.getNullOrString instead of returning the raw field.
     */
    public String getWorkshopStationName() {
        return StringUtils.getNullOrString(workshopStationName);
    }

    public String getWorkshopStationCode() {
        return StringUtils.getNullOrString(workshopStationCode);
    }

    public String getCarID() {
        return carID;
    }

    public String getCode() {
        return code;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getPickName() {
        return pickName;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public String getItems() {
        return items;
    }
}
