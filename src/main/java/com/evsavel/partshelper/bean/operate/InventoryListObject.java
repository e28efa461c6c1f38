/*
 * Wraps a page of InventoryItemObject rows with a total count kept as a string. setItems keeps the
 * caller's list reference, and TotalSize has no setter.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 库存盘点列表
 */
public class InventoryListObject {

	private String TotalSize;
	private ArrayList<InventoryItemObject> Items;

	public void setItems(ArrayList<InventoryItemObject> items) {
		Items = items;
	}

	public String getTotalSize() {
		return TotalSize;
	}

	public ArrayList<InventoryItemObject> getItems() {
		return Items;
	}

}
