/*
 * Binds one inspection sheet row showing the brand logo, date, plate, car model, worker and
 * pick-up name, a status label and up to two action texts. The sheet state picks the label and the
 * action texts. Both actions are registered as child clicks, so the screen's child-click listener
 * decides what each tap does from the row's state.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 检测页面
 */
public class OperateCheckListAdapter extends BaseQuickAdapter {

    public OperateCheckListAdapter() {
        super(R.layout.item_operate_check_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckListObject o = (OperateCheckListObject) item;
        ImageView brandLogoImg=helper.getView(R.id.img);
        CommonUtils.loadCheckCarImg(mContext,o.getBrandLogo(),brandLogoImg);
        // Empty car model or worker names show the placeholder text instead of a blank field.
        helper.setText(R.id.txt_date, o.getBillDate())
                .setText(R.id.txt_car_number, o.getPlateNumber())
                .setText(R.id.txt_car_info, StringUtils.isEmpty(o.getCarmodel())?"暂无":o.getCarmodel())
                .setText(R.id.txt_builders, !StringUtils.isEmpty(o.getWorkerName())?o.getWorkerName():"暂无")
                .setText(R.id.txt_user, o.getPickName());
        TextView statusTxt = helper.getView(R.id.txt_status);
        TextView click1Txt = helper.getView(R.id.txt_click1);
        TextView click2Txt = helper.getView(R.id.txt_click2);
        // getSheetState must be non-null. State "0" hides the first action, while "1" and every
        // other value show both actions with different texts.
        if (o.getSheetState().equals("0")) {
            statusTxt.setText("待检测");
            click1Txt.setVisibility(View.GONE);
            click2Txt.setText("录入报告");
        } else if (o.getSheetState().equals("1")) {
            statusTxt.setText("待施工");
            click1Txt.setVisibility(View.VISIBLE);
            click1Txt.setText("确认施工");
            click2Txt.setText("检测报告");
        } else {
            statusTxt.setText("已完工");
            click1Txt.setVisibility(View.VISIBLE);
            click1Txt.setText("开工单");
            click2Txt.setText("检测报告");
        }

        // Both actions report through the same child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.txt_click1);
        helper.addOnClickListener(R.id.txt_click2);
    }
}
