/*
 * Shows one row per insurance bill, with its title, a labelled order number, and a nested list of
 * its line items bound through InsuranceDetailItemAdapter. An arrow image toggles the nested list
 * between visible and gone. A second link opens SlidingBigPictureActivity with the bill's image
 * paths.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.bean.operate.InsuranceBillDetailObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class InsuranceDetailAdapter extends BaseQuickAdapter {

    public InsuranceDetailAdapter() {
        super(R.layout.item_insurance_detail);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final InsuranceBillDetailObject object = (InsuranceBillDetailObject) item;
        helper.setText(R.id.txt_title, object.getTitle())
                .setText(R.id.txt_sn, "保单号："+object.getOrderNo());
        final RecyclerView futureList =  helper.getView(R.id.list);
        // A fresh layout manager and adapter are created on every bind, so a recycled row never
        // shows the previous bill's items.
        futureList.setLayoutManager(new LinearLayoutManager(mContext));
        InsuranceDetailItemAdapter futureAdapter = new InsuranceDetailItemAdapter();
        futureList.setAdapter(futureAdapter);
        futureAdapter.setNewData(object.getInsuranceDetails());

        final ImageView img = helper.getView(R.id.img_open);
        // The list is reset to expanded on each bind, because a recycled row may have been
        // collapsed for another bill.
        futureList.setVisibility(View.VISIBLE);
        img.setRotation(0);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    // A collapsed list is marked by turning the arrow 180 degrees, and expanding
                    // turns it back to 0.
                    if (futureList.getVisibility() == View.VISIBLE) {
                        futureList.setVisibility(View.GONE);
                        img.setRotation(180);
                    } else {
                        futureList.setVisibility(View.VISIBLE);
                        img.setRotation(0);
                    }
                }
            }
        });

        helper.getView(R.id.txt_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                }else{
                    // An empty image string shows a short toast and opens nothing.
                    if (StringUtils.isEmpty(object.getInsuranceImg())){
                        ToastUtils.showShort("保单图片为空");
                        return;
                    }
                    // The bracket characters are stripped and the rest is split on commas. For
                    // example, "[a.jpg,b.jpg]" becomes "a.jpg,b.jpg" before splitting.
                    ArrayList<String> mList2 = CommonUtils.stringToList(object.getInsuranceImg().replace("[","").replace("]",""), ",");
                    Intent intent = new Intent(mContext, SlidingBigPictureActivity.class);
                    // The target activity receives the list under the extra key "imageList".
                    intent.putStringArrayListExtra("imageList", mList2);
                    mContext.startActivity(intent);
                }
            }
        });

    }

}
