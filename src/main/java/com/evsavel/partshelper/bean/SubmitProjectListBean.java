/*
 * Carries one service-item line of a submission as mutable state, holding prices, discounts and
 * money as Strings like the goods line bean does. Fields are reached through plain getters and
 * setters that neither parse, validate nor default anything, so a null stays null. sortID is the
 * only primitive field and reads 0 until set.
 */
package com.evsavel.partshelper.bean;

public class SubmitProjectListBean {

	private String itemID;// 项目ID
	private String itemCode;// 项目编码
	private String bizTag;
	private String itemName;// 项目名称
	private String goodsName;// 商品名称
	/**
	 * Unit price, quantity and the money fields are text. The class computes none of them from the
	 * others, so the caller must keep them consistent.
	 */
	private String salePrice;// 单价
	private String saleQty;// 数量

	private String amountMoney;// 销售金额
	private String discountNumber;// 折扣率
	private String discountPrice;// 折扣金额
	private String realMoney;// 实际金额

	/**
	 * Being an int, an unset sort position reads as 0.
	 */
	private int sortID;// 项目排序
	private String comment;// 备注
	private String workName;// 指定技师
	private String workIds;// 指定技师ID
	private String saleManName;// 指定营业员
	private String saleManID;// 指定营业员ID
	/**
	 * The reference IDs below are stored as opaque Strings; no lookup or format check happens
	 * here.
	 */
	private String cardDetailID;// 次卡ID

	private String servicePackDetailID;// 套餐ID
	private String servicePackID;// 套餐编号
	private String servicePackName;// 套餐名称
	/**
	 * externalCostMoney, itemType and the two external supplier fields are set and read
	 * independently, and nothing ties the supplier name to its ID.
	 */
	private String externalCostMoney;// 外修毛收入
	private String itemType;             //项目来源类型
	private String externalSupplierName; //外修商家名称
	private String externalSupplierID; //外修商家ID

	public String getGoodsName() {
		return goodsName;
	}

	public String getExternalSupplierID() {
		return externalSupplierID;
	}

	/**
	 * Stores the supplier ID as given, without matching it to the stored supplier name.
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

	/**
	 * Accepts any text as the item type; no set of allowed values is enforced here.
	 */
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



	/**
	 * Sets only servicePackID; servicePackName and servicePackDetailID keep their previous values.
	 */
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



	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getBizTag() {
		return bizTag;
	}

	public void setBizTag(String bizTag) {
		this.bizTag = bizTag;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getSaleQty() {
		return saleQty;
	}

	public void setSaleQty(String saleQty) {
		// Stores the quantity text unchanged, so a value like "1.5" or "" is kept as is.
		this.saleQty = saleQty;
	}

	public String getAmountMoney() {
		return amountMoney;
	}

	public void setAmountMoney(String amountMoney) {
		this.amountMoney = amountMoney;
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

	public String getRealMoney() {
		return realMoney;
	}

	/**
	 * realMoney is stored as given and is not recomputed from amountMoney or discountPrice when
	 * those change.
	 */
	public void setRealMoney(String realMoney) {
		this.realMoney = realMoney;
	}

	public int getSortID() {
		return sortID;
	}

	/**
	 * Any int is accepted, including negatives and values repeated across lines.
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
