/*
 * Shows transfer order rows with the bill code and a shortened sheet time, sale total, item count
 * and remark. The direction set through setType swaps which store, warehouse, handler and stock
 * states appear: "0" shows the outgoing side's view, with receiving store and outgoing warehouse,
 * and any other value shows the receiving side's.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.TranferOrderListObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransferOrderListAdapter extends BaseQuickAdapter
{
	/**
	 * Direction flag from setType; null or any value other than "0" selects the second layout
	 * branch.
	 */
	private String status;

	public TransferOrderListAdapter()
	{
		super(R.layout.item_transfer_order_list);
	}

	@Override
	protected void convert(BaseViewHolder holder, Object item)
	{
		TranferOrderListObject item1 = (TranferOrderListObject) item;
		// Stays blank when the sheet time fails to parse.
		String date = "";
		try
		{
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
			Date sdf3 = sdf1.parse(item1.getSheetTime());
			date = sdf.format(sdf3);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		holder.setText(R.id.txt_date, item1.getCode() + "     " + date)
				.setText(R.id.txt_total, "¥" + item1.getTotalSalePrice())
				.setText(R.id.txt_count, "x" + item1.getTotalCount())
				.setText(R.id.txt_remarks, StringUtils.isEmpty(item1.getOutVoidComment()) ? "备注：暂无" : "备注：" + item1.getOutVoidComment());

		// For "0", the first state is the outbound audit and the second the inbound inventory; "1"
		// means done for both.
		if ("0".equals(status))
		{
			holder.setText(R.id.txt_state1, "1".equals(item1.getIsAudit()) ? "已出库" : "未出库")
					.setText(R.id.txt_store, "调入门店：" + item1.getShopName())
					.setText(R.id.txt_state2, "1".equals(item1.getIsInventory()) ? "已入库" : "未入库")
					.setText(R.id.txt_warehouse, "调出仓库：" + item1.getOutStorageName())
					.setText(R.id.txt_user, "调出经手人：" + item1.getOutHandlerName());
		}
		else
		{
			// Mirror of the "0" branch: inbound state first, outbound second, with the receiving
			// warehouse and handler.
			holder.setText(R.id.txt_state1, "1".equals(item1.getIsInventory()) ? "已入库" : "未入库")
					.setText(R.id.txt_store, "调出门店：" + item1.getShopName())
					.setText(R.id.txt_state2, "1".equals(item1.getIsAudit()) ? "已出库" : "未出库")
					.setText(R.id.txt_warehouse, "调入仓库：" + item1.getInStorageName())
					.setText(R.id.txt_user, "调入经手人：" + item1.getInHandlerName());
		}
	}

	/**
	 * Must be called before rows bind; already bound rows keep their old layout until rebound.
	 */
	public void setType(String status)
	{
		this.status = status;
	}
}
