/*
 * Describes one payment-receiving account with its id, account id, name, title, default marker and
 * method type, all read-only through getters.
 */
package com.evsavel.partshelper.bean.mall;

public class CollectMoneyAccountObject {

	private String name;
	private String account_id;
	private String is_default;
	private String id;
	private String title;//标题，如银行标题或微信
	/**
	 * Kept as a String code, so callers compare text values rather than numbers.
	 */
	private String payment_method;//类型1.转账，2.微信

	public String getName() {
		return name;
	}

	public String getAccount_id() {
		return account_id;
	}

	public String getIs_default() {
		return is_default;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPayment_method() {
		return payment_method;
	}

}
