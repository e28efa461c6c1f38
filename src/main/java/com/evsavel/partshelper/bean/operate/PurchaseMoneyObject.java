/*
 * Groups three purchase figures, kept as strings, with a per-supplier breakdown list of supplier
 * id, name and amount.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class PurchaseMoneyObject {
    private String caigou1;
    private String caigou2;
    private String caigouPer;


    public String getCaigou2() {
        return caigou2;
    }

    public String getCaigouPer() {
        return caigouPer;
    }

    public String getCaigou1() {
        return caigou1;
    }

    /**
     * Declared as a non-static inner class, so every instance needs an enclosing
     * PurchaseMoneyObject to be created.
     */
    public class PurchaseMoneyItemObject {
        private String SupplierID;
        private String money;
        private String SupplierName;

        public String getSupplierID() {
            return SupplierID;
        }

        public String getMoney() {
            return money;
        }

        public String getSupplierName() {
            return SupplierName;
        }
    }

    private ArrayList<PurchaseMoneyItemObject> listSupplierInfo;

    public ArrayList<PurchaseMoneyItemObject> getListSupplierInfo() {
        return listSupplierInfo;
    }
}
