/*
 * Binds each project-management detail to its list row: the item name and item code joined by two
 * spaces, the required work hours, and the total price after a yuan sign.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProjectManageDetailObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProjectManageAdapter extends BaseQuickAdapter
{
	public ProjectManageAdapter()
	{
		super(R.layout.item_project_manage);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		// The cast is unchecked, so the list must hold only ProjectManageDetailObject; both
		// numbers go through CommonUtils.getNumber before display.
		ProjectManageDetailObject detail = (ProjectManageDetailObject) item;
		/** 项目管理 */
		holder.setText(R.id.txt_name, detail.getItemName() + "  " + detail.getItemCode())
				.setText(R.id.txt_count, "所需工时：" + CommonUtils.getNumber(detail.getWorkHours()))
				.setText(R.id.txt_price, "¥" + CommonUtils.getNumber(detail.getTotalPrice()));
	}
}
