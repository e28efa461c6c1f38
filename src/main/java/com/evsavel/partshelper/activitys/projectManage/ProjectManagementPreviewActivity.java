/*
 * Fills a read-only preview screen from Intent extras alone. onCreate finds the views, getExtras
 * turns each extra into the text, visibility or picture rows of its view, and setListener lets the
 * title bar's back area close the screen. The views are looked up before super.onCreate, so the
 * fields are already set when the base class's onCreate runs. Optional rows, such as the member
 * purchase limit and the set-meal price, are hidden when their extras are empty.
 */
package com.evsavel.partshelper.activitys.projectManage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.util.List;

/**
 * 项目预览: shows a service project being created, from the form values passed in, the way its
 * details page will show it. Nothing is saved here.
 */
public class ProjectManagementPreviewActivity extends BaseActivity {

    MyTitleBar titleBar;
    LinearLayout layoutPreviewImages;
    TextView tvProjectName;
    TextView tvPrice;
    TextView tvProjectOriginalPrice;
    TextView tvVipBuyNum;
    TextView tvSetMealPrice;
    TextView tvServiceTime;
    TextView tvApplicableModels;
    TextView tvProjectDescribe;
    TextView tvRedPacketShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below; otherwise those lookups find
        // nothing.
        setContentView(R.layout.activity_project_management_preview);
        titleBar = findViewById(R.id.titleBar);
        layoutPreviewImages = findViewById(R.id.layout_preview_images);
        tvProjectName = findViewById(R.id.tv_project_name);
        tvPrice = findViewById(R.id.tv_price);
        tvProjectOriginalPrice = findViewById(R.id.tv_project_original_price);
        tvVipBuyNum = findViewById(R.id.tv_vip_buy_num);
        tvSetMealPrice = findViewById(R.id.tv_set_meal_price);
        tvServiceTime = findViewById(R.id.tv_service_time);
        tvApplicableModels = findViewById(R.id.tv_applicable_models);
        tvProjectDescribe = findViewById(R.id.tv_project_describe);
        tvRedPacketShare = findViewById(R.id.tv_red_packet_share);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // This is an unchecked cast: the extra is expected to hold a serialized list of
        // PictureBean. Without the extra, no picture rows are added.
        List<PictureBean> files = (List<PictureBean>) intent.getSerializableExtra("files");
        if (files != null) {
            // Picked pictures are local paths, kept ones are addresses; Glide loads both.
            for (PictureBean file : files) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each picture fills the width and is 200 dp tall, with 2 dp between rows; dp2px
                // converts these sizes into pixels for the current screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(200));
                params.bottomMargin = ConvertUtils.dp2px(2);
                layoutPreviewImages.addView(imageView, params);
                Glide.with(this).load(file.getPath()).into(imageView);
            }
        }
        tvProjectName.setText(intent.getStringExtra("name"));
        String price = intent.getStringExtra("price");
        String vipPrice = intent.getStringExtra("vipPrice");
        // As on the details page: a member price above 0 becomes the main price, with the price
        // struck through beside it.
        if (!StringUtils.isEmpty(vipPrice) && Double.parseDouble(DoubleUtil.format(vipPrice)) > 0) {
            // For example, with vipPrice "30" and price "50", the formatted 30 becomes the main
            // price and ¥ plus the formatted 50 is shown struck through. With vipPrice "0" or
            // empty, only the formatted 50 is shown and the second view is hidden.
            tvPrice.setText(DoubleUtil.format(vipPrice));
            tvProjectOriginalPrice.setVisibility(View.VISIBLE);
            tvProjectOriginalPrice.setText("¥" + DoubleUtil.format(price));
            // The strike flag is OR'ed into the existing paint flags, so the other flags already
            // set on the paint are kept.
            tvProjectOriginalPrice.getPaint().setFlags(tvProjectOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvPrice.setText(DoubleUtil.format(price));
            tvProjectOriginalPrice.setVisibility(View.GONE);
        }
        String vipBuyNum = intent.getStringExtra("vipBuyNum");
        // When the extra is empty the row is hidden. A limit of "2" reads 会员限购2个; the number is
        // shown as passed, not formatted.
        if (StringUtils.isEmpty(vipBuyNum)) {
            tvVipBuyNum.setVisibility(View.GONE);
        } else {
            tvVipBuyNum.setText("会员限购" + vipBuyNum + "个");
        }
        String setMealPrice = intent.getStringExtra("setMealPrice");
        String setMealNum = intent.getStringExtra("setMealNum");
        // The set-meal row needs both values and is hidden if either is empty. Price "200" with
        // count "5" reads 套餐价 ¥, then the formatted 200, then (含5次).
        if (StringUtils.isEmpty(setMealPrice) || StringUtils.isEmpty(setMealNum)) {
            tvSetMealPrice.setVisibility(View.GONE);
        } else {
            tvSetMealPrice.setText("套餐价 ¥" + DoubleUtil.format(setMealPrice) + "(含" + setMealNum + "次)");
        }
        String serviceTime = intent.getStringExtra("serviceTime");
        // "30" becomes 30分钟; an empty time leaves the text blank instead of showing the unit on
        // its own.
        tvServiceTime.setText(StringUtils.isEmpty(serviceTime) ? "" : serviceTime + "分钟");
        tvApplicableModels.setText(intent.getStringExtra("applyModle"));
        tvProjectDescribe.setText(intent.getStringExtra("projectDescribe"));
        // The boolean is checked first: when it is false, the type and amount are ignored and 无 is
        // shown.
        if (intent.getBooleanExtra("redPacketShare", false)) {
            String amount = intent.getStringExtra("redPacketShareAmount");
            // Type 1 is a fixed amount and type 2 a percentage, so amount "5" with type 2 reads
            // 固定比例: 5%. Any other type, including the default 0, leaves the text unchanged; the
            // amount is never formatted.
            switch (intent.getIntExtra("redPacketShareType", 0)) {
                case 1:
                    tvRedPacketShare.setText("固定金额: " + amount);
                    break;
                case 2:
                    tvRedPacketShare.setText("固定比例: " + amount + "%");
                    break;
            }
        } else {
            tvRedPacketShare.setText("无");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
