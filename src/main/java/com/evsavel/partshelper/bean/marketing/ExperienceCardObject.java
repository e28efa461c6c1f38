/*
 * Describes one experience card: sale settings, prices, times, media and sharing fields, and a
 * list of included items. Three getters return an empty string when StringUtils.isEmpty reports
 * the field empty, so their results can go straight into text; the other getters return the raw
 * value.
 */
package com.evsavel.partshelper.bean.marketing;

import com.evsavel.partshelper.utils.StringUtils;

import java.util.ArrayList;

public class ExperienceCardObject {

	private String buyMoney;
	private String explain;
	private String img;
	private String shareMoney;
	private String musicName;
	private String logoImg;//logo
	private String music;// 体验卡音乐
	private String shareContent;// 分享内容
	private String qrCodePhoto;// 群二维码图片

	private String startTime;
	private String endTime;
	private String isSell;
	private String maxBuyCount;
	private String price;
	private String name;
	private ArrayList<ItemBean> items;
	private String itemPrice;
	private String id;
	private String itemCount;
	/**
	 * Starts false and has no setter, so isDelete() returns false unless the field is filled from
	 * outside this class's methods.
	 */
	private boolean isDelete = false;

	public boolean isDelete() {
		return isDelete;
	}

	public String getExplain() {
		return explain;
	}

	public String getImg() {
		return img;
	}

	public String getShareMoney() {
		return shareMoney;
	}

	public String getBuyMoney() {
		return buyMoney;
	}

	public String getMusicName() {
		return musicName;
	}

	/**
	 * The StringUtils check here and in the two getters below decides between "" and the stored
	 * value; removing it would hand callers the stored value unchanged.
	 */
	public String getLogoImg() {
		return StringUtils.isEmpty(logoImg) ? "" : logoImg;
	}

	public String getMusic() {
		return music;
	}

	public String getShareContent() {
		return StringUtils.isEmpty(shareContent) ? "" : shareContent;
	}

	public String getQrCodePhoto() {
		return StringUtils.isEmpty(qrCodePhoto)? "" : qrCodePhoto;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getIsSell() {
		return isSell;
	}

	public String getMaxBuyCount() {
		return maxBuyCount;
	}

	public String getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public ArrayList<ItemBean> getItems() {
		return items;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public String getId() {
		return id;
	}

	public String getItemCount() {
		return itemCount;
	}


	/**
	 * A non-static inner class, so creating an ItemBean in Java code needs an enclosing
	 * ExperienceCardObject instance; its price is a double while the card's prices are Strings.
	 */
	public class ItemBean {
		private String ID;
		private String Name;
		private double Price;
		private String PhotoPath;

		public String getPhotoPath() {
			return PhotoPath;
		}

		public double getPrice() {
			return Price;
		}

		public String getID() {
			return ID;
		}

		public String getName() {
			return Name;
		}
	}
}
