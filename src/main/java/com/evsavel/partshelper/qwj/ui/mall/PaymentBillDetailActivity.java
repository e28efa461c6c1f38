/*
 * Shows one payment bill and lets the user pay it, close it or copy its number. The bill id comes
 * from the "id" extra set by the list screen. onResume and pull-to-refresh both fetch the detail
 * through the presenter, and loadData fills the header texts, the order list and the pay bar from
 * the "detail" reply. Confirming the close dialog sends a close request, and a "close" reply
 * finishes the screen. The pay button forwards the amount, order number and payment method of the
 * last loaded bill to CheckPaymentPayActivity.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentObject;
import com.evsavel.partshelper.qwj.adapter.mall.PayMoneyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyMessageDialog;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PaymentBillDetailActivity extends BaseMvpActivity<MallPresenter> implements ILoadView {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.txt_status)
    TextView statusTxt;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.txt_account)
    TextView accountTxt;
    @BindView(R.id.txt_customername)
    TextView customernameTxt;
    @BindView(R.id.txt_sn)
    TextView snTxt;
    @BindView(R.id.txt_pushtime)
    TextView pushtimeTxt;
    @BindView(R.id.layout_payinfo)
    LinearLayout payinfoLayout;
    @BindView(R.id.txt_method)
    TextView methodTxt;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_pay)
    LinearLayout payLayout;

    /**
     * Shows the bill's order list; its data is replaced on each detail reply.
     */
    private PayMoneyAdapter adapter = new PayMoneyAdapter();

    /**
     * Bill id from the launch extras; it is sent with both the detail request and the close
     * request.
     */
    private String id;

    /**
     * Last loaded bill; the pay and copy buttons read from it.
     */
    private CheckPaymentObject checkPaymentObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_bill_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this,this,true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        if(extras.containsKey("id")){
            id = extras.getString("id");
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
        // The status bar is transparent and the window does not fit system windows, so content
        // starts under the status bar. A top margin equal to the status bar height moves the title
        // below it. The cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * 付款单详情
     */
    public void paymentBillDetail(boolean showDialog) {
        // showDialog is passed on to the presenter: true from onResume and false from
        // pull-to-refresh.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.paymentBillDetail(map,showDialog);
    }

    @Override
    public void loadData(Object obj, String url) {
        // Stops the refresh animation on any reply, and loadFail does the same, so a pull never
        // stays open; the null check covers replies that arrive after the views are unbound.
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (url){
            case "detail":
                checkPaymentObject = (CheckPaymentObject)obj;
                moneyTxt.setText(checkPaymentObject.getActual_total_amount());
                accountTxt.setText("付款账户: "+checkPaymentObject.getReceivables_way_name());
                customernameTxt.setText("客户名称："+checkPaymentObject.getPurchase_org_name());
                snTxt.setText("付款单号：" + checkPaymentObject.getOrder_sn());
                // The empty view is set before the data, and only when the list has no rows.
                ArrayList<CheckPaymentListObject> list = checkPaymentObject.getOrder_list();
                if(list.size() == 0){
                    adapter.setEmptyView(showEmptyView());
                }
                adapter.setNewData(list);

                // The pay bar is shown only when is_check equals "0"; any other value hides it.
                if(checkPaymentObject.getIs_check().equals("0")){
                    payLayout.setVisibility(View.VISIBLE);
                }else{
                    payLayout.setVisibility(View.GONE);
                }
                break;
            // Reply to the close request sent from showDialog; the screen ends once the bill is
            // closed.
            case "close":
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String url, String errMsg) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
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


        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches again without the loading dialog.
                paymentBillDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }


    @OnClick({R.id.txt_cancle, R.id.txt_pay, R.id.txt_copy})
    public void onClick(View view) {
        // Taps that NoDoubleClickUtils treats as repeats are dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()){

            case R.id.txt_cancle:    //关闭
                //弹窗
                showDialog();
                break;
            case R.id.txt_pay:        //支付
                Bundle bundle = new Bundle();
                // These three values come from the last detail reply, so they need a loaded bill.
                bundle.putString("money",checkPaymentObject.getActual_total_amount());
                bundle.putString("orderSn",checkPaymentObject.getOrder_sn());
                bundle.putString("paymentMethod",checkPaymentObject.getReceivables_way());
                readyGo(CheckPaymentPayActivity.class,bundle);
                break;
            case R.id.txt_copy:        //复制
                // Copies the bill number through CommonUtils.
                CommonUtils.copyMsg(this,checkPaymentObject.getOrder_sn());
                break;
        }
    }

    /**
     * Asks for confirmation before closing. Only 确定 sends the close request, using the same id as
     * the detail query, while 取消 just dismisses the dialog.
     */
    public void showDialog() {
        MyMessageDialog messageDialog = new MyMessageDialog(this);
        messageDialog.setTitle("提示");
        messageDialog.setMessage("是否确认关闭账单？");
        messageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                mvpPresenter.paymentBillClose(map);
            }
        });
        messageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {

                messageDialog.dismiss();
            }
        });

        messageDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches with the loading dialog each time the screen returns to the front, which also
        // refreshes it after coming back from the pay screen.
        paymentBillDetail(true);
    }
}
