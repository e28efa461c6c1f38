/*
 * Shows one stock record, which may be a stock check, an overflow or a loss report, chosen by the
 * "type" extra, and loaded by the "id" extra. initData sets up the status bar and title, then asks
 * the presenter for the record through requestDetail. The detail answer returns through loadData,
 * which fills the order header, goods list and count line. The copy button copies the order number
 * saved from that answer.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockRecordListObject;
import com.evsavel.partshelper.qwj.adapter.znc.StockRecordDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class StockRecordDetailActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_order_num)
    TextView orderNumberTxt;
    @BindView(R.id.txt_order_xdtime)
    TextView orderXdtimeTxt;
    @BindView(R.id.txt_order_xduser)
    TextView orderXduserTxt;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.txt_count)
    TextView countTxt;

    private StockRecordDetailAdapter adapter = new StockRecordDetailAdapter();
    private String intentType; //报损/盘点/报溢
    /**
     * orderSn stays null until the detail arrives, so copying before then passes null.
     */
    private String id, orderSn;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_record_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing keys leave the fields null; initData treats a null type as an empty string and a
        // null or empty id as an error.
        if (extras.containsKey("type")) intentType = extras.getString("type");
        if (extras.containsKey("id")) id = extras.getString("id");
    }

    @Override
    protected void initData() {
        //补充透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        //适配刘海屏等异形屏幕
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // Pushes the title below the status bar, since the bar is transparent and the window does
        // not fit system windows.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);

        // Without an id no request is possible, so the screen shows the message and closes before
        // the adapter or title is set.
        if (StringUtils.isEmpty(id)) {
            showTextDialog("id为空");
            finish();
            return;
        }
        // Any other type value keeps the layout's default title but still loads the record.
        switch (intentType == null ? "" : intentType) {
            case "0"://盘点
                titleView.setTitle("盘点单详情");
                break;
            case "1"://报溢
                titleView.setTitle("报溢单详情");
                break;
            case "2"://报损
                titleView.setTitle("报损单详情");
                break;
        }
        adapter.setType(this.intentType);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);

        requestDetail(true);
    }

    private void requestDetail(boolean isLoadDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.put("id", id);

        // Type "0" uses the stock-check endpoint; every other value, including null, uses the
        // other endpoint.
        if ("0".equals(intentType))
            mvpPresenter.stockRecordDetail(params, isLoadDialog);
        else
            mvpPresenter.stockRecordSyDetail(params, isLoadDialog);
    }

    @Override
    protected void setListener() {
        //返回
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        // The cast runs before the tag check, so every tag must carry a StockRecordListObject.
        StockRecordListObject obj = (StockRecordListObject) object;
        switch (tag) {
            case "detail":
                orderSn = obj.getOrder_sn();
                orderNumberTxt.setText(obj.getOrder_sn());
                orderXdtimeTxt.setText(obj.getCreated_at());
                orderXduserTxt.setText(obj.getUser_name());
                adapter.setNewData(obj.getDetail());
                // Stock checks show only the kind count; other types also show the total quantity,
                // both formatted through DoubleUtil.getNumber.
                if ("0".equals(intentType))
                    countTxt.setText("共选商品 " + DoubleUtil.getNumber(obj.getKind_count()) + "种");
                else
                    countTxt.setText("共选商品 " + DoubleUtil.getNumber(obj.getKind_count()) + "种  总数量 " + DoubleUtil.getNumber(obj.getParts_count()));
                break;
        }
    }

    /**
     * Failures leave the screen as it is; nothing is shown to the user.
     */
    @Override
    public void loadFail(String tag, String error) {

    }

    @OnClick(R.id.txt_copy)
    public void onClick() {
        // Copies the order number saved in loadData.
        CommonUtils.copyMsg(this, orderSn);
    }
}
