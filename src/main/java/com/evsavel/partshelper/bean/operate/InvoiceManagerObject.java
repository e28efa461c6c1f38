/*
 * Wraps a page of InvoiceManagerItemObject rows with a total count kept as a string. Only the list
 * has a setter, and it stores the given reference as is.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class InvoiceManagerObject {

	private String TotalSize;
	private ArrayList<InvoiceManagerItemObject> Items;

	public void setItems(ArrayList<InvoiceManagerItemObject> items) {
		Items = items;
	}

	public ArrayList<InvoiceManagerItemObject> getItems() {
		return Items;
	}

	public String getTotalSize() {
		return TotalSize;
	}
}
