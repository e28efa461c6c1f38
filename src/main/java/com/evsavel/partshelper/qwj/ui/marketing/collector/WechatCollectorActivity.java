/*
 * Runs the coupon write-off screen, where the user types a coupon code or scans one with the
 * camera. Codes from both sources are routed by intentType. A non-empty intentType sends the code
 * straight to the Europe service, and on success the app opens EuropeWechatCollectorActivity.
 * Otherwise the presenter looks the code up, and loadData receives the result as 'detail'. A valid
 * code that is not yet written off opens a confirm dialog. Confirming asks the presenter to write
 * it off, and loadData's 'collerctor' case then shows the success message.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.CollectorDetailObject;
import com.evsavel.partshelper.bean.operate.EuropeWechatCollectorObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.EuropeRetrofitUtil;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.WechatCollectorDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信核销
 */
public class WechatCollectorActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    /**
     * These view fields are filled by WechatCollectorActivity_ViewBinding using layout ids. They
     * are null before that binding runs and again after unbind.
     */
    MyTitleBar titleView;
    TextView hintTxt;
    EditText telEdt;
    TextView enquireTxt;

    /**
     * Taken from the 'orderId' extra and sent with every lookup, as 'id' on the presenter path and
     * as 'sheetID' on the Europe path. It stays null when the extra is absent.
     */
    private String orderId;
    /**
     * Only whether this is empty matters: any non-empty 'type' extra routes codes to
     * europeWechatCollectorDetail, and a missing or empty one routes them to collector.
     */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so anything the base class looks up
        // during its own onCreate finds this layout's views.
        setContentView(R.layout.activity_collector_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("orderId")){
            orderId = extras.getString("orderId");
        }
        if(extras.containsKey("type")){
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        // The shared layout activity_collector_home is relabelled here for coupon-code entry, and
        // the title bar's right area is hidden.
        titleView.setRightLayoutVisibility(View.GONE);
        titleView.setTitle("核销");

        hintTxt.setText("或输入券码");
        telEdt.setHint("请输入券码");
        enquireTxt.setText("查询");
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
        switch (loadType){
            case "detail":
                CollectorDetailObject collectorDetailObject = (CollectorDetailObject) result;
                // A null result, or one with an empty ID, counts as not found, and no dialog
                // opens.
                if(collectorDetailObject == null || StringUtils.isEmpty(collectorDetailObject.getID())){
                    ToastUtils.showShort("未查询到该券码");
                    return;
                }
                // Write-off state "3" is reported as already written off, which ends the flow
                // before the dialog.
                if(collectorDetailObject.getWriteoffState().equals("3")){
                    ToastUtils.showShort("该券码已核销");
                    return;
                }
                // Confirming sends only this coupon's ID, under 'ids', to wechatCollector, and the
                // 'collerctor' case below shows the success message.
                new WechatCollectorDialog(this, collectorDetailObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String loadType) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("ids", collectorDetailObject.getID());
                        mvpPresenter.wechatCollector(params);
                    }
                });
                break;
            case "collerctor":
                showTextDialog("核销成功");
                break;
        }
    }

    @Override
    public void loadFail(String loadType, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the scanner started in onClick. The scanned text is read from
        // 'codedContent' and routed by intentType, the same way a typed code is.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("codedContent");
                if(!StringUtils.isEmpty(intentType)){
                    europeWechatCollectorDetail(code);
                }else{
                    collector(code);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

    public void onClick(View v) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener the binding class
        // installs.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.img_scan:
                // The scanner starts only after the camera permission callback runs. The
                // ZxingConfig with setORCode(true) travels under 'zxingConfig'.
                new PermissionsMangerUtils(context, "camera", () -> {
                    Intent intent = new Intent(WechatCollectorActivity.this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setORCode(true);
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 10);
                });
                break;
            case R.id.txt_enquire:
                // An empty input shows a toast and makes no request.
                if(StringUtils.isEmpty(telEdt.getText().toString())){
                    ToastUtils.showShort("请输入核销码");
                    return;
                }
                if(!StringUtils.isEmpty(intentType)){
                    europeWechatCollectorDetail(telEdt.getText().toString());
                }else {
                    collector(telEdt.getText().toString());
                }

                break;
        }
    }

    private void collector(String code){
        Map<String, Object> params = new HashMap<>();
        // Presenter path: the code is sent as 'name' and the order as 'id'.
        params.put("name", code);
        params.put("id", orderId);
        mvpPresenter.wechatCollectorDetail(params);
    }

    /**
     * 欧洲微信核销
     */
    private void europeWechatCollectorDetail(String code){
        // Europe path: this bypasses the presenter and calls the Retrofit service directly,
        // sending the order as 'sheetID' and the code as 'serviceCode'.
        Map<String,Object> params=new HashMap<>();
        params.put("sheetID", orderId);
        params.put("serviceCode",code);
        // Only onSuccess is overridden. The returned entity is not read, and the next screen
        // receives just the order id and the code.
        BaseObserver<EuropeWechatCollectorObject> observer = new BaseObserver<EuropeWechatCollectorObject>(this,true) {
            @Override
            public void onSuccess(EuropeWechatCollectorObject entity) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("code", code);
                readyGo(EuropeWechatCollectorActivity.class, bundle);
            }
        };
        // The request runs on the io scheduler and is disposed there, while the observer is called
        // on the main thread, where it can start an activity.
        EuropeRetrofitUtil.getInstance().getApiService().europeWechatCollectorDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
