/*
 * Shows the current user's name and shop name, plus a QR code image that Glide loads from a server
 * URL built from the stored shop and user ids. The isWxMinV2 intent extra, which is false when
 * absent, selects a second endpoint that also carries the union id.
 */
package com.evsavel.partshelper.activitys.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class UserQRCodeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;

    // 用于选择显示相应的二维码
    private boolean isWxMinV2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_code);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getExtras() {
        isWxMinV2 = getIntent().getBooleanExtra("isWxMinV2", false);
    }


    @Override
    protected void initData() {
        tvShopName.setText(ShareUtils.getShopName());
        tvUserName.setText(ShareUtils.getUserName());

        // Default URL: for example, shopId 12 and userId 7 give a query ending in
        // type=user&shopId=12&userId=7. Values are joined exactly as ShareUtils returns them.
        String url = RetrofitUtil.baseUrl + "createQrCode?type=user&shopId=" + ShareUtils.getShopId() + "&userId=" + ShareUtils.getUserId();

        // Replaces the default URL when the extra was true; this endpoint names the user id
        // parameter uid instead of userId.
        if (isWxMinV2) {
            url = RetrofitUtil.baseUrl + "openH5ShareQrCode/userShareQrCode?unionId=" + ShareUtils.getUnionId() +
                    "&shopId=" + ShareUtils.getShopId() +
                    "&uid=" + ShareUtils.getUserId();
        }

        // Glide fetches the image off the main thread and sets it on imgQrCode when the load
        // finishes.
        Glide.with(this).load(url).into(imgQrCode);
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
