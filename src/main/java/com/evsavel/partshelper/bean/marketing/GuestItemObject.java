/*
 * Describes one guest activity record: activity, shop and customer display fields, state codes,
 * times, a share link and image addresses, plus an in-memory bitmap. The sign-in, creation and
 * audit time getters return an empty string when StringUtils.isEmpty reports the value empty, so
 * views can show them directly; the other getters return raw values.
 */
package com.evsavel.partshelper.bean.marketing;

import android.graphics.Bitmap;

import com.evsavel.partshelper.utils.StringUtils;

import java.io.Serializable;

/**
 * Being Serializable, an instance can be written and restored with Java serialization; every field
 * except bitmap is a String.
 */
public class GuestItemObject implements Serializable {
	private String ID;              //活动Id
	private String ActivityName;    //活动名称
	private String ActivityContent;    //活动内容
	private String   CustomerUnitName;       //门店名称：
	private String   CreateTime;             //创建时间：
	private String MobilePhone;             //手机号：
	private String HeadImgurl;              //头像：
	private String WxNickName;              //微信昵称
	private String WxContent;               //微信内容
	private String PlateNumber;             //车牌号：<仅在客户名称显示>
	private String   type;                   //状态：1-进行中，0-已结束
	private String   SignInTime;             //签到时间：-001=未签到，其他-已签到
	private String AuditTime;               //核销时间：-001=未签到，其他-已签到
	private String   CustomerName;           //客户实际名称
	private String SignInState;             //签到状态：1=已签到，0=未签到
	private String AuditState;              //审核状态：1=已审核，0=未审核
	private String shareUrl;              // 分享链接
	private String QrName;              //来自展架名
	private String StartTime;
	private String EndTime;

	private String mainImg;
	private String wxImg;

	/**
	 * The same path is also a field of GuestDetailObject; this copy is independent of that one.
	 */
	private String qrInShopPath;        //入会二维码地址

	/**
	 * transient keeps the Bitmap out of serialization, so a restored copy returns null from
	 * getBitmap until setBitmap is called again.
	 */
	private transient Bitmap bitmap;

	public String getQrInShopPath() {
		return qrInShopPath;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getWxImg() {
		return wxImg;
	}

	public String getWxContent() {
		return WxContent;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getActivityContent() {
		return ActivityContent;
	}

	public String getID() {
		return ID;
	}

	public String getEndTime() {
		return EndTime;
	}

	public String getStartTime() {
		return StartTime;
	}

	public String getShareUrl() {return shareUrl;}

	public String getActivityName() {
		return ActivityName;
	}

	public String getType() {
		return type;
	}

	/**
	 * StringUtils.isEmpty chooses between "" and the stored value, so whatever it treats as empty
	 * comes back as "".
	 */
	public String getSignInTime() {
		return StringUtils.isEmpty(SignInTime) ? "" : SignInTime;
	}

	public String getPlateNumber() {
		return PlateNumber;
	}

	public String getWxNickName() {
		return WxNickName;
	}

	public String getCreateTime() {
		return StringUtils.isEmpty(CreateTime) ? "" : CreateTime;
	}

	public String getHeadImgurl() {
		return HeadImgurl;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public String getQrName() {
		return QrName;
	}

	public String getAuditTime() {
		return StringUtils.isEmpty(AuditTime) ? "" : AuditTime;
	}

	public String getCustomerUnitName() {
		return CustomerUnitName;
	}

	public String getCustomerName() {
		return CustomerName;
	}

	public String getSignInState() {
		return SignInState;
	}

	public String getAuditState() {
		return AuditState;
	}
}
