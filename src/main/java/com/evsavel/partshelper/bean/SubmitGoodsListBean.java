/*
 * Carries one goods line of a submission as plain mutable state. Every field is private and
 * reached only through a getter or setter that stores or returns the value as is, with no parsing,
 * range checks or defaults beyond Java's. Callers fill it field by field in any order. Two fields
 * are ints, and every other value, money and quantities included, stays text.
 */
package com.evsavel.partshelper.bean;

public class SubmitGoodsListBean {
	/**
	 * Identifiers and descriptive text are kept as String, and any value is accepted, including
	 * null or an empty string.
	 */
	private String goodsID;
	private String goodsCode;
	private String bizTag;
	private String goodsName;
	private String brand;
	private String spec;

	private String unit;

	/**
	 * Prices, discount values and the money fields below are Strings. Nothing here checks that
	 * they parse as numbers or agree with each other, so a reader must parse them and handle bad
	 * text itself.
	 */
	private String salePrice;
	private String discountNumber;
	private String discountPrice;

	private String cardDetailID;
	private String costPrice;
	private String saleQty;
	private String realMoney;
	private String amountMoney;

	/**
	 * Because this is an int, an unset sortID reads as 0 rather than null, and a reader cannot
	 * tell that apart from an explicit 0.
	 */
	private int sortID;
	private String comment;
	private String workName;
	private String workIds;
	private String saleManName;
	private String saleManID;
	/**
	 * The three servicePack fields are independent values; setting one does not clear or fill the
	 * others.
	 */
	private String servicePackDetailID;

	private String servicePackID;
	private String servicePackName;
	private String factoryCode;
	private String billPartDetailID;
	/**
	 * pickingQty is an int while saleQty is a String, so the two quantities need different
	 * handling: pickingQty defaults to 0 and saleQty to null.
	 */
	private int pickingQty;


	public void setFactoryCode(String factoryCode) {
		this.factoryCode = factoryCode;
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

	/**
	 * Returns 0 when setPickingQty has never been called.
	 */
	public int getPickingQty() {
		return pickingQty;
	}

	public void setPickingQty(int pickingQty) {
		this.pickingQty = pickingQty;
	}

	public String getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public String getBillPartDetailID() {
		return billPartDetailID;
	}

	public void setBillPartDetailID(String billPartDetailID) {
		this.billPartDetailID = billPartDetailID;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getBizTag() {
		return bizTag;
	}

	public void setBizTag(String bizTag) {
		this.bizTag = bizTag;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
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

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public String getSaleQty() {
		return saleQty;
	}

	/**
	 * Takes the quantity as text exactly as passed; no conversion to a number happens here.
	 */
	public void setSaleQty(String saleQty) {
		this.saleQty = saleQty;
	}

	public String getRealMoney() {
		return realMoney;
	}

	public void setRealMoney(String realMoney) {
		this.realMoney = realMoney;
	}

	public String getAmountMoney() {
		return amountMoney;
	}

	public void setAmountMoney(String amountMoney) {
		this.amountMoney = amountMoney;
	}

	public int getSortID() {
		return sortID;
	}

	/**
	 * Stores any int, negative values included; nothing here orders or renumbers other lines.
	 */
	public void setSortID(int sortID) {
		this.sortID = sortID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getWorkIds() {
		return workIds;
	}

	public void setWorkIds(String workIds) {
		this.workIds = workIds;
	}

	public String getSaleManName() {
		return saleManName;
	}

	public void setSaleManName(String saleManName) {
		this.saleManName = saleManName;
	}

	public String getCardDetailID() {
		return cardDetailID;
	}

	public void setCardDetailID(String cardDetailID) {
		this.cardDetailID = cardDetailID;
	}

	public String getSaleManID() {
		return saleManID;
	}

	public void setSaleManID(String saleManID) {
		this.saleManID = saleManID;
	}

}
