/*
 * Holds one row of a stock-take sheet list as read-only strings: code, storage, operator, audit
 * and time fields, plus shortage and profit totals. Its 19 fields match those of
 * InventoryDetailInfoObject one for one, but with capitalised names. Unlike that class, it returns
 * ShortMoney and ProfitMoney without normalising them, and it is not Serializable.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 库存盘点列表
 */
public class InventoryItemObject {

	/**
	 * No field in this class has a setter, so each one stays null unless written directly.
	 */
	private String __row_number__;
	private String Comment;
	private String OperatorName;
	private String CreateTime;
	private String UnionID;
	private String AuditName;
	private String OperatorID;
	private String ShortMoney;
	private String StorageID;
	private String Code;
	private String InventoryState;
	private String StorageName;
	private String ShortQty;
	private String AuditTime;
	private String ProfitQty;
	private String ID;
	private String StockTakeTime;
	private String ProfitMoney;
	private String ShopID;

	public String getComment() {
		return Comment;
	}

	public String getOperatorName() {
		return OperatorName;
	}

	public String get__row_number__() {
		return __row_number__;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getUnionID() {
		return UnionID;
	}

	public String getAuditName() {
		return AuditName;
	}

	public String getOperatorID() {
		return OperatorID;
	}

	/**
	 * Returned raw, so an unfilled value comes back as null.
	 * InventoryDetailInfoObject.getShortMoney, by contrast, passes its value through a helper.
	 */
	public String getShortMoney() {
		return ShortMoney;
	}

	public String getStorageID() {
		return StorageID;
	}

	public String getCode() {
		return Code;
	}

	public String getInventoryState() {
		return InventoryState;
	}

	public String getStorageName() {
		return StorageName;
	}

	public String getShortQty() {
		return ShortQty;
	}

	public String getAuditTime() {
		return AuditTime;
	}

	public String getProfitQty() {
		return ProfitQty;
	}

	public String getID() {
		return ID;
	}

	public String getStockTakeTime() {
		return StockTakeTime;
	}

	public String getProfitMoney() {
		return ProfitMoney;
	}

	public String getShopID() {
		return ShopID;
	}
}
