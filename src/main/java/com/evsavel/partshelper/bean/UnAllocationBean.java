/*
 * Holds one int count, noUsersCustomer, which reads 0 until set.
 */
package com.evsavel.partshelper.bean;

public class UnAllocationBean {

	private int   noUsersCustomer;

	public int getNoUsersCustomer() {
		return noUsersCustomer;
	}

	public void setNoUsersCustomer(int noUsersCustomer) {
		this.noUsersCustomer = noUsersCustomer;
	}




}
