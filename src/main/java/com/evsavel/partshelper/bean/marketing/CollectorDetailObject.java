/*
 * Holds one collection record's detail: customer display fields, sign-in and audit states and
 * times, codes, item, plate and activity names, all read-only through getters.
 */
package com.evsavel.partshelper.bean.marketing;

public class CollectorDetailObject {

	private String wxNickName;
	private String mobilePhone;
	private String headImgurl;
	private String customerName;
	/**
	 * Both states start as "0", so a new object reports "0" for each until a filled value replaces
	 * it.
	 */
	private String signInState = "0";
	private String auditState = "0";
	private String signInTime;
	/**
	 * Java names are case-sensitive, so id and ID, read by getId and getID, are two separate
	 * fields that can hold different values.
	 */
	private String id;
	private String auditName;
	private String createTime;
	private String auditTime;
	private String Code;
	private String QrCode;
	private String ID;
	private String WriteoffState;
	private String ItemName;
	private String plateNumber;
	private String activityName;//活动名称

	public String getID() {
		return ID;
	}

	public String getWriteoffState() {
		return WriteoffState;
	}

	public String getQrCode() {
		return QrCode;
	}

	public String getCode() {
		return Code;
	}

	public String getItemName() {
		return ItemName;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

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

	public String getSignInState() {
		return signInState;
	}

	public String getAuditState() {
		return auditState;
	}

	public String getSignInTime() {
		return signInTime;
	}

	public String getId() {
		return id;
	}

	public String getAuditName() {
		return auditName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public String getActivityName() {return activityName;}
}
