/*
 * Groups the payment options for a parts order: three PartsMallMoneyObject sources (balance,
 * credit and bank), a business user id, two flag strings and a credit info object. Each money
 * source carries its own availability flag, chosen method, amounts and list of method items. The
 * class only stores and returns these values and performs no payment logic.
 */
package com.evsavel.partshelper.bean;

import java.util.ArrayList;

/**
 * 配件商城 – 支付配件订单，包括balance，credit，bank_way
 */

public class PartsMallPayObject {
	private PartsMallMoneyObject balance;//余额
	private PartsMallMoneyObject credit;//信用
	private PartsMallMoneyObject bank_way;//银行
	private String biz_user_id;//商家的唯一id
	/**
	 * Read-only here, like is_promotion and customer_credit_info: there is no setter, so the value
	 * has to arrive from outside this class's methods.
	 */
	private String is_intergral;
	private String is_promotion;
	private PartsBillInfoObject customer_credit_info;


	public String getIs_intergral() {
		return is_intergral;
	}

	public String getIs_promotion() {
		return is_promotion;
	}

	public PartsBillInfoObject getCustomer_credit_info() {
		return customer_credit_info;
	}

	public void setBiz_user_id(String biz_user_id) {
		this.biz_user_id = biz_user_id;
	}

	public void setBalance(PartsMallMoneyObject balance) {
		this.balance = balance;
	}

	public void setCredit(PartsMallMoneyObject credit) {
		this.credit = credit;
	}

	public void setBank_way(PartsMallMoneyObject bank_way) {
		this.bank_way = bank_way;
	}

	public String getBiz_user_id() {
		return biz_user_id;
	}

	public PartsMallMoneyObject getBalance() {
		return balance;
	}

	public PartsMallMoneyObject getCredit() {
		return credit;
	}

	public PartsMallMoneyObject getBank_way() {
		return bank_way;
	}

	/**
	 * Static nested, so instances are built without an outer PartsMallPayObject. Its money values
	 * are strings and are never compared or summed here.
	 */
	public static class PartsMallMoneyObject{
		private String pay_type;//-0:不能用1:可用
		private String pay_method;//-用户选中的支付方式
		private String available_money;//-可用额度
		private String pay_money;//-选中支付过的额度
		/**
		 * Stored and returned by reference, not copied, so edits through the getter change this
		 * object.
		 */
		private ArrayList<PartsMallMoneyItemObject> pay_methodArr;//-支付方式
		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}
		public void setPay_method(String pay_method) {
			this.pay_method = pay_method;
		}
		public void setAvailable_money(String available_money) {
			this.available_money = available_money;
		}
		public void setPay_money(String pay_money) {
			this.pay_money = pay_money;
		}
		public void setPay_methodArr(
				ArrayList<PartsMallMoneyItemObject> pay_methodArr) {
			this.pay_methodArr = pay_methodArr;
		}
		public String getPay_type() {
			return pay_type;
		}
		public String getPay_method() {
			return pay_method;
		}
		public String getAvailable_money() {
			return available_money;
		}
		public String getPay_money() {
			return pay_money;
		}
		public ArrayList<PartsMallMoneyItemObject> getPay_methodArr() {
			return pay_methodArr;
		}

	}

	/**
	 * Not static, unlike PartsMallMoneyObject, so creating one with new requires an enclosing
	 * PartsMallPayObject instance. It has only getters.
	 */
	public class PartsMallMoneyItemObject{
		private String id;
		private String name;
		private String payment_method;
		public String getPayment_method() {
			return payment_method;
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
	}

}
