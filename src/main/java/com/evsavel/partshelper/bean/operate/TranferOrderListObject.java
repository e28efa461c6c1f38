/*
 * Describes one transfer-out order row. It pairs the outgoing storage and handler with the
 * receiving shop, storage and handler, and adds audit, void and inventory flags, a void comment, a
 * count and a sale-price total. All values are strings with getters only. Most getters pass the
 * raw field through StringUtils.getNullOrString, and the two totals use getNullOrStringNum
 * instead.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class TranferOrderListObject {
    /**
     * Returned as stored, without the StringUtils wrapping used by the other getters, so this
     * getter and getInStorageName can return null when the field was never filled.
     */
    public String getInHandlerName() {
        return InHandlerName;
    }

    public String getInStorageName() {
        return InStorageName;
    }

    public String getCode() {
        return StringUtils.getNullOrString(Code);
    }

    public String getShopName() {
        return StringUtils.getNullOrString(ShopName);
    }

    public String getIsInventory() {
        return StringUtils.getNullOrString(IsInventory);
    }

    public String getSheetTime() {
        return StringUtils.getNullOrString(SheetTime);
    }

    public String getOutStorageName() {
        return StringUtils.getNullOrString(OutStorageName);
    }

    public String getIsAudit() {
        return StringUtils.getNullOrString(IsAudit);
    }

    /**
     * The numeric totals, this one and TotalCount, use the Num variant of the helper, while the
     * text fields use the plain variant.
     */
    public String getTotalSalePrice() {
        return StringUtils.getNullOrStringNum(TotalSalePrice);
    }

    public String getInShopID() {
        return StringUtils.getNullOrString(InShopID);
    }

    public String getOutIsVoid() {
        return StringUtils.getNullOrString(OutIsVoid);
    }

    public String getTotalCount() {
        return StringUtils.getNullOrStringNum(TotalCount);
    }

    public String getOutVoidComment() {
        return StringUtils.getNullOrString(OutVoidComment);
    }

    public String getOutHandlerName() {
        return StringUtils.getNullOrString(OutHandlerName);
    }

    private String InHandlerName;//入库人
    private String InStorageName;//入库仓库
    private String Code;//出调单号
    private String ShopName;//入库门店
    private String IsInventory;//盘点单
    private String SheetTime;//出调时间
    private String OutStorageName;//出调仓库
    private String IsAudit;//审核
    private String TotalSalePrice;//销售金额
    private String InShopID;//入库门店ID
    private String OutIsVoid;//作废
    private String TotalCount;//数量
    private String OutVoidComment;//作废原因
    private String OutHandlerName;//出库人


}
