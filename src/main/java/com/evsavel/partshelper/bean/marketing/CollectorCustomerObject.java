/*
 * Holds one customer's display details (nickname, phone, avatar address and real name), exposed
 * read-only through getters.
 */
package com.evsavel.partshelper.bean.marketing;

public class CollectorCustomerObject {

	private String wxNickName;
	private String mobilePhone;
	private String headImgurl;
	private String customerName;

	public String getWxNickName() {
		return wxNickName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getHeadImgurl() {
		return headImgurl;
	}

	public String getCustomerName() {
		return customerName;
	}

}
