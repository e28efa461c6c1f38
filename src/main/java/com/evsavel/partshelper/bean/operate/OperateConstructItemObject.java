/*
 * Describes one work item on a construction order: work and item names, goods name, station, two
 * pairs of before and after image values, and a selection flag. Every field has a setter and a
 * getter that store and return it unchanged, so the object is filled and read one field at a time.
 */
package com.evsavel.partshelper.bean.operate;

import java.io.Serializable;

/**
 * 施工单的项目列表
 */
public class OperateConstructItemObject implements Serializable {
	private String workName;
	private String itemName;
	private String id;
	private String goodsName;
	/**
	 * The list image fields and the single image fields are independent pairs. Setting imgAfter
	 * does not change listAfterImg, and the same holds for the before pair.
	 */
	private String listAfterImg;
	private String listBeforeImg;
	private String imgAfter;
	private String imgBefore;
	private String itemStation;
	/**
	 * Defaults to false, and only setCheck changes it. Because it is not transient, it is part of
	 * the serialized state.
	 */
	private boolean isCheck;

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setListAfterImg(String listAfterImg) {
		this.listAfterImg = listAfterImg;
	}

	public void setListBeforeImg(String listBeforeImg) {
		this.listBeforeImg = listBeforeImg;
	}

	public void setItemStation(String itemStation) {
		this.itemStation = itemStation;
	}

	public String getListAfterImg() {
		return listAfterImg;
	}

	public String getListBeforeImg() {
		return listBeforeImg;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getImgAfter() {
		return imgAfter;
	}

	public void setImgAfter(String imgAfter) {
		this.imgAfter = imgAfter;
	}

	public void setImgBefore(String imgBefore) {
		this.imgBefore = imgBefore;
	}

	public String getImgBefore() {
		return imgBefore;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getWorkName() {
		return workName;
	}

	public String getItemName() {
		return itemName;
	}

	public String getId() {
		return id;
	}

	public String getItemStation() {
		return itemStation;
	}

	public boolean isCheck() {
		return isCheck;
	}

}
