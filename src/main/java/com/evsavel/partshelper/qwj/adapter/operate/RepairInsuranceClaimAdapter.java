/*
 * Binds insurance-claim records to list rows: insurer name, report number, adjuster, payee and the
 * claim money. Each field that is empty shows an empty value after its label, while empty money
 * shows "--" instead of a price.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RepairInsuranceClaimAdapter extends BaseQuickAdapter
{
	public RepairInsuranceClaimAdapter()
	{
		super(R.layout.item_repair_insurance_claim);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		/** 保险理赔 */
		InsuranceClaimObject detail = (InsuranceClaimObject) item;

		// Each label is written even when its value is empty, so the row keeps its layout; only
		// the money falls back to "--".
		holder.setText(R.id.txt_title, StringUtils.isEmpty(detail.getInsuranceCompanyName()) ? "" : detail.getInsuranceCompanyName())
				.setText(R.id.txt_report_number, "报案号：" + (StringUtils.isEmpty(detail.getReportNo()) ? "" : detail.getReportNo()))
				.setText(R.id.txt_report_adjuster, "定损员：" + (StringUtils.isEmpty(detail.getAppraisalName()) ? "" : detail.getAppraisalName()))
				.setText(R.id.txt_report_compensationName, "赔付对象：" + (StringUtils.isEmpty(detail.getCompensationName()) ? "" : detail.getCompensationName()))
				.setText(R.id.txt_price, StringUtils.isEmpty(detail.getMoney()) ? "--" : "¥" + detail.getMoney());
	}
}
