/*
 * Models one past bill as a header sheet, labour item lines and goods lines, each held in its own
 * non-static inner class. The outer getters return the nested objects unchanged. The money and
 * quantity getters in the inner classes pass their values through CommonUtils.getNumber, except
 * the item amount, which uses StringUtils.getNullOrStringNum. There are no setters.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

/**
 * 历史单列表
 */

public class OperateHistoryOrderObject {

    /**
     * The bill header. Nothing here initialises it or the two line lists, so each stays null until
     * filled.
     */
    private OperateHistorySheetObject billSheetOld;
    private ArrayList<OperateHistoryProjectObject> listItem;
    private ArrayList<OperateHistoryGoodsObject> listGoods;

    public OperateHistorySheetObject getBillSheetOld() {
        return billSheetOld;
    }

    public ArrayList<OperateHistoryProjectObject> getListItem() {
        return listItem;
    }

    public ArrayList<OperateHistoryGoodsObject> getListGoods() {
        return listGoods;
    }

    /**
     * Inner, not static, so a sheet object holds a reference to an enclosing
     * OperateHistoryOrderObject and cannot be created without one. The same holds for the two line
     * classes below.
     */
    public class OperateHistorySheetObject {
        private String code;
        private String plateNumber;
        private String carModel;
        private String pickName;
        private String currentMileage;
        private String checkoutMoney;
        private String payDate;
        private String billDate;
        private String customerPhone;
        private String vIN;
        private String comment;
        private String shopName;
        private String customerName;

        public String getCode() {
            return code;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCarModel() {
            return carModel;
        }

        /**
         * The getter keeps the field's lowercase v, so it is named getvIN; code that looks for a
         * getVIN accessor will not find it.
         */
        public String getvIN() {
            return vIN;
        }

        public String getPickName() {
            return pickName;
        }

        public String getCurrentMileage() {
            return currentMileage;
        }

        /**
         * Only the checkout amount is routed through CommonUtils.getNumber; the other sheet
         * fields, including mileage, are returned raw.
         */
        public String getCheckoutMoney() {
            return CommonUtils.getNumber(checkoutMoney);
        }

        public String getComment() {
            return comment;
        }

        public String getShopName() {
            return shopName;
        }
    }

    public class OperateHistoryProjectObject {

        private String itemCode;
        private String itemName;    // 名字
        private String comment;     // 备注
        private String salePrice;
        private String saleQty;
        private String discountPrice;
        private String amountMoney;
        private String realMoney;
        private String workerName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getSalePrice() {
            return CommonUtils.getNumber(salePrice);
        }

        public String getSaleQty() {
            return CommonUtils.getNumber(saleQty);
        }

        /**
         * Here the item amount uses StringUtils.getNullOrStringNum, while the goods line class
         * sends its amount through CommonUtils.getNumber. Changing either helper therefore affects
         * only one line type.
         */
        public String getAmountMoney() {
            return StringUtils.getNullOrStringNum(amountMoney);
        }

        public String getDiscountPrice() {
            return CommonUtils.getNumber(discountPrice);
        }

        public String getRealMoney() {
            return CommonUtils.getNumber(realMoney);
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getComment() {
            return comment;
        }
    }

    public class OperateHistoryGoodsObject {

        private String goodsCode;
        private String goodsName;
        private String comment;
        private String salePrice;
        private String saleQty;
        private String amountMoney;
        private String discountPrice;
        private String takeName;
        private String realMoney;
        private String brand;

        /**
         * Goods lines mirror item lines but carry a taker name instead of a worker name. All five
         * of their money and quantity getters go through CommonUtils.getNumber.
         */
        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSalePrice() {
            return CommonUtils.getNumber(salePrice);
        }

        public String getSaleQty() {
            return CommonUtils.getNumber(saleQty);
        }

        public String getDiscountPrice() {
            return CommonUtils.getNumber(discountPrice);
        }

        public String getAmountMoney() {
            return CommonUtils.getNumber(amountMoney);
        }

        public String getTakeName() {
            return takeName;
        }

        public String getRealMoney() {
            return CommonUtils.getNumber(realMoney);
        }

        public String getComment() {
            return comment;
        }
    }
}
