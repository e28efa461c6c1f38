/*
 * Groups a payment-check task: a nested task of the same type, a count object, two lists of order
 * rows, and summary strings for the bill.
 */
package com.evsavel.partshelper.bean.mall;

import com.evsavel.partshelper.bean.TotalObject;

import java.util.ArrayList;

public class CheckPaymentObject{
	/**
	 * The type refers to itself, so the task's own fields can be carried one level down; the field
	 * stays null unless it is filled.
	 */
	private CheckPaymentObject task;//回款任务
	private TotalObject count;
	private ArrayList<CheckPaymentListObject> list;

	private String order_sn;//账单编号

	private String actual_total_amount;//：实际总货款

	private String is_check;//：2待确认 ，3已确认，4已回款，5驳回

	private String receivables_way;//： 支付方式（1全款 2信贷期）

	private String purchase_org_name;//采购经销商名称

	private String receivables_way_name;//付款方式名称

	/**
	 * Kept apart from list: setList replaces only list, and order_list has no setter.
	 */
	private ArrayList<CheckPaymentListObject> order_list;

	public CheckPaymentObject getTask() {
		return task;
	}

	public String getReceivables_way() {
		return receivables_way;
	}

	public void setList(ArrayList<CheckPaymentListObject> list) {
		this.list = list;
	}

	public String getActual_total_amount() {
		return actual_total_amount;
	}

	public String getIs_check() {
		return is_check;
	}

	public ArrayList<CheckPaymentListObject> getOrder_list() {
		return order_list;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getReceivables_way_name() {
		return receivables_way_name;
	}

	public String getPurchase_org_name() {
		return purchase_org_name;
	}

	public ArrayList<CheckPaymentListObject> getList() {
		return list;
	}

	public TotalObject getCount() {
		return count;
	}

}
