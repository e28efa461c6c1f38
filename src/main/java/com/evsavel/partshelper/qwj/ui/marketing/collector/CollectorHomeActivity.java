/*
 * Entry screen for looking up marketing sign-ups or, when launched with type "order", for
 * verifying order coupons. For order mode, initData relabels the title, hint, input and button,
 * and it shows the title's right button only when CheckPermission grants "S002". That button opens
 * the verification records. Typed input and QR scans both go through collector. In order mode the
 * code goes to querySheetDetailByCodeMarketing, whose "sheet" answer opens the first match.
 * Otherwise typed text opens CollectorListActivity and a scanned code opens
 * CollectorDetailActivity.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.qwj.ui.marketing.orderverify.OrderVerifyDetailActivity;
import com.evsavel.partshelper.qwj.ui.marketing.orderverify.OrderVerifyRecoedActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.PermissionsMangerUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectorHomeActivity extends BaseMvpActivity<MarketingPresenter> implements
        ILoadView{

    MyTitleBar titleView;
    TextView hintTxt;
    EditText telEdt;
    TextView enquireTxt;

    /**
     * Defaults to sign-up mode. Only the value "order" changes behaviour; any other value acts
     * like the default.
     */
    private String intentType = "collector";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        // It is hidden first so that sign-up mode never shows the records button; order mode may
        // show it again below.
        titleView.setRightLayoutVisibility(View.GONE);
        if (intentType.equals("order")){
            titleView.setTitle("订单核销");
            hintTxt.setText("或输入券码核销");
            titleView.setRightLayoutVisibility(CheckPermission.getPermission("S002")
                    ?View.VISIBLE:View.GONE);
            telEdt.setHint("请输入券码");
            enquireTxt.setText("核销");
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(OrderVerifyRecoedActivity.class);
            }
        });
    }

    /**
     * The view binding wires both txt_enquire and img_scan to this method, which tells them apart
     * by id.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) { //防止重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.txt_enquire:
                // Empty input shows the field's current hint as the toast, so the message fits the
                // mode, for example 请输入券码 in order mode.
                if (StringUtils.isEmpty(telEdt.getText().toString())) {
                    ToastUtils.showShort(telEdt.getHint().toString());
                    return;
                }
                collector(telEdt.getText().toString());
                // The field is cleared right after the request or navigation starts, so it is
                // ready for the next entry.
                telEdt.setText("");
                break;
            case R.id.img_scan:
                // The lambda starts the scanner, and request code 10 ties its result to
                // onActivityResult.
                new PermissionsMangerUtils(context, "camera", () -> {
                    Intent intent = new Intent(CollectorHomeActivity.this, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setORCode(true);
                    intent.putExtra("zxingConfig", config);
                    startActivityForResult(intent, 10);
                });
                break;
        }
    }

    @Override
    public void loadFail(String code, String msg) {

    }

    /**
     * Path for typed input: in sign-up mode the text is treated as a search key for the list.
     */
    private void collector(String key) {
        collector(key, false);
    }

    /**
     * b marks scanned input. When true the key is handled as a record id for the detail screen,
     * and when false as a search key for the list. In order mode b is ignored and the key is
     * always queried as a coupon code.
     */
    private void collector(String key, boolean b) {
        if (intentType.equals("order")){
            Map<String,Object> map = new HashMap<>();
            map.put("qrCode",key);
            mvpPresenter.querySheetDetailByCodeMarketing(map);
        }else {
            Bundle bundle = new Bundle();
            if (b) {
                bundle.putString("id", key);
                readyGo(CollectorDetailActivity.class, bundle);
            } else {
                bundle.putString("key", key);
                readyGo(CollectorListActivity.class, bundle);
            }
        }


    }


    @Override
    public void loadData(Object obj, String tag) {
        switch (tag) {
            case "sheet":
                // A null or empty list means no coupon matched. Otherwise only the first item is
                // passed on, so it must be Serializable.
                ArrayList list = (ArrayList) obj;
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("未查询到该券码");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", (Serializable) list.get(0));
                    readyGo(OrderVerifyDetailActivity.class,bundle);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from request 10 is used, and its codedContent is handled as a scanned
        // record id. A cancel from any request shows the cancel toast, and every other combination
        // shows the failure toast.
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码回调
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                collector(data.getStringExtra("codedContent"), true);
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

}
