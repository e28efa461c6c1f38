/*
 * Shows a full-screen page whose status bar is made transparent, with the title bar pushed down
 * below it. Tapping the log area opens ExpandRewardInfoActivity. Tapping the join image builds a
 * link containing the shop id and opens a WeChat share popup for it. Both taps go through the
 * shared double-click guard.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.wxapi.WXShare;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 *  @desc   拓展赏金
 */
public class ExpandRewardActivity extends BaseActivity {

    // 视图由 ExpandRewardActivity_ViewBinding 绑定
    MyTitleBar titleBar;
    ImageView imgExpandRewardJoin;
    ImageView imgExpandRewardLog;
    LinearLayout layoutImgExpandRewardLog;

    public static IWXAPI api;
    private String urlPath = "http://shop.example/#/createShop?" + ShareUtils.getShopId() + "&isTg=1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expand_reward);
        super.onCreate(savedInstanceState);

       // Called after super.onCreate. With a transparent status bar and fitsSystemWindows(false),
       // content draws under the status bar, which initData makes up for.
       ImmersionBar.with(this).transparentStatusBar() //透明状态栏
               .fitsSystemWindows(false)
               .keyboardEnable(false)  // 不处理软键盘与底部输入框冲突
               .statusBarDarkFont(true) // 状态栏字体是深色
               .autoDarkModeEnable(true)// 自动状态栏字体变色
               .init();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // The cast needs titleBar's parent to be a RelativeLayout. The top margin is the status
        // bar height in pixels, plus 10dp converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(10);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutImgExpandRewardLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(ExpandRewardActivity.this,ExpandRewardInfoActivity.class));
            }
        });

        imgExpandRewardJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // For shop id 42 this gives shareUrl + "createShop?shopId=42&isTg=1", so the link
                // depends on the base URL in RetrofitUtil.
                String path = RetrofitUtil.shareUrl+"createShop?"+"shopId="+ShareUtils.getShopId()+"&isTg=1";
                WXShare wxShare = new WXShare();
                // The link, the two promotional strings and the mipmap image are passed to the
                // share popup, shown over this activity.
                wxShare.showPopup(ExpandRewardActivity.this, true, -1, path, "我发现一款店铺管理、营销的好产品。", "强烈推荐，赶快来看看吧~", R.mipmap.wx_pic_hong);
                wxShare.setGenerateGson();
            }
        });
    }
}
