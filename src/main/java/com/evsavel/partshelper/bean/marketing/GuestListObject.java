/*
 * Wraps one page of guest activity records: a total-size string and the record list, which
 * setItems can replace.
 */
package com.evsavel.partshelper.bean.marketing;

import java.util.ArrayList;

public class GuestListObject {

	private String TotalSize;
	private ArrayList<GuestItemObject> Items;

	public void setItems(ArrayList<GuestItemObject> items) {
		Items = items;
	}

	public ArrayList<GuestItemObject> getItems() {
		return Items;
	}

	public String getTotalSize() {
		return TotalSize;
	}
}
