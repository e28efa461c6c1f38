/*
 * Wraps a page of InvoiceDocumentItemObject records with a total count kept as a string. setItems
 * keeps the caller's list reference, and TotalSize has no setter.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

public class InvoiceDocumentObject {

	private String TotalSize;
	private ArrayList<InvoiceDocumentItemObject> Items;

	public void setItems(ArrayList<InvoiceDocumentItemObject> items) {
		Items = items;
	}

	public ArrayList<InvoiceDocumentItemObject> getItems() {
		return Items;
	}

	public String getTotalSize() {
		return TotalSize;
	}
}
