/*
 * Shows the logo, name and description of one brand passed in through the Intent extra "bean".
 * getExtras reads the serializable brand object, initData fills the views from it, and setListener
 * makes the title bar's left area close the screen. The brand must be present before initData
 * runs, because initData dereferences it without a check.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * 商品分类品牌详情页
 */
public class MallGoodsBrandDetailsActivity extends BaseActivity {

    MyTitleBar titleBar;
    ImageView imgBrandDetailsLogo;
    TextView tvBrandName;
    TextView tvBrandNameInfo;

    private Intent mIntent;
    private MallCategoryBrandListBean.ListBean mBrandBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view bindings are set before super.onCreate, so the view fields are already
        // assigned when the base class's onCreate runs.
        setContentView(R.layout.activity_mall_goods_brand_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mBrandBean = (MallCategoryBrandListBean.ListBean) mIntent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        // One default icon covers all three Glide states: while loading (placeholder), after a
        // failed load (error) and when the image address is null (fallback).
        RequestOptions options = new RequestOptions();
        options.fallback(R.mipmap.goods_icon_default);
        options.error(R.mipmap.goods_icon_default);
        options.placeholder(R.mipmap.goods_icon_default);
        Glide.with(this).load(mBrandBean.getApp_img()).apply(options).into(imgBrandDetailsLogo);
        tvBrandName.setText(mBrandBean.getName_cn());
        String app_content = mBrandBean.getApp_content();

        // Longer descriptions get a two-character full-width indent
        StringBuilder stringBuilder = new StringBuilder();
        // The test uses the raw content length. A 30-character text is shown as 32 characters with
        // two U+3000 spaces in front, while a text of exactly 25 characters is shown unchanged.
        // Null content would throw here.
        if (mBrandBean.getApp_content().length() > 25) {
            stringBuilder.append("\u3000\u3000");
            stringBuilder.append(app_content);
        } else {
            stringBuilder.append(app_content);
        }
        tvBrandNameInfo.setText(stringBuilder);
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
