/*
 * Holds one payment line of a reversed settlement: amount, pay time and name, kept as read-only
 * strings and returned without normalisation.
 */
package com.evsavel.partshelper.bean.operate;

/**
 * 反结算支付明细列表记录
 */
public class OperateAntiSettlePayObject {
	private String money;
	private String payTime;
	private String name;

	public String getMoney() {
		return money;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getName() {
		return name;
	}

}
