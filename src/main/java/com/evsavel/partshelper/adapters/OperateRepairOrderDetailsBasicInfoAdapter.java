/*
 * Renders the basic-info key/value rows of a repair-order detail page in one of three layouts
 * chosen from the row's content. A value containing ",采购单" shows the text before that marker with
 * an inventory-state label. A key naming a linked repair or inspection order shows the order
 * number with tap targets. Every other row is a plain key/value pair. A final check blanks a zero
 * tax rate.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//维修单详情,基本信息
public class OperateRepairOrderDetailsBasicInfoAdapter extends BaseQuickAdapter<OperateRepairOrderDetailsInfoBean, BaseViewHolder> {

    public OperateRepairOrderDetailsBasicInfoAdapter(int layoutResId, List<OperateRepairOrderDetailsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderDetailsInfoBean item) {

        helper.setText(R.id.item_tv_basic_info_key, item.getKey());
        helper.setText(R.id.item_tv_basic_info_value, item.getValue());
        // Both layouts are hidden first, and each branch below then shows only the one it needs,
        // so a recycled row drops its previous layout.
        helper.setGone(R.id.layout1, false);
        helper.setGone(R.id.layout2, false);

        //状态
        if (item.getValue() != null && item.getValue().contains(",采购单")) {
            helper.setGone(R.id.layout1, true);

            // Example: for "PO123,采购单2", the marker sits at index 5, so the shown value is
            // "PO123". The last character is "2", which maps to "部分入库".
            int i = item.getValue().indexOf(",采购单");
            helper.setText(R.id.item_tv_basic_info_value, item.getValue().substring(0, i));

            //获取最后一个值
            String s = item.getValue().substring(item.getValue().length() - 1);
            // Only codes 0 to 3 are mapped here. Any other final character leaves the state text
            // unchanged.
            switch (s) {
                case "0":
                    helper.setText(R.id.item_tv_basic_info_state, "已保存");
                    break;
                case "1":
                    helper.setText(R.id.item_tv_basic_info_state, "全部入库");
                    break;
                case "2":
                    helper.setText(R.id.item_tv_basic_info_state, "部分入库");
                    break;
                case "3":
                    helper.setText(R.id.item_tv_basic_info_state, "已作废");
                    break;
                default:
                    break;
            }

            // setGone with true makes the view visible in this adapter library, so the state label
            // appears only on purchase-order rows.
            helper.setGone(R.id.item_tv_basic_info_state, true);
        }

        //关联维修单 ,关联检测单
        else if ((item.getKey() != null && item.getKey().contains("关联维修单")) || item.getKey().contains("关联检测单")) {
            helper.setGone(R.id.layout2, true);
            // The copy button is visible only when there is an order number to copy.
            helper.setGone(R.id.txt_copy,!StringUtils.isEmpty(item.getValue()));
            helper.setText(R.id.txt_ordersn,item.getValue());
            // Both the order number and the copy button report clicks through the item-child-click
            // listener.
            helper.addOnClickListener(R.id.txt_ordersn);
            helper.addOnClickListener(R.id.txt_copy);
        }
        else {
            // The state label is hidden explicitly because this view may have shown it for a
            // purchase-order row before.
            helper.setGone(R.id.layout1, true);
            helper.setGone(R.id.item_tv_basic_info_state, false);
        }
        //################### 将税率的值处理一下 ########################
        if (item.getKey().equals("税率（‰）") && item.getValue().equals("0")) {
            // This runs after all three branches and overrides their text. The key "税率（‰）" with
            // value "0" shows as empty instead of "0".
            helper.setText(R.id.item_tv_basic_info_value, "");
        }

    }
}
