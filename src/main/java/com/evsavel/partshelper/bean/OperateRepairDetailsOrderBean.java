/*
 * Holds one repair work order as mutable data. The outer object carries customer, vehicle, pickup,
 * insurance, card and money fields, plus three lists of nested row beans for charged items, parts
 * and surcharges. Every field except the two int states is a String, stored exactly as given, with
 * no parsing, checking or totals worked out here. Only two getters do more than return a field:
 * shopWay turns an empty value into "", and bizTag passes through StringUtils.getNullOrString. No
 * call order is needed: any field never set reads back as null, or 0 for the ints.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.List;

/**
 * A plain holder with the implicit no-arg constructor and no synchronization, so an instance
 * shared between threads needs coordination from outside. Getters and setters read and write the
 * fields directly, except for getShopWay and getBizTag.
 */
public class OperateRepairDetailsOrderBean {
    /**
     * Rows for charged items. The field is null until setBillItemDtail is called, so callers must
     * check for null before they iterate.
     */
    private List<BillItemDtailBean> billItemDtail;
    /**
     * Rows for parts. It is null until set, and its getter returns this same list object, not a
     * copy.
     */
    private List<BillPartDtailBean> billPartDtail;
    /**
     * Rows for surcharges. The class never reads them to update surchargesMoeny or
     * surchargesCostMoeny on the outer object.
     */
    private List<BillSurchargesBean> billSurcharges;
    private String bdimg;
    /**
     * Kept as text. Callers that do arithmetic must parse it and handle null, empty or non-numeric
     * values themselves.
     */
    private String depositMoney;
    private String pickNameID;//接车人ID
    /**
     * As a primitive int it defaults to 0 when never set, so 0 can't be told apart from a missing
     * value.
     */
    private int sheetState;//施工单状态
    /**
     * Also defaults to 0, and nothing in this class changes it together with sheetState or the
     * money fields.
     */
    private int payState;//支付状态
    /**
     * Two accessor pairs share this one field: setvIN/getvIN and setVIN/getVIN. A write through
     * either setter is seen by both getters.
     */
    private String vIN;
    /**
     * Two accessor pairs share this field too: setnLevelID/getnLevelID and
     * setNLevelID/getNLevelID. It is a separate field from levelID, and neither setter touches the
     * other.
     */
    private String nLevelID;
    private String brandLogo;
    /**
     * Set on its own, apart from the same-named fields in the billSurcharges rows. Nothing here
     * sums those rows into it, so the two can disagree if only one side is updated.
     */
    private String surchargesCostMoeny;
    /**
     * None of the outer money strings (money, amountMoney, depositMoney, the discount fields,
     * cardMoneyT) is derived from another. Each setter changes only its own field.
     */
    private String money;
    private String accountCategory;
    private String estimatedDeliveryTime;
    /**
     * This and the other date strings (insuranceExpireDate, compulsoryInsuranceDate,
     * nextAuditDate, nextCareDate, estimatedDeliveryTime, pickTime) have no format enforced. Any
     * text, including an empty string, is stored as is.
     */
    private String commercialInsuranceDate;
    private String carID;
    private String nextCareDate;//下次保养日期
    private String surchargesMoeny;
    private String itemDiscountMoney;
    /**
     * The mileage values (milage, formerMileage, nextCareMilage) are unrelated strings. No
     * ordering or comparison between them is checked here.
     */
    private String milage;
    private String cardID;
    private String oilQuantity;
    private String insuranceCompanyID;
    private String amountMoney;
    private String songCarRenPhone;
    private String repairDescription;
    private String pickTime;
    private String cardTimeDiscount;
    private String pickName;
    private String cardCode;
    private String carTypeId;
    private String goodsDiscountMoney;
    private String insuranceExpireDate;
    private String plateNumber;
    private String customerName;
    private String shopWay;
    private String compulsoryInsuranceDate;
    private String nextAuditDate;
    private String songCarRen;
    private String formerMileage;
    /**
     * Stored unvalidated, like songCarRenPhone.
     */
    private String mobilePhone;
    private String nextCareMilage;
    /**
     * Read back through StringUtils.getNullOrString, so getBizTag may not return exactly what
     * setBizTag stored.
     */
    private String bizTag;
    /**
     * Separate from nLevelID. Each has its own accessors, and setting one leaves the other
     * unchanged.
     */
    private String levelID;
    private String customerID;
    private String faultDescription;
    private String comment;
    private String cardMoneyT;
    private String wxNickName;//客户微信名
    private String wxOpenID;//公众号openID
    private String wxMiniV2OpenID;//小程序openID
    private String carModel;
    /**
     * The outer name field is independent of the name fields in the nested row beans.
     */
    private String name;
    private String managerID;

    /**
     * Returns "" whenever StringUtils.isEmpty judges the field empty, otherwise the stored value.
     * For example, after setShopWay(null) callers get "". setShopWay itself stores the raw
     * argument unchanged.
     */
    public String getShopWay() {
        return StringUtils.isEmpty(shopWay) ? "" : shopWay;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    /**
     * Writes the same field as setVIN, so the later of the two calls wins.
     */
    public void setvIN(String vIN) {
        this.vIN = vIN;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Writes the same field as setNLevelID, so the later call wins.
     */
    public void setnLevelID(String nLevelID) {
        this.nLevelID = nLevelID;
    }

    public void setBdimg(String bdimg) {
        this.bdimg = bdimg;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.wxMiniV2OpenID = wxMiniV2OpenID;
    }

    /**
     * Stores the text without trimming or parsing. getDepositMoney returns it unchanged.
     */
    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Stores the raw value, null included. The empty-to-"" mapping happens only on read in
     * getShopWay.
     */
    public void setShopWay(String shopWay) {
        this.shopWay = shopWay;
    }

    /**
     * Returns the same field as getVIN, so the two always agree.
     */
    public String getvIN() {
        return vIN;
    }

    /**
     * Returns the same field as getNLevelID.
     */
    public String getnLevelID() {
        return nLevelID;
    }

    public String getBdimg() {
        return bdimg;
    }

    public String getPickNameID() {
        return pickNameID;
    }

    public void setPickNameID(String pickNameID) {
        this.pickNameID = pickNameID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * Returns 0 if no state was ever set, because the field is a primitive int.
     */
    public int getSheetState() {
        return sheetState;
    }

    /**
     * Accepts any int. No range of states is checked here.
     */
    public void setSheetState(int sheetState) {
        this.sheetState = sheetState;
    }

    public String getSurchargesCostMoeny() {
        return surchargesCostMoeny;
    }

    public void setSurchargesCostMoeny(String surchargesCostMoeny) {
        this.surchargesCostMoeny = surchargesCostMoeny;
    }

    public String getAccountCategory() {
        return accountCategory;
    }

    public void setAccountCategory(String accountCategory) {
        this.accountCategory = accountCategory;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    /**
     * Returns 0 when never set, just like getSheetState.
     */
    public int getPayState() {
        return payState;
    }

    /**
     * Accepts any int, with no link to sheetState or the money fields.
     */
    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }

    /**
     * Independent of getSurchargesCostMoeny and of the billSurcharges rows. Each is returned as
     * stored.
     */
    public String getSurchargesMoeny() {
        return surchargesMoeny;
    }

    public void setSurchargesMoeny(String surchargesMoeny) {
        this.surchargesMoeny = surchargesMoeny;
    }

    public String getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public void setItemDiscountMoney(String itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    public String getMilage() {
        return milage;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getOilQuantity() {
        return oilQuantity;
    }

    public void setOilQuantity(String oilQuantity) {
        this.oilQuantity = oilQuantity;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    /**
     * Reads the same field as getvIN. Either getter reflects the latest write through setvIN or
     * setVIN.
     */
    public String getVIN() {
        return vIN;
    }

    /**
     * Shares its field with setvIN.
     */
    public void setVIN(String vIN) {
        this.vIN = vIN;
    }

    /**
     * Returns the stored text, which may be null. Nothing here adds up the item, part or surcharge
     * rows to produce it.
     */
    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public void setRepairDescription(String repairDescription) {
        this.repairDescription = repairDescription;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getCardTimeDiscount() {
        return cardTimeDiscount;
    }

    public void setCardTimeDiscount(String cardTimeDiscount) {
        this.cardTimeDiscount = cardTimeDiscount;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setGoodsDiscountMoney(String goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public String getFormerMileage() {
        return formerMileage;
    }

    public void setFormerMileage(String formerMileage) {
        this.formerMileage = formerMileage;
    }

    /**
     * Reads the same field as getnLevelID.
     */
    public String getNLevelID() {
        return nLevelID;
    }

    /**
     * Shares its field with setnLevelID, so the later write wins.
     */
    public void setNLevelID(String nLevelID) {
        this.nLevelID = nLevelID;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getFaultDescription() {
        return faultDescription;
    }

    public void setFaultDescription(String faultDescription) {
        this.faultDescription = faultDescription;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCardMoneyT() {
        return cardMoneyT;
    }

    public void setCardMoneyT(String cardMoneyT) {
        this.cardMoneyT = cardMoneyT;
    }

    /**
     * Unlike the other getters, this one does not return the field directly. It returns whatever
     * StringUtils.getNullOrString gives for the stored value.
     */
    public String getBizTag() {
        return StringUtils.getNullOrString(bizTag);
    }

    /**
     * Stores the raw argument. Any change to the value is applied only on read, in getBizTag.
     */
    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    /**
     * Returns the stored list object itself, so changes made through it affect this bean. It is
     * null if the list was never set.
     */
    public List<BillItemDtailBean> getBillItemDtail() {
        return billItemDtail;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list by the
     * caller show up here.
     */
    public void setBillItemDtail(List<BillItemDtailBean> billItemDtail) {
        this.billItemDtail = billItemDtail;
    }

    /**
     * Returns the live parts list, or null when unset.
     */
    public List<BillPartDtailBean> getBillPartDtail() {
        return billPartDtail;
    }

    /**
     * Stores the reference as given, so it shares the list with the caller.
     */
    public void setBillPartDtail(List<BillPartDtailBean> billPartDtail) {
        this.billPartDtail = billPartDtail;
    }

    /**
     * Returns the live surcharge list, or null when unset.
     */
    public List<BillSurchargesBean> getBillSurcharges() {
        return billSurcharges;
    }

    /**
     * Stores the reference as given. The outer surcharge money fields are left unchanged.
     */
    public void setBillSurcharges(List<BillSurchargesBean> billSurcharges) {
        this.billSurcharges = billSurcharges;
    }

    /**
     * One charged item on the order. Being a static nested class, it holds no reference to an
     * outer instance and can be built on its own.
     */
    public static class BillItemDtailBean {
        private String externalSupplierID;//外修供应商ID
        private String externalSupplierName;//外修供应商名称
        private String itemType;//收费类型
        /**
         * One of this row's money strings, alongside salePrice, discountPrice, realMoney and
         * amountMoney. None is computed from the others or from saleQty and discountNumber, so
         * whatever fills the row must keep them consistent.
         */
        private String externalCostMoney;//外修收费项成本价
        private String servicePackID;
        private String servicePackName;
        private String servicePackDetailID;
        private String saleManName;
        private String workerID;
        private String salePrice;
        /**
         * Plain text with no range check, stored independently of discountPrice.
         */
        private String discountNumber;
        private String itemCode;
        private String discountPrice;
        private String realMoney;
        /**
         * Separate from id and itemCode. Each has its own accessors, and none is derived from
         * another.
         */
        private String itemID;
        private String itemName;
        private String cardDetailID;
        /**
         * Kept as a string, so sorting rows by it compares text unless callers parse it first.
         */
        private String sortID;
        private String name;
        private String comment;
        private String id;
        private String saleManID;
        private String amountMoney;
        private String saleQty;//数量
        /**
         * Returned raw by this row's getBizTag, unlike the outer bean's getBizTag.
         */
        private String bizTag;
        private String workerName;
        private String categoryID;

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        /**
         * Stores the value without checking it against externalSupplierName. The two are set
         * separately.
         */
        public void setExternalSupplierID(String externalSupplierID) {
            this.externalSupplierID = externalSupplierID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getWorkerID() {
            return workerID;
        }

        public void setWorkerID(String workerID) {
            this.workerID = workerID;
        }

        public String getSalePrice() {
            return salePrice;
        }

        /**
         * Changing the price leaves realMoney and amountMoney unchanged; they must be set on their
         * own.
         */
        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getRealMoney() {
            return realMoney;
        }

        /**
         * Stores the given text. The class does not recompute it from price, quantity or discount.
         */
        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getSaleQty() {
            return saleQty;
        }

        /**
         * Sets only saleQty. No money field of the row is recalculated.
         */
        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        /**
         * Returns the stored field directly, which may be null, without the outer class's
         * StringUtils mapping.
         */
        public String getBizTag() {
            return bizTag;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }
    }

    /**
     * One part on the order. It is static like the other row beans, so it needs no outer instance.
     */
    public static class BillPartDtailBean {
        /**
         * Has a getter but no setter in this class, so nothing here assigns it.
         */
        private String factoryCode;
        /**
         * Only a getter is declared, so no code in this class sets it.
         */
        private String erpID;
        private String servicePackID;
        /**
         * Read-only in this class. It is separate from saleQty and pickingQty, and none of the
         * three is derived from another.
         */
        private String qty;
        private String servicePackName;
        private String servicePackDetailID;
        private String saleManName;
        private String workerID;
        /**
         * Free text with no structure enforced here.
         */
        private String matchCarModel;
        private String discountPrice;
        private String billPartDetailID;
        private String realMoney;
        private String spec;
        /**
         * Stored as an unformatted string, with no link to pickingQty.
         */
        private String lastPickingTime;
        private String saleManID;
        private String id;
        private String amountMoney;
        private String goodsName;
        private String categoryID;
        private String brandName;
        private String salePrice;
        /**
         * Independent of saleQty and qty. Setting it changes no other field.
         */
        private String pickingQty;//历史领料数量
        private String discountNumber;
        private String goodsID;
        /**
         * Stored beside salePrice and discountPrice. No margin or total is computed from them
         * here.
         */
        private String costPrice;
        /**
         * A separate field from workerName: getWorkName and getWorkerName each read only their own
         * field.
         */
        private String workName;
        private String unit;
        private String cardDetailID;
        private String comment;
        private String name;
        private String sortID;
        private String goodsCode;
        private String saleQty;
        private String bizTag;
        private String workerName;

        /**
         * Returns null unless the field was filled by means other than a setter, since none is
         * declared.
         */
        public String getFactoryCode() {
            return factoryCode;
        }

        /**
         * Returns the field as is, which is null unless it was assigned without a setter.
         */
        public String getErpID() {
            return erpID;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        /**
         * Returns qty, which has no setter here. It is distinct from getSaleQty.
         */
        public String getQty() {
            return qty;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getWorkerID() {
            return workerID;
        }

        public void setWorkerID(String workerID) {
            this.workerID = workerID;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getBillPartDetailID() {
            return billPartDetailID;
        }

        public void setBillPartDetailID(String billPartDetailID) {
            this.billPartDetailID = billPartDetailID;
        }

        public String getRealMoney() {
            return realMoney;
        }

        /**
         * Stores the text, leaving salePrice, saleQty and discountNumber unchanged.
         */
        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getLastPickingTime() {
            return lastPickingTime;
        }

        public void setLastPickingTime(String lastPickingTime) {
            this.lastPickingTime = lastPickingTime;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Reads workName, not workerName.
         */
        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getSortID() {
            return sortID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored text as is, which may be null.
         */
        public String getPickingQty() {
            return pickingQty;
        }

        public void setPickingQty(String pickingQty) {
            this.pickingQty = pickingQty;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getSaleQty() {
            return saleQty;
        }

        /**
         * Updates only saleQty. qty and pickingQty keep their own values.
         */
        public void setSaleQty(String saleQty) {
            this.saleQty = saleQty;
        }

        public String getBizTag() {
            return bizTag;
        }

        /**
         * Stores the raw value. This bean's getBizTag returns it unchanged.
         */
        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getWorkerName() {
            return workerName;
        }

        /**
         * Writes workerName only. workName is left untouched.
         */
        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }

    /**
     * One surcharge row. Its money fields carry the same names as fields on the outer bean, but
     * this class never copies values between them.
     */
    public static class BillSurchargesBean {
        private String comment;
        private String createTime;
        private String id;
        /**
         * Stored as given. Nothing here checks that it matches the order that holds the row.
         */
        private String sheetID;
        private String shopID;
        private String sortID;
        /**
         * Kept apart from surchargesMoeny in this row and from the outer surchargesCostMoeny.
         */
        private String surchargesCostMoeny;
        private String surchargesID;
        private String surchargesMoeny;
        private String surchargesName;
        /**
         * A separate identifier from id and surchargesID. Each has its own accessors, and none is
         * derived from another.
         */
        private String unionID;

        public String getSurchargesID() {
            return surchargesID;
        }

        public void setSurchargesID(String surchargesID) {
            this.surchargesID = surchargesID;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getSurchargesMoeny() {
            return surchargesMoeny;
        }

        /**
         * Sets only this row's value. The outer bean's surchargesMoeny is not updated.
         */
        public void setSurchargesMoeny(String surchargesMoeny) {
            this.surchargesMoeny = surchargesMoeny;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }

        public void setSurchargesCostMoeny(String surchargesCostMoeny) {
            this.surchargesCostMoeny = surchargesCostMoeny;
        }

        public String getSurchargesName() {
            return surchargesName;
        }

        public void setSurchargesName(String surchargesName) {
            this.surchargesName = surchargesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Any text is accepted, with no date format checked.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSortID() {
            return sortID;
        }

        /**
         * Kept as a string, so any ordering done on it by callers is textual unless they parse it.
         */
        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public String getSheetID() {
            return sheetID;
        }

        public void setSheetID(String sheetID) {
            this.sheetID = sheetID;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopID() {
            return shopID;
        }

        /**
         * Stored as given, independent of sheetID and id.
         */
        public void setShopID(String shopID) {
            this.shopID = shopID;
        }
    }
}
