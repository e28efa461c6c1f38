/*
 * Describes one purchased goods line. Brand, spec, factory code and goods code go through
 * StringUtils.getNullOrString, and the two quantities through getNullOrStringNum. Id, unit and
 * goods name are returned as stored.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

public class OperatePurchaseLaidObject {

    private String id;
    private String GoodsName;
    private String Brand;
    private String Spec;
    private String FactoryCode;
    private String Unit;
    private String GoodsCode;
    private String PurchaseQty;
    private String PickingQty;
    /**
     * This is separate from PickingQty despite the similar name. It is the only field with a
     * setter, so it holds the value a caller edits, while PickingQty stays read-only.
     */
    private String pickQty;

    public String getPickQty() {
        return pickQty;
    }

    public void setPickQty(String pickQty) {
        this.pickQty = pickQty;
    }

    public String getBrand() {
        return StringUtils.getNullOrString(Brand);
    }

    public String getFactoryCode() {
        return StringUtils.getNullOrString(FactoryCode);
    }

    public String getGoodsCode() {
        return StringUtils.getNullOrString(GoodsCode);
    }

    /**
     * Quantity getters use getNullOrStringNum rather than getNullOrString, so numeric fields use a
     * different helper from the text fields.
     */
    public String getPickingQty() {
        return StringUtils.getNullOrStringNum(PickingQty);
    }

    public String getId() {
        return id;
    }

    public String getSpec() {
        return StringUtils.getNullOrString(Spec);
    }

    public String getUnit() {
        return Unit;
    }

    public String getPurchaseQty() {
        return StringUtils.getNullOrStringNum(PurchaseQty);
    }

    public String getGoodsName() {
        return GoodsName;
    }
}
