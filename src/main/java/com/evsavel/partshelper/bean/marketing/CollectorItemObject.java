/*
 * Holds one row of a collection list: customer display fields plus sign-in, audit and time values,
 * all read-only through getters.
 */
package com.evsavel.partshelper.bean.marketing;

public class CollectorItemObject {


	private String wxNickName;//微信昵称
	private String mobilePhone;//无法获取到微信时展示手机号
	private String headImgurl;//微信头像
	private String customerName;//用户真实名称

	/**
	 * Both states default to "0", so a row that never receives these values reads as not signed in
	 * and not audited.
	 */
	private String SignInState = "0";//0未签到,1已签到
	private String AuditState = "0";//0未审核,1已审核
	private String SignInTime;//签到时间
	private String id;//收集id
	private String AuditName;//审核人名
	/**
	 * Times are kept as raw Strings; this class does no formatting or parsing of them.
	 */
	private String CreateTime;//记录生成时间
	private String AuditTime;//审核时间
	private String ActivityName;//活动名称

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
		return SignInState;
	}

	public String getAuditState() {
		return AuditState;
	}

	public String getSignInTime() {
		return SignInTime;
	}

	public String getId() {
		return id;
	}

	public String getAuditName() {
		return AuditName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getAuditTime() {
		return AuditTime;
	}

	public String getActivityName() {return ActivityName;}
}
