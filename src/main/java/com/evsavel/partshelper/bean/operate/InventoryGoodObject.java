/*
 * Describes one goods line on a stock-take sheet: identity, codes, price and brand fields, plus
 * book, counted and shortage quantities, all held as strings. Setters exist only for the fields a
 * caller fills when building a line, such as the IDs, name, spec, prices, quantity, location and
 * the two counted values. All other fields are read-only here. getQty and getCount are the only
 * getters that normalise their values.
 */
package com.evsavel.partshelper.bean.operate;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * 盘点商品单详情列表记录
 */
public class InventoryGoodObject implements Serializable {
	private String GoodsName;
	private String GoodsID;
	private String ID;
	private String UnionID;
	private String ShopID;
	private String stockTakeDetailID;
	private String Qty;
	private String FactoryCode;
	private String GoodsCode;
	private String Spec;
	private String CostPrice;
	private String BrandName;
	/**
	 * Starts at "0" rather than null, so a new line reports zero counted until setCount is called.
	 * Passing null to setCount removes that default, and getCount then passes null to
	 * StringUtils.getNullOrStringNum.
	 */
	private String count = "0";// 实盘
	/**
	 * Also starts at "0", but getPcCount returns it raw. After setPcCount(null), getPcCount
	 * returns null.
	 */
	private String pcCount = "0";// 实盘
	private String Comment;
	private String SortID;
	private String CreateTime;
	private String StorageID;
	private String ShortQty;
	private String FShortQty;// 盈亏
	private String ShortMoney;
	private String ShortMoneyBigD;
	private String originalPrice;
	private String Unit;
	private String newCostPrice;
	private String newQty;
	/**
	 * Read-only and separate from count and pcCount. Setting those two leaves this field
	 * unchanged.
	 */
	private String ActuralQty;//実盘
	private String BookQty;
	private String MatchCarModel;
	private String Location;
	private String StorageName;
	private String locationName;
	private String SheetID;
	private String SalePrice1;

	/**
	 * Location has a setter but locationName does not. They are separate fields, so setting one
	 * leaves the other as it was.
	 */
	public void setLocation(String location) {
		Location = location;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getLocation() {
		return Location;
	}

	public void setGoodsID(String goodsID) {
		GoodsID = goodsID;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public void setSalePrice1(String salePrice1) {
		SalePrice1 = salePrice1;
	}

	public String getMatchCarModel() {
		return MatchCarModel;
	}

	public String getSalePrice1() {
		return SalePrice1;
	}

	public String getFactoryCode() {
		return FactoryCode;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public void setUnionID(String unionID) {
		UnionID = unionID;
	}

	public void setShopID(String shopID) {
		ShopID = shopID;
	}

	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public void setSpec(String spec) {
		Spec = spec;
	}

	public void setCostPrice(String costPrice) {
		CostPrice = costPrice;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setPcCount(String pcCount) {
		this.pcCount = pcCount;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setQty(String qty) {
		Qty = qty;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getSheetID() {
		return SheetID;
	}

	public String getNewCostPrice() {
		return newCostPrice;
	}

	public String getGoodsCode() {
		return GoodsCode;
	}

	public String getUnit() {
		return Unit;
	}

	public String getNewQty() {
		return newQty;
	}

	public String getBrandName() {
		return BrandName;
	}

	public String getPcCount() {
		return pcCount;
	}

	public String getStorageName() {
		return StorageName;
	}

	public String getShortQty() {
		return ShortQty;
	}

	/**
	 * Passes Qty through StringUtils.getNullOrStringNum. getShortQty, getBookQty and
	 * getActuralQty, by contrast, return their fields raw.
	 */
	public String getQty() {
		return StringUtils.getNullOrStringNum(Qty);
	}

	public String getID() {
		return ID;
	}

	public String getCostPrice() {
		return CostPrice;
	}

	public String getGoodsID() {
		return GoodsID;
	}

	public String getStockTakeDetailID() {
		return stockTakeDetailID;
	}

	public String getComment() {
		return Comment;
	}

	public String getFShortQty() {
		return FShortQty;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getUnionID() {
		return UnionID;
	}

	/**
	 * Passes count through StringUtils.getNullOrStringNum, so both the "0" default and any value
	 * given to setCount go through that helper first.
	 */
	public String getCount() {
		return StringUtils.getNullOrStringNum(count);
	}

	public String getSortID() {
		return SortID;
	}

	public String getShortMoney() {
		return ShortMoney;
	}

	public String getStorageID() {
		return StorageID;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public String getActuralQty() {
		return ActuralQty;
	}

	public String getShortMoneyBigD() {
		return ShortMoneyBigD;
	}

	public String getSpec() {
		return Spec;
	}

	public String getShopID() {
		return ShopID;
	}

	public String getBookQty() {
		return BookQty;
	}
}
