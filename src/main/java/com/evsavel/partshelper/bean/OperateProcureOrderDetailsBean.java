/*
 * Models the full detail of one purchase order: a header in PurchaseSheetBean, the goods lines as
 * a list of DetailListBean, and two payment lists whose element type is left open as List<?>. The
 * outer bean and both nested beans implement Serializable. Java serialization also needs every
 * object reachable through a non-transient field, list elements included, to be serializable when
 * written. Most accessors store and return raw strings, but a few getters pass the stored value
 * through StringUtils helpers, so what they return can differ from what was set.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class OperateProcureOrderDetailsBean implements Serializable {
    /**
     * Header of the order; null until setPurchaseSheet is called, so it must be set before callers
     * read header fields through it.
     */
    private PurchaseSheetBean purchaseSheet;
    /**
     * Declared as List<?>, so elements come back as Object and must be cast by the caller, and
     * nothing but null can be added through this type.
     */
    private List<?> payDetailList;
    /**
     * Goods lines of the order; the list reference is stored as given, not copied.
     */
    private List<DetailListBean> detailList;
    /**
     * Kept separate from payDetailList and also untyped; the bean does not relate the two lists,
     * so each is set and read on its own.
     */
    private List<?> payDetailByMethodList;

    public PurchaseSheetBean getPurchaseSheet() {
        return purchaseSheet;
    }

    public void setPurchaseSheet(PurchaseSheetBean purchaseSheet) {
        this.purchaseSheet = purchaseSheet;
    }

    public List<?> getPayDetailList() {
        return payDetailList;
    }

    public void setPayDetailList(List<?> payDetailList) {
        this.payDetailList = payDetailList;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public List<?> getPayDetailByMethodList() {
        return payDetailByMethodList;
    }

    public void setPayDetailByMethodList(List<?> payDetailByMethodList) {
        this.payDetailByMethodList = payDetailByMethodList;
    }

    /**
     * Header of one purchase order with supplier, buyer, payment, inventory and checkout data, all
     * held as strings. Only getStayInMoney and getAmountMoney pass their values through
     * StringUtils.getNullOrStringNum. Every other getter returns its field unchanged, so amounts
     * such as remainderMoney, checkoutMoney or recvedMoney come back null if never set.
     */
    public static class PurchaseSheetBean implements Serializable {
        private String operator; //操作人
        private String inventoryPerson; //盘点人
        /**
         * The type codes are kept as a String, so comparisons must be made against strings such as
         * "0", not integers.
         */
        private String purchaseType; //采购类型    0正常 1草稿 2驳回3作废
        private String buyName; //采购人
        private String lastPayeeName; //付款人
        private String logisticsCorp; //物流公司
        private String remainderMoney; //余额
        private String cashier; //收银员
        private String logisticsMoney; //运费
        private String inventoryTime; //盘点时间
        /**
         * Has a getter but no setter, so within this class it can only be filled by direct field
         * assignment, such as field-based deserialization; otherwise the helper in getStayInMoney
         * receives null.
         */
        private String stayInMoney; //挂账

        private String id;
        /**
         * Payable, paid, checkout, discount and remainder amounts are independent strings; the
         * bean derives none from another, so any balance has to be computed by the caller.
         */
        private String amountMoney;//应付款
        private String checkoutMoney; //结账
        private String recvedMoney; //已付款
        private String checkoutState;//结账状态

        private String discountMoney; //折扣金额
        /**
         * Times such as checkoutTime, createTime, purchaseTime and lastPayTime are plain strings;
         * the bean neither parses nor checks their format, so sorting or comparing them as dates
         * is left to callers.
         */
        private String checkoutTime; //结账时间
        private String taxRate; //税率
        private String operatorId; //操作人ID
        private String purchaseCode; //公司号
        private String createTime; //创建时间
        private String shopId; //档口ID
        /**
         * purchaseCode, invoiceCode and erpPurchaseCode are stored independently; none is derived
         * from another.
         */
        private String invoiceCode; //发票号
        private String erpPurchaseCode; //ERP单号
        private String lastPayComment; //上次付款备注
        private String sheetType; //类型
        private String inventoryState; //盘点状态
        private String supplierCode; //供应商代码
        private String supplierName; //供应商名称
        private String purchaseTime; //采购时间
        private String comment; //备注
        private String lastPayMethod; //上次付款方式
        private String lastPayTime; //上次付款时间
        /**
         * A string flag rather than a boolean, so callers compare with "1" or "0"; a null value
         * matches neither.
         */
        private String prStringTimes;//允许修改数1不允许，0允许
        private String contactor;//联系人
        private String contactorMobilePhone;//联系人电话
        /**
         * supplierId, supplierCode and supplierName are kept apart, so setting one does not update
         * the others.
         */
        private String supplierId;//供应商id
        private String unionId;

        /**
         * Returns the stored value after StringUtils.getNullOrStringNum, so the raw field is never
         * handed out directly.
         */
        public String getStayInMoney() {
            return StringUtils.getNullOrStringNum(stayInMoney);
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public void setPurchaseCode(String purchaseCode) {
            this.purchaseCode = purchaseCode;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getContactorMobilePhone() {
            return contactorMobilePhone;
        }

        public void setContactorMobilePhone(String contactorMobilePhone) {
            this.contactorMobilePhone = contactorMobilePhone;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public void setRecvedMoney(String recvedMoney) {
            this.recvedMoney = recvedMoney;
        }

        public String getSheetType() {
            return sheetType;
        }

        public void setSheetType(String sheetType) {
            this.sheetType = sheetType;
        }

        public String getInventoryState() {
            return inventoryState;
        }

        public void setInventoryState(String inventoryState) {
            this.inventoryState = inventoryState;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getCheckoutMoney() {
            return checkoutMoney;
        }

        public void setCheckoutMoney(String checkoutMoney) {
            this.checkoutMoney = checkoutMoney;
        }

        public String getPayComment() {
            return payComment;
        }

        public void setPayComment(String payComment) {
            this.payComment = payComment;
        }

        /**
         * Declared after its accessors, which has no effect in Java; it is a separate field from
         * lastPayComment, so setting one leaves the other unchanged.
         */
        private String payComment;

        public String getCheckoutState() {
            return checkoutState;
        }

        public void setCheckoutState(String checkoutState) {
            this.checkoutState = checkoutState;
        }


        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getInventoryPerson() {
            return inventoryPerson;
        }

        public void setInventoryPerson(String inventoryPerson) {
            this.inventoryPerson = inventoryPerson;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public void setLastPayeeName(String lastPayeeName) {
            this.lastPayeeName = lastPayeeName;
        }

        public String getLogisticsCorp() {
            return logisticsCorp;
        }

        public void setLogisticsCorp(String logisticsCorp) {
            this.logisticsCorp = logisticsCorp;
        }

        public String getRemainderMoney() {
            return remainderMoney;
        }

        public void setRemainderMoney(String remainderMoney) {
            this.remainderMoney = remainderMoney;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public String getLogisticsMoney() {
            return logisticsMoney;
        }

        public void setLogisticsMoney(String logisticsMoney) {
            this.logisticsMoney = logisticsMoney;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public void setInventoryTime(String inventoryTime) {
            this.inventoryTime = inventoryTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * A read may not equal the string passed to setAmountMoney, because the result comes from
         * StringUtils.getNullOrStringNum.
         */
        public String getAmountMoney() {
            return StringUtils.getNullOrStringNum(amountMoney);
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public String getCheckoutTime() {
            return checkoutTime;
        }

        public void setCheckoutTime(String checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getLastPayComment() {
            return lastPayComment;
        }

        public void setLastPayComment(String lastPayComment) {
            this.lastPayComment = lastPayComment;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getBuyName() {
            return buyName;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getErpPurchaseCode() {
            return erpPurchaseCode;
        }

        public void setErpPurchaseCode(String erpPurchaseCode) {
            this.erpPurchaseCode = erpPurchaseCode;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastPayMethod() {
            return lastPayMethod;
        }

        public void setLastPayMethod(String lastPayMethod) {
            this.lastPayMethod = lastPayMethod;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getPrStringTimes() {
            return prStringTimes;
        }

        public void setPrStringTimes(String prStringTimes) {
            this.prStringTimes = prStringTimes;
        }
    }

    /**
     * One goods line of the order. PurchaseID and purchaseId differ only in the case of their
     * names, and Java treats them as distinct fields with distinct accessors, getPurchaseID and
     * getPurchaseId, so calling the wrong one reads a different value.
     */
    public static class DetailListBean implements Serializable {
        /**
         * Distinct from purchaseId below, which has both a getter and a setter; this one can only
         * be filled by field-level assignment.
         */
        private String PurchaseID; //采购单ID
        private String PurchaseCode; //采购单号
        private String inTaxRate; //税率
        private String factoryCode; //工厂编码
        private String brandName; //品牌
        private String pickingQty; //拣货数
        private String unionId;//联盟ID
        private String originalPrice; //入库价
        private String purchaseId;//配件入库单明细ID
        private String matchCarModel;//配件适用车型
        /**
         * Stored raw by setCount but returned through StringUtils.getNullOrStringNum, so a read
         * can differ from what was set.
         */
        private String count;//关联订单数量
        private String matchPlateNumber;// 匹配车牌号
        private String purchasePrice;// 关联订单金额
        private String spec;//规格
        private String storageName;//配件仓库
        private String unit;//配件单位
        private String lastPurchasePrice;//上次采购价
        private String createTime;//配件入库单明细创建时间
        private String sortId;//汽车配件种类ID,
        private String comment;//配件入库单明细备注,
        private String location;//配件仓库名称,
        private String id;
        private String shopId;//档口ID,
        private String goodsCode;//配件编号,
        private String goodsName;//配件名称,
        private String storageId;//仓库ID,
        /**
         * Kept apart from this line's id and purchaseId, and readable only through its getter.
         */
        private String purchaseDetailID;//原配件入库单明细ID,
        /**
         * Capitalized unlike its neighbours; setCostPrice assigns it without this. because the
         * parameter costPrice differs in case.
         */
        private String CostPrice;//采购价;

        /**
         * PurchaseCode, purchaseDetailID, PurchaseID, pickingQty and inTaxRate have getters but no
         * setters here, so they can be read but must be filled through the fields directly, for
         * instance during deserialization.
         */
        public String getPurchaseCode() {
            return PurchaseCode;
        }

        public String getPurchaseDetailID() {
            return purchaseDetailID;
        }

        public String getPurchaseID() {
            return PurchaseID;
        }

        /**
         * Both quantity getters, this one and getCount, and getCostPrice go through
         * getNullOrStringNum, while prices such as originalPrice, purchasePrice and
         * lastPurchasePrice are returned raw.
         */
        public String getPickingQty() {
            return StringUtils.getNullOrStringNum(pickingQty);
        }

        public String getInTaxRate() {
            return inTaxRate;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public void setFactoryCode(String factoryCode) {
            this.factoryCode = factoryCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
        }

        public String getMatchCarModel() {
            return matchCarModel;
        }

        public void setMatchCarModel(String matchCarModel) {
            this.matchCarModel = matchCarModel;
        }

        public String getCount() {
            return StringUtils.getNullOrStringNum(count);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getMatchPlateNumber() {
            return matchPlateNumber;
        }

        public void setMatchPlateNumber(String matchPlateNumber) {
            this.matchPlateNumber = matchPlateNumber;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStorageName() {
            return storageName;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getLastPurchasePrice() {
            return lastPurchasePrice;
        }

        public void setLastPurchasePrice(String lastPurchasePrice) {
            this.lastPurchasePrice = lastPurchasePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Returned through StringUtils.getNullOrString, unlike storageName and storageId, which
         * are returned raw; the numeric helper used for quantities is not applied here.
         */
        public String getLocation() {
            return StringUtils.getNullOrString(location);
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        /**
         * setCostPrice stores the value unchanged and this getter is the only place the helper is
         * applied, so field reads and serialized copies keep the raw text.
         */
        public String getCostPrice() {
            return StringUtils.getNullOrStringNum(CostPrice);
        }

        public void setCostPrice(String costPrice) {
            CostPrice = costPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStorageId() {
            return storageId;
        }

        public void setStorageId(String storageId) {
            this.storageId = storageId;
        }
    }

}
