/*
 * Shows a screen for sending a report to a car owner: car logo, plate and model, a QR code of the
 * url passed in, and a push button styled by whether the owner has linked WeChat. initData
 * requests the push details through weChatPresentation, and the result arrives in loadData as
 * "wechat". That result is stored in pushObject, which onClick later reads to decide whether
 * pushing is allowed. The push button chooses one of three presenter calls by the "type" extra,
 * and a "send" result shows a toast. The WeChat layout shares the same url as a WeChat link.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateCheckPushObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OperateCheckPushReportActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.title_view)
    MyTitleBar titleView;
    @BindView(R.id.img_car)
    ImageView carImg;
    @BindView(R.id.txt_car_number)
    TextView carNumberTxt;
    @BindView(R.id.txt_car_model)
    BorderTextView carInfoTxt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_push)
    TextView pushTxt;
    private String id;
    private String intentType;
    private String url;
    private OperateCheckPushObject pushObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_push_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Each extra is read only when present; a missing one leaves its field null.
        super.getBundleExtras(bundle);
        if(bundle.containsKey("id")){
            id=bundle.getString("id");
        }
        if(bundle.containsKey("url")){
            url=bundle.getString("url");
        }
        if(bundle.containsKey("type")){
            intentType=bundle.getString("type");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // The status bar is transparent and the window does not fit system windows, so the title
        // bar is pushed down by the status bar height to avoid being drawn under it.
        layoutParams.topMargin= ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);
        checkDetail();
    }

    private void checkDetail() {
        Map<String,Object> map=new HashMap<>();
        // The same id is put under "id", "sheetId" and "sheetID", and intentType is passed along
        // with the map.
        map.put("id",id);
        map.put("sheetId",id);
        map.put("sheetID",id);
        mvpPresenter.weChatPresentation(map,intentType);
    }

    @Override
    protected void setListener() {
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type){
            case "wechat":
                pushObject=(OperateCheckPushObject) data;
                CommonUtils.loadCheckCarImg(this,pushObject.getLogo(),carImg);
                carNumberTxt.setText(pushObject.getPlateNumber());
                carInfoTxt.setText(pushObject.getCarModel());
                // The QR code is a square whose side comes from the text_180dp dimension, and it
                // encodes url as given.
                int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.text_180dp);
                Bitmap qrCode = CodeCreator.createQRCode(url, dimensionPixelOffset, dimensionPixelOffset, null);
                img.setImageBitmap(qrCode);
                // A linked owner gets the blue, white-text button; otherwise the button is grey,
                // and onClick answers a tap with a hint instead of a push.
                if(pushObject.isBindWeChat()){
                    pushTxt.setBackgroundResource(R.drawable.shape_corner_5dp_3f90f7_bg);
                    pushTxt.setTextColor(getResources().getColor(R.color.white));
                }else{
                    pushTxt.setBackgroundResource(R.drawable.shape_corner_5dp_f4f5f7_bg);
                    pushTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
                }
                break;
            case "send":
                // Confirms a successful push ("推送成功").
                ToastUtils.showShort("推送成功");
                break;
        }
    }

    /**
     * Failures from either request are ignored without any message.
     */
    @Override
    public void loadFail(String msg, String type) {
    }

    @OnClick({R.id.txt_push,R.id.layout_wechat})
    public void onClick(View view){
        // Taps that NoDoubleClickUtils treats as repeats are dropped before any branch runs.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.txt_push:
                // Nothing happens before the "wechat" result has set pushObject.
                if(pushObject==null){
                    break;
                }
                if(pushObject.isBindWeChat()){
                    Map<String,Object> map=new HashMap<>();
                    // A null or empty type sends id and sheetId through sendWeChatPresentation;
                    // "check" sends only sheetID through pushWorkingReport; any other type sends
                    // sheetId through pushCompleteReport. For example, type "check" with id "A1"
                    // sends {sheetID: "A1"}.
                    if(StringUtils.isEmpty(intentType)){
                        map.put("id",id);
                        map.put("sheetId",id);
                        mvpPresenter.sendWeChatPresentation(map,intentType);
                    }else if(intentType.equals("check")){
                        map.put("sheetID",id);
                        mvpPresenter.pushWorkingReport(map);
                    }else{
                        map.put("sheetId",id);
                        mvpPresenter.pushCompleteReport(map);
                    }
                }else{
                    // Tells the user the owner has no linked WeChat and must scan the code once to
                    // get the report.
                    ToastUtils.showShort("该车主未关联微信，首次需要扫码获取报告");
                }
                break;
            case R.id.layout_wechat:
                CommonUtils.shareWX(this,1,"您收到一份检测单报告",url,"点击查看完整报告");
                break;
        }
    }
}
