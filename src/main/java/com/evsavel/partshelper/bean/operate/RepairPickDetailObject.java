/*
 * Bundles the car information, the pick sheet header and the list of picked parts for one repair
 * pick; the getters return the stored references and there are no setters.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;

import java.util.ArrayList;

public class RepairPickDetailObject {
    private OperateWorkOrderDetailsBean.CarInfoBean carInfo;
    private RepairPickDetailSheetObject billSheet;

    public ArrayList<RepairPickDetailPartObject> getListPart() {
        return listPart;
    }

    private ArrayList<RepairPickDetailPartObject> listPart;

    public RepairPickDetailSheetObject getBillSheet() {
        return billSheet;
    }

    public OperateWorkOrderDetailsBean.CarInfoBean getCarInfo() {
        return carInfo;
    }
}
