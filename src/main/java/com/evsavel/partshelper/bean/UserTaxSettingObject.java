/*
 * Holds tax rates as text and a list typed as DepositSlipOrderListObject. Only getters are
 * exposed, so the fields are filled without these methods and read null until then.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;

import java.util.ArrayList;

public class UserTaxSettingObject {
    private String inTaxRate;
    private String outGoodsTaxRate;
    private String outItemsTaxRate;
    private String outOtherTaxRate;
    private ArrayList<DepositSlipOrderListObject> purchaseShowSettingList;

    public String getInTaxRate() {
        return inTaxRate;
    }

    public String getOutGoodsTaxRate() {
        return outGoodsTaxRate;
    }

    public String getOutItemsTaxRate() {
        return outItemsTaxRate;
    }

    public String getOutOtherTaxRate() {
        return outOtherTaxRate;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<DepositSlipOrderListObject> getPurchaseShowSettingList() {
        return purchaseShowSettingList;
    }

}
