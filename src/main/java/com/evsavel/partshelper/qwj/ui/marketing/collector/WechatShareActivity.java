/*
 * Shows a share card built from the WechatShareObject passed as the 'data' extra: name, date
 * range, content, a picture, and a QR code image. The QR code is fetched from a server URL built
 * from the current user's ids and the object's ID. The save button, once file permission is
 * granted, renders the whole card layout to a bitmap and writes it to a file.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.WechatShareObject;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.FileUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * 微信分享
 */
public class WechatShareActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    MyTitleBar titleView;
    LinearLayout layout;
    ImageView img;
    ImageView codeImg;
    TextView titleTxt;
    TextView dateTxt;
    TextView contentTxt;

    /**
     * Starts as an empty object, so initData has something to read when no 'data' extra is passed.
     * A 'data' extra replaces it.
     */
    private WechatShareObject shareObject = new WechatShareObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collector_share);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("data")){
            shareObject = (WechatShareObject) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        titleTxt.setText(shareObject.getActivityName());
        // Each timestamp is cut to its first ten characters and the two parts are joined with '~'.
        // Both times must therefore be non-null and at least ten characters long.
        dateTxt.setText(shareObject.getStartTime().substring(0,10)+"~"+shareObject.getEndTime().substring(0,10));
        contentTxt.setText(shareObject.getActivityContent());
        Glide.with(this).load(shareObject.getImg()).into(img);
        // The QR image URL is RetrofitUtil.baseUrl plus the share path, with the user's union id,
        // user id and the share object's ID as goodsId. Glide loads the image directly from this
        // URL.
        String url=  RetrofitUtil.baseUrl + "openH5ShareQrCode/shareQrCode?path=pages/activity/jkDetail&bizType=2&unionId=" + ShareUtils.getUnionId() + "&uid=" + ShareUtils.getUserId() + "&goodsId=" + shareObject.getID();
        Glide.with(this).load(url).into(codeImg);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object result, String loadType) {
        // Both cases are empty. This screen shows only the data passed in and makes no presenter
        // requests.
        switch (loadType){
            case "detail":

                break;
            case "collerctor":
                break;
        }
    }

    @Override
    public void loadFail(String loadType, String msg) {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save:
                // After the file permission callback runs, the layout as it is currently drawn is
                // turned into a bitmap and saved. A null return from saveImageToFile is reported
                // to the user as a failed save.
                new PermissionsMangerUtils(context, "file", () -> {
                    if(FileUtils.saveImageToFile(WechatShareActivity.this, CommonUtils.viewToBitmap(layout)) != null){
                        ToastUtils.showShort("图片保存成功");
                    }else {
                        ToastUtils.showShort("图片保存失败，请重试");
                    }
                });
                break;
        }
    }
}
