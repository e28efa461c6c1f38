/*
 * Holds one picked part with goods code and name, brand, factory code, spec, picked quantity and
 * work hours, plus an isCheck flag that can be set.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.qwj.utils.CommonUtils;

public class RepairPickDetailPartObject {
    private String GoodsCode;
    private String PickingQty;
    private String brandName;
    private String GoodsName;
    private String WorkHours;
    private String ID;
    private String FactoryCode;
    private String Spec;

    public String getID() {
        return ID;
    }

    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    /**
     * Quantity and work hours are passed through CommonUtils.getNumber on every read, while the
     * other getters return their fields unchanged; the stored string itself is never altered.
     */
    public String getPickingQty() {
        return CommonUtils.getNumber(PickingQty);
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getWorkHours() {
        return CommonUtils.getNumber(WorkHours);
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getSpec() {
        return Spec;
    }
}
