/*
 * Wraps one page of collection rows: a total-size string, the row list and a customer info object.
 */
package com.evsavel.partshelper.bean.marketing;

import java.util.ArrayList;

public class CollectorListObject {

	private String TotalSize;
	private ArrayList<CollectorItemObject> Items;
	private CollectorCustomerObject customerInfo;

	/**
	 * Replaces only the list reference; TotalSize is left as it was and can disagree with the new
	 * list's size.
	 */
	public void setItems(ArrayList<CollectorItemObject> items) {
		Items = items;
	}

	public String getTotalSize() {
		return TotalSize;
	}

	public CollectorCustomerObject getCustomerInfo() {
		return customerInfo;
	}

	public ArrayList<CollectorItemObject> getItems() {
		return Items;
	}
}
