/*
 * Binds one row per unfinished order. The shared fields are written into both the order layout and
 * the sales layout, and each field falls back to "none yet" text when empty. sheetType then picks
 * which layout is shown and which helper names the state: 1 is repair, 3 is wash, and anything
 * else is sales. Each helper checks payState first, so a payState of 2 always shows settled.
 * Finally, Glide loads the brand logo into a 35dp square, using a default car icon while loading,
 * on error and for a null URL.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateUnCheckObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnCheclOutOrderAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    /*
    * 布局适配器
    * */
    public UnCheclOutOrderAdapter() {
        super(R.layout.item_operate_work_order_repair);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        OperateUnCheckObject operateUnCheckObject = (OperateUnCheckObject) item;
        /*通用部分处理*/
        helper.setText(R.id.item_tv_work_order_repair_time, StringUtils.isEmpty(operateUnCheckObject.getBillDate()) ? "暂无" : operateUnCheckObject.getBillDate().substring(0,16));
        helper.setText(R.id.item_tv_work_order_repair_carNumber, StringUtils.isEmpty(operateUnCheckObject.getPlateNumber()) ? "暂无" : operateUnCheckObject.getPlateNumber());
        helper.setText(R.id.item_tv_work_order_repair_amount, StringUtils.isEmpty(operateUnCheckObject.getRecvedMoney()) ? "暂无" : "¥ " + operateUnCheckObject.getRecvedMoney());
        helper.setText(R.id.item_tv_work_order_repair_carModel, StringUtils.isEmpty(operateUnCheckObject.getCarModel()) ? "暂无" : operateUnCheckObject.getCarModel());
        helper.setText(R.id.item_tv_work_order_repair_number, StringUtils.isEmpty(operateUnCheckObject.getCode()) ? "暂无" : operateUnCheckObject.getCode());
        helper.setText(R.id.item_tv_work_order_repair_businessType, StringUtils.isEmpty(operateUnCheckObject.getBizTag()) ? "暂无" : operateUnCheckObject.getBizTag());
        helper.setText(R.id.item_tv_work_order_repair_builder, StringUtils.isEmpty(operateUnCheckObject.getWorkName()) ? "暂无" : operateUnCheckObject.getWorkName());
        helper.setText(R.id.item_tv_work_order_repair_receiver, StringUtils.isEmpty(operateUnCheckObject.getPickName()) ? "暂无" : operateUnCheckObject.getPickName());
        /*销售单独特处理*/
        helper.setText(R.id.item_tv_work_order_sale_customer_name,StringUtils.isEmpty(operateUnCheckObject.getCustomerName())?"暂无":operateUnCheckObject.getCustomerName());
        helper.setText(R.id.item_tv_work_order_sale_amount, StringUtils.isEmpty(operateUnCheckObject.getRecvedMoney()) ? "暂无" : "¥ " + operateUnCheckObject.getRecvedMoney());
        helper.setText(R.id.item_tv_work_order_sale_number, StringUtils.isEmpty(operateUnCheckObject.getCode()) ? "暂无" : operateUnCheckObject.getCode());
        helper.setText(R.id.item_tv_work_order_sale_receiver, StringUtils.isEmpty(operateUnCheckObject.getPickName()) ? "暂无" : operateUnCheckObject.getPickName());


        LinearLayout layoutOrder = (LinearLayout)helper.getView(R.id.layout_order);
        LinearLayout layoutSales = (LinearLayout)helper.getView(R.id.layout_sales);
        TextView state = (TextView)helper.getView(R.id.item_tv_work_order_repair_state);
        // Both layouts are hidden first so that a recycled row never shows both; exactly one is
        // made visible below.
        layoutOrder.setVisibility(View.GONE);
        layoutSales.setVisibility(View.GONE);
        if(operateUnCheckObject.getSheetType()==1){
            layoutOrder.setVisibility(View.VISIBLE);
            loadRepairStatus(operateUnCheckObject,state);
        }else if(operateUnCheckObject.getSheetType() == 3){
            layoutOrder.setVisibility(View.VISIBLE);
            loadWashStatus(operateUnCheckObject,state);
        }else{
            layoutSales.setVisibility(View.VISIBLE);
            loadSalesStatus(operateUnCheckObject,state);
        }


        // override with a single value sets both width and height to 35dp converted to pixels.
        RequestOptions option = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)//占位符，正在加载时的显示图
                .error(R.mipmap.icon_car_def2)//加载出错显示的图
                .fallback(R.mipmap.icon_car_def2);//URL为空显示的图
        Glide.with(mContext)
                .load(operateUnCheckObject.getBrandLogo())
                .apply(option)
                .into(((ImageView)helper.getView(R.id.item_tv_work_order_repair_logo)));
    }



    /**
     * Sales states: 0 not reviewed, 1 in progress, 2 reviewed, 3 quality checked, 4 voided. Any
     * other code leaves the previous text on a recycled view.
     */
    private void loadSalesStatus(OperateUnCheckObject operateUnCheckObject,TextView state){
        if(operateUnCheckObject.getPayState() == 2){
            state.setText("已结算");
            return;
        }
        switch (operateUnCheckObject.getSheetState()){
            case 0://未审核
                state.setText("未审核");
                break;
            case 1://施工
                state.setText("施工中");
                break;
            case 2://已审核
                state.setText("已审核");
                break;
            case 3://已质检
                state.setText("已质检");
                break;
            case 4://已作废
                state.setText("已作废");
                break;
        }
    }



    /**
     * Wash states differ from repair only at 0 (saved) and 1 (dispatched). Codes 2 to 4 read the
     * same as repair.
     */
    private void loadWashStatus(OperateUnCheckObject operateUnCheckObject,TextView state){
        if(operateUnCheckObject.getPayState() == 2){
            state.setText("已结算");
            return;
        }
        switch (operateUnCheckObject.getSheetState()){
            case 0:
                state.setText("已保存");
                break;
            case 1:
                state.setText("已派工");
                break;
            case 2:
                state.setText("已完工");
                break;
            case 3://已质检
                state.setText("已质检");
                break;
            case 4://已作废
                state.setText("已作废");
                break;
        }
    }
    /*维修单判断状态*/
    private void loadRepairStatus(OperateUnCheckObject operateUnCheckObject,TextView state){
        if(operateUnCheckObject.getPayState() == 2){
            state.setText("已结算");
            return;
        }
        switch (operateUnCheckObject.getSheetState()){
            case 0:
                state.setText("待施工");
                break;
            case 1:
                state.setText("施工中");
                break;
            case 2:
                state.setText("已完工");
                break;
            case 3:
                state.setText("已质检");
                break;
            case 4://已作废
                state.setText("已作废");
                break;
        }
    }

}
