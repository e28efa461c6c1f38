/*
 * Shows a list of payment bills for the current customer, filtered by a pay status from the launch
 * extras and by a date range from a filter dialog. The status is read in getBundleExtras, initData
 * sets the title and attaches the list, and each onResume sends a query through the presenter. The
 * reply is handled in loadData under the tag "list", which fills the summary line and the adapter.
 * Tapping a row opens the detail screen with that row's id, and confirming the filter dialog
 * stores the new SiftObject and queries again.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.TotalObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentObject;
import com.evsavel.partshelper.qwj.adapter.mall.PaymentBillAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.CheckPaymentSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 付款单列表
 */
public class PaymentBillActivity extends BaseMvpActivity<MallPresenter> implements ILoadView{

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_content)
    TextView contentTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;

    /**
     * Attached to the list in initData; loadData swaps its data on each list reply.
     */
    private PaymentBillAdapter adapter = new PaymentBillAdapter();

    /**
     * Value of the "payStatus" extra. It picks the title and is sent as the is_check parameter of
     * every list query.
     */
    private String payStatus;
    private CheckPaymentObject paymentObject;
    /**
     * Current filter. It starts as a fresh SiftObject and is replaced by whatever the filter
     * dialog confirms; its start and end times feed each query.
     */
    private SiftObject siftObject = new SiftObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist while super.onCreate
        // runs.
        setContentView(R.layout.activity_check_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this,this,true);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // The key is optional; without it payStatus stays null.
        if(extras.containsKey("payStatus")){
            payStatus = extras.getString("payStatus");
        }

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();

        // A payStatus of "0" gives the 付款中 title, and any other value gives 付款单.
        titleView.setTitle(payStatus.equals("0")?"付款中":"付款单");
        bottomLayout.setVisibility(View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * 付款单列表
     */
    private void paymentList(){
        // Builds the query from the customer id in ShareUtils, the status and the filter's date
        // range; loadData's "list" case handles the result.
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("is_check", payStatus);
        map.put("start_date", siftObject.getStime());
        map.put("end_date", siftObject.getEtime());
        mvpPresenter.paymentList(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id goes to PaymentBillDetailActivity under the key "id", which that
                // screen reads in getBundleExtras.
                CheckPaymentListObject object = (CheckPaymentListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",object.getId());
                readyGo(PaymentBillDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void loadData(Object obj, String url) {
        // url acts as a tag naming which request answered; only "list" is handled here, and other
        // tags are ignored.
        switch (url){
            case "list":
                paymentObject = (CheckPaymentObject)obj;
                TotalObject total = paymentObject.getCount();
                ArrayList<CheckPaymentListObject> list = paymentObject.getList();

                // With a count of 3 and a total amount of 150.00, this reads 共 3 笔    总金额 150.00.
                contentTxt.setText("共 "+total.getTotal() +" 笔    总金额 "+total.getTotal_amount());
                adapter.setNewData(list);
                // The new data is set first, and the empty view is added only when the reply has
                // no rows, either null or size 0.
                if(list == null || list.size() == 0){
                    adapter.setEmptyView(showEmptyView());
                }

                break;
        }
    }

    @Override
    public void loadFail(String url, String errMsg) {

    }

    @OnClick({R.id.txt_sift})
    public void onClick(View view) {
        // Ignores a tap that NoDoubleClickUtils counts as a repeat, on top of the debouncing
        // listener the binding class installs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.txt_sift:        //筛选

                //筛选 弹窗
                new CheckPaymentSiftDialog(this,this,payStatus,siftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String flag) {
                        siftObject = (SiftObject) obj;
                        paymentList();
                    }
                });

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreates the presenter if it has been cleared, so the query below has one to call.
        if(mvpPresenter == null){
            mvpPresenter = new MallPresenter(this,this,true);
        }
        // Queries on every resume, which also refreshes the list after returning from the detail
        // screen.
        paymentList();
    }
}
