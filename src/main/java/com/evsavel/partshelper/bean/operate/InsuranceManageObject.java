/*
 * Holds one page of insurance policy records: a total count kept as a string and a list of
 * InsuranceManageItemObject entries. Each entry is a read-only set of string fields about a
 * policy, its car, its customer, its dates and its money totals. Only the list has a setter.
 * TotalSize and every item field have no setter, so they keep null unless something outside these
 * methods writes them.
 */
package com.evsavel.partshelper.bean.operate;

import java.util.ArrayList;

/**
 * 保险单管理
 */
public class InsuranceManageObject {
	/**
	 * Kept as a string rather than a number, so callers must parse it themselves.
	 */
	private String TotalSize;
	private ArrayList<InsuranceManageItemObject> Items;

	/**
	 * Stores the caller's list reference as given, so later changes to that list show through
	 * getItems.
	 */
	public void setItems(ArrayList<InsuranceManageItemObject> items) {
		Items = items;
	}

	public String getTotalSize() {
		return TotalSize;
	}

	public ArrayList<InsuranceManageItemObject> getItems() {
		return Items;
	}
	
	/**
	 * This is an inner class, not a static nested one, so creating an entry with new needs an
	 * enclosing InsuranceManageObject instance.
	 */
	public class InsuranceManageItemObject {
		private String sheetState;

		private String comment;
		private String customerName;
		private String sheetCode;	
		private String beInsuredName;
		private String beInsuredPhone;
		private String id;
		private String plateNumber;	
		private String brandLogo;	
		private String carModel;	
		private String vin;	
		private String insuredDate;	
		private String effectiveDate;	
		private String dueDate;	
		private String billDate;	
		private String insuranceCompanyName;	
		private String salesName;
		private String mobilePhone;
		/**
		 * Every money total is a string returned unchanged. No getter in this class normalises
		 * them, so null values reach the caller as null.
		 */
		private String businessMoneyTotal;	
		private String insuranceMoneyTotal;	
		private String carID;	
		private String carMoneyTotal;	
		private String customerID;	
		private String realMoneyTotal;	
		private String totalDiscountMoney;
		public String getBeInsuredPhone() {
			return beInsuredPhone;
		}
		public String getBeInsuredName() {
			return beInsuredName;
		}
		public String getCarMoneyTotal() {
			return carMoneyTotal;
		}
		public String getSheetState() {
			return sheetState;
		}
		public String getSheetCode() {
			return sheetCode;
		}
		public String getDueDate() {
			return dueDate;
		}
		public String getRealMoneyTotal() {
			return realMoneyTotal;
		}
		public String getBillDate() {
			return billDate;
		}
		public String getPlateNumber() {
			return plateNumber;
		}
		public String getCustomerName() {
			return customerName;
		}
		public String getInsuranceCompanyName() {
			return insuranceCompanyName;
		}
		public String getCarID() {
			return carID;
		}
		public String getMobilePhone() {
			return mobilePhone;
		}
		public String getSalesName() {
			return salesName;
		}
		public String getBusinessMoneyTotal() {
			return businessMoneyTotal;
		}
		public String getInsuranceMoneyTotal() {
			return insuranceMoneyTotal;
		}
		public String getCustomerID() {
			return customerID;
		}
		public String getTotalDiscountMoney() {
			return totalDiscountMoney;
		}
		public String getComment() {
			return comment;
		}
		public String getVin() {
			return vin;
		}
		public String getId() {
			return id;
		}
		public String getInsuredDate() {
			return insuredDate;
		}
		public String getBrandLogo() {
			return brandLogo;
		}
		public String getEffectiveDate() {
			return effectiveDate;
		}
		public String getCarModel() {
			return carModel;
		}
	}
}
