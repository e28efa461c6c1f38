/*
 * Binds one service package per row: code and name, sale price, a struck-through original price, a
 * checkbox that mirrors isCheck and a collapsible section that lists the package's details through
 * OperateServicePackageDetailsAdapter. Taps on the right area and on the check area are registered
 * as child clicks for the owning screen. The row only reflects isCheck and isOpen as they stand at
 * bind time.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateServicePackageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 服务列表 Item
 */
public class OperateServicePackageListAdapter extends BaseQuickAdapter<OperateServicePackageListBean.ItemsBean, BaseViewHolder> {

    public OperateServicePackageListAdapter(int layoutResId, List<OperateServicePackageListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateServicePackageListBean.ItemsBean item) {
        helper.setText(R.id.tv_service_package_code_name, item.getPackCode() + " " + item.getPackName())
                .setText(R.id.tv_service_package_price, "¥" + item.getPackPrice());

        TextView tv_service_package_original_price = helper.getView(R.id.tv_service_package_original_price);
        tv_service_package_original_price.setText("¥" + item.getPackMoney());
        //添加删除线
        tv_service_package_original_price.getPaint().setFlags(tv_service_package_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 设置抗锯齿
        tv_service_package_original_price.getPaint().setAntiAlias(true);

        // Both branches set the checkbox explicitly so a recycled holder cannot keep the previous
        // row's state.
        if (item.isCheck()) {//是否选中
            helper.setChecked(R.id.cb_service_package_check, true);
        } else {
            helper.setChecked(R.id.cb_service_package_check, false);
        }

        helper.addOnClickListener(R.id.layout_service_package_right);
        helper.addOnClickListener(R.id.layout_service_package_check);

        LinearLayout layout_recyclerView = helper.getView(R.id.layout_recyclerView);
        ImageView img_state = helper.getView(R.id.img_state);
        // Each bind first resets the row to collapsed with a down arrow, then opens it only when
        // isOpen is true.
        layout_recyclerView.setVisibility(View.GONE);
        img_state.setBackgroundResource(R.mipmap.icon_arrow_graydown);
        if (item.isOpen()) {
            img_state.setBackgroundResource(R.mipmap.icon_arrow_grayup);
            layout_recyclerView.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);//包含关联项目商品
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        // A new details adapter is created on every bind over this item's getDetailsBeans(), even
        // while the section is hidden.
        OperateServicePackageDetailsAdapter adapter = new OperateServicePackageDetailsAdapter(R.layout.item_operate_service_package_details, item.getDetailsBeans());
        recyclerView.setAdapter(adapter);

    }

}
