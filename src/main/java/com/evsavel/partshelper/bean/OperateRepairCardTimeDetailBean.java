/*
 * Holds one record of values as plain mutable fields: a top-level set of String fields, an untyped
 * listCar slot, and two lists of nested records, each nested type being another flat holder of
 * Strings. Nothing is computed or checked; every getter returns exactly what the matching setter
 * last stored, or null when no setter has run, since Java object fields start as null. Callers
 * fill an instance through its setters and then read it back; the order of setter calls does not
 * matter because no setter reads or changes any other field.
 */
package com.evsavel.partshelper.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and a fresh instance
 * has every field null until set.
 */
public class OperateRepairCardTimeDetailBean {

    /**
     * Every scalar field here is a String, so values whose names suggest amounts, times or counts,
     * such as packPrice or createTime, are held as text; a caller that needs arithmetic or
     * ordering must parse them and handle null or malformed text itself.
     */
    private String unionID;
    private String code;
    private String applyShopID;
    /**
     * recvedMoney, packPrice and packMoney are independent fields; no value is derived from
     * another, so setting one never updates the others and keeping them consistent is the caller's
     * job.
     */
    private String recvedMoney;
    private String cardCode;
    private String shopName;
    private String buyShopID;
    private String customerName;
    private String packPrice;
    private String packID;
    private String payeeTime;
    private String saleName;
    private String payeeName;
    private String customerPhone;
    private String saleTime;
    private String packMoney;
    private String createTime;
    private String cardID;
    private String customerID;
    private String comment;
    private String id;
    private String packName;

    /**
     * Returns the listCar value typed as Object, so the caller has to check and cast it to
     * whatever concrete type was stored; a wrong cast fails with ClassCastException in the caller,
     * not here.
     */
    public Object getListCar() {
        return listCar;
    }

    public void setListCar(Object listCar) {
        this.listCar = listCar;
    }

    /**
     * Declared after its accessors; field position in a Java class does not matter to the methods
     * above, which refer to it by name.
     */
    private Object listCar;
    /**
     * The list is kept by reference: the getter hands back the same List object the setter
     * received, so adding to or clearing the returned list changes this bean's contents, and a
     * null that was set stays null.
     */
    private List<CardTimesBuyDetailListBean> cardTimesBuyDetailList;



    /**
     * Follows the same reference rules as cardTimesBuyDetailList; its entries are
     * PayMethodListBean instances defined at the end of this class.
     */
    private List<PayMethodListBean> payMethodList;

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getApplyShopID() {
        return applyShopID;
    }

    public void setApplyShopID(String applyShopID) {
        this.applyShopID = applyShopID;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public void setRecvedMoney(String recvedMoney) {
        this.recvedMoney = recvedMoney;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBuyShopID() {
        return buyShopID;
    }

    public void setBuyShopID(String buyShopID) {
        this.buyShopID = buyShopID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public String getPackID() {
        return packID;
    }

    public void setPackID(String packID) {
        this.packID = packID;
    }

    public String getPayeeTime() {
        return payeeTime;
    }

    public void setPayeeTime(String payeeTime) {
        this.payeeTime = payeeTime;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getPackMoney() {
        return packMoney;
    }

    public void setPackMoney(String packMoney) {
        this.packMoney = packMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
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

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Returns null when no list was set, so check for null before iterating.
     */
    public List<CardTimesBuyDetailListBean> getCardTimesBuyDetailList() {
        return cardTimesBuyDetailList;
    }

    /**
     * Replaces the whole list; no merge with earlier entries happens, and passing null discards
     * the previous list.
     */
    public void setCardTimesBuyDetailList(List<CardTimesBuyDetailListBean> cardTimesBuyDetailList) {
        this.cardTimesBuyDetailList = cardTimesBuyDetailList;
    }
    public List<PayMethodListBean> getPayMethodList() {
        return payMethodList;
    }

    /**
     * Like the other setters, this stores the argument as is, with no copy and no null or
     * emptiness check.
     */
    public void setPayMethodList(List<PayMethodListBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    /**
     * Static nested, so instances hold no reference to an outer OperateRepairCardTimeDetailBean
     * and can be created on their own. Several field names here (packID, cardID, customerID,
     * applyShopID, buyShopID, unionID) repeat those of the outer class, but nothing copies or
     * compares them; keeping the two levels consistent is up to whoever fills them.
     */
    public static class CardTimesBuyDetailListBean {

        private String packID;
        private String itemID;
        private String flowCode;
        private String cardID;
        private String id;
        /**
         * expireNumber, amountQty and totalQty are text like every field here; any relation among
         * them, such as one not exceeding another, is not enforced by this class.
         */
        private String expireNumber;
        private String unitPrice;
        private String goodsID;
        private String discountMoney;
        private String flowName;
        private String amountQty;
        /**
         * expireTime, createTime and lastTime are Strings, so comparing them with compareTo is a
         * character-by-character comparison that gives chronological order only if the text format
         * happens to sort that way.
         */
        private String expireTime;
        private String createTime;
        private String customerID;
        private String bizID;
        private String comment;
        private String packName;
        private String flowID;
        private String flowType;
        private String flowPrice;
        /**
         * sum, unitPrice, discountMoney, flowPrice and originalPrice are stored independently; sum
         * is not computed from the others, so changing unitPrice leaves sum as it was.
         */
        private String sum;
        private String workHours;
        private String bizCode;
        private String applyShopID;
        private String totalQty;
        private String originalPrice;
        private String unionID;
        private String lastTime;
        private String type;
        private String buyShopID;

        /**
         * The accessors below do not follow field declaration order; each one reads or writes only
         * its own field.
         */
        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(String totalQty) {
            this.totalQty = totalQty;
        }

        public String getApplyShopID() {
            return applyShopID;
        }

        public void setApplyShopID(String applyShopID) {
            this.applyShopID = applyShopID;
        }

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getBuyShopID() {
            return buyShopID;
        }

        public void setBuyShopID(String buyShopID) {
            this.buyShopID = buyShopID;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPackID() {
            return packID;
        }

        public void setPackID(String packID) {
            this.packID = packID;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpireNumber() {
            return expireNumber;
        }

        public void setExpireNumber(String expireNumber) {
            this.expireNumber = expireNumber;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getFlowName() {
            return flowName;
        }

        public void setFlowName(String flowName) {
            this.flowName = flowName;
        }

        public String getAmountQty() {
            return amountQty;
        }

        public void setAmountQty(String amountQty) {
            this.amountQty = amountQty;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getBizID() {
            return bizID;
        }

        public void setBizID(String bizID) {
            this.bizID = bizID;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public String getFlowID() {
            return flowID;
        }

        public void setFlowID(String flowID) {
            this.flowID = flowID;
        }

        public String getFlowType() {
            return flowType;
        }

        public void setFlowType(String flowType) {
            this.flowType = flowType;
        }

        public String getFlowPrice() {
            return flowPrice;
        }

        public void setFlowPrice(String flowPrice) {
            this.flowPrice = flowPrice;
        }
    }

    /**
     * Also static and flat; a list of these hangs off the outer bean through payMethodList, and
     * each entry carries its own cardID, customerID and unionID that are not tied to the outer
     * fields.
     */
    public static class PayMethodListBean {

        private String unionID;
        private String payTime;
        private String cardCode;
        private String discountMoney;
        private String operatorName;
        private String payeeName;
        private String payType;
        /**
         * payMoney, cardMoney and discountMoney are separate texts and no total across entries is
         * kept, so a caller summing payMoney over payMethodList must parse each value and decide
         * how to treat null, for example treating entries of "30" and null as 30 or rejecting the
         * list.
         */
        private String payMoney;
        private String cardMoney;
        private String createTime;
        /**
         * payType and payMethod are two distinct fields; neither setter updates the other.
         */
        private String payMethod;
        private String cardID;
        private String customerID;
        private String sheetID;
        private String comment;
        private String id;
        private String shopID;
        private String payCode;

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(String cardMoney) {
            this.cardMoney = cardMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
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

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getPayCode() {
            return payCode;
        }

        /**
         * Like every setter in this class, it returns nothing and accepts null or empty text
         * without complaint.
         */
        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }
    }
}
