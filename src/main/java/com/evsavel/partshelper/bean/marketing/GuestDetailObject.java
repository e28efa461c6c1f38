/*
 * Bundles a guest activity's in-shop QR path, its activity item and its count summary, all
 * read-only through getters.
 */
package com.evsavel.partshelper.bean.marketing;

public class GuestDetailObject {

	private String qrInShopPath;        //入会二维码地址
	private GuestItemObject marketingCollecting;
	private GuestDetailCountObject other;

	public String getQrInShopPath() {
		return qrInShopPath;
	}

	public GuestItemObject getMarketingCollecting() {
		return marketingCollecting;
	}

	public GuestDetailCountObject getOther() {
		return other;
	}
}
