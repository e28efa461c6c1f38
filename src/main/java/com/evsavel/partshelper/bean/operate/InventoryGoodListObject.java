/*
 * Holds a page of InventoryGoodObject records with a total count kept as a string. Only the list
 * can be set, and setItems keeps the given reference as is.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 库存盘点详情
 */
public class InventoryGoodListObject {
	private String TotalSize;
	private ArrayList<InventoryGoodObject> Items;

	public void setItems(ArrayList<InventoryGoodObject> items) {
		Items = items;
	}

	public ArrayList<InventoryGoodObject> getItems() {
		return Items;
	}

	public String getTotalSize() {
		return TotalSize;
	}
}
