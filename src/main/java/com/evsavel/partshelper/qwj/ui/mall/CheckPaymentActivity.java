/*
 * Lists the customer's credit bills for settlement, lets the user tick rows, and hands the ticked
 * rows to the payment screen. Each resume and each confirmed filter resets to page 1 and requests
 * a page through the presenter. Scrolling to the end requests the next page. Answers come back
 * through loadData with tag "list" or through loadFail. Tick state lives on the bill objects held
 * by the adapter, and checkTotal and isAllCheck recompute the footer and the select-all box from
 * that data after every change.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SiftObject;
import com.evsavel.partshelper.bean.TotalObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.bean.mall.CheckPaymentObject;
import com.evsavel.partshelper.qwj.adapter.mall.CheckPaymentAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.dialog.CheckPaymentSiftDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.persenter.MallPresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class CheckPaymentActivity extends BaseMvpActivity<MallPresenter> implements ILoadView{

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_content)
    TextView contentTxt;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.txt_count)
    TextView countTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.view_check_all)
    CheckBox checkAllView;
    /**
     * Holds the loaded rows; its data list is what totals, select-all and the confirmed selection
     * are all computed from.
     */
    private CheckPaymentAdapter adapter = new CheckPaymentAdapter();
    /**
     * Flipped by the select-all box, recomputed by isAllCheck() after row taps, and cleared on
     * every list response.
     */
    private boolean isAllCheck; //true表示全选
    /**
     * Filter state shared with CheckPaymentSiftDialog; its dates and status become request
     * parameters, and a confirmed dialog replaces the whole object.
     */
    private SiftObject siftObject = new SiftObject();
    /**
     * Outstanding amount across all matching bills, taken from the response totals and shown in
     * the header.
     */
    private BigDecimal uncheck ;
    /**
     * pageNo is the 1-based page sent as "page"; PAGESIZE is sent as "limit".
     */
    private int pageNo = 1, PAGESIZE = 20;
    private CheckPaymentObject paymentObject;

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_check_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Default check_status sent with every request until the filter dialog hands back a
        // different SiftObject.
        siftObject.setStatus("0,1");

    }

    /**
     * Builds the query from siftObject and pageNo for the logged-in customer's ERP id, filtered on
     * credit start time and sorted by credit end time ascending; the flag is passed to the
     * presenter unchanged.
     */
    private void checkPaymentList(boolean is){
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.put("date_key", "credit_start_time");
        params.put("start_date",siftObject.getStime());
        params.put("end_date",siftObject.getEtime());
        params.put("check_status",siftObject.getStatus());
        params.put("page", pageNo);
        params.put("limit", PAGESIZE);
        params.put("order_by","credit_end_time asc");
        mvpPresenter.checkPaymentList(pageNo,params,is);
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
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Flips the tapped row's own flag and redraws only that row, then recomputes the
                // select-all box and the footer from the adapter data.
                CheckPaymentListObject bean = (CheckPaymentListObject) adapter1.getItem(position);
                bean.setCheck(!bean.isCheck());
                adapter1.notifyItemChanged(position);

                isAllCheck();
                checkTotal();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail steps it back, so a retry asks
                // for the same page.
                pageNo++;
                checkPaymentList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag){
            case "list":
                paymentObject = (CheckPaymentObject) data;
                TotalObject count = paymentObject.getCount();
                ArrayList<CheckPaymentListObject> lists = paymentObject.getList();

                // Header figure is total ordered minus total already checked off, e.g. 500.00 −
                // 120.00 shows 380.00; BigDecimal keeps the cents exact.
                uncheck = new BigDecimal(count.getOrder_amount()).subtract(new BigDecimal(count.getCheck_amount()));
                contentTxt.setText("共 "+count.getTotal()+" 笔    未核销总金额 "+uncheck);
                adapter.setNewData(lists);
                // setNewData runs first even for an empty result, so the old rows are gone before
                // the empty view appears.
                if (lists ==null || lists.size() ==0){
                    adapter.setEmptyView(showEmptyView());
                }

                int size = lists == null ? 0 : lists.size();
                // Load-more ends once the server total equals the row count of this response: a
                // total of 15 with 15 rows ends it, while a total of 45 with 20 rows keeps it open
                // for the next page.
                if (Integer.parseInt(CommonUtils.getNumber(count.getTotal())) == size) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // A fresh response arrives unticked, so the select-all state is cleared and the
                // footer recomputed with it.
                isAllCheck = false;
                checkAllView.setChecked(false);
                checkTotal();

                break;
        }
    }

    @Override
    public void loadFail(String errorCode, String errorMessage) {
        // Only load-more failures are rolled back; a failed first page leaves pageNo at 1 and the
        // list as it was.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Sums order_amount minus check_amount over ticked rows and counts them. For example, rows
     * owing 69.50 and 10 show ¥79.50 and 2 bills. With nothing ticked, both figures read zero.
     */
    private void checkTotal(){
        int num = 0;
        BigDecimal b = new BigDecimal(0);
        // 定义个计算后的值
        ArrayList<CheckPaymentListObject> list = (ArrayList<CheckPaymentListObject>) adapter.getData();
        if (list.size() != 0){
            for (CheckPaymentListObject object : list){
                if (object.isCheck()){
                    b = b.add(new BigDecimal(object.getOrder_amount())
                            .subtract(new BigDecimal(object.getCheck_amount())));
                    num++;
                }
            }
        }
        moneyTxt.setText("¥"+new DecimalFormat("0.00").format(b));
        countTxt.setText("共"+num+"笔");
    }
    /**
     * Select-all is on only when every loaded row is ticked; this is reached from row taps, so the
     * list is never empty here.
     */
    private void isAllCheck(){
        isAllCheck = true;
        ArrayList<CheckPaymentListObject> list1 = (ArrayList<CheckPaymentListObject>) adapter.getData();
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).isCheck()){
                isAllCheck = false;
                break;
            }
        }
        checkAllView.setChecked(isAllCheck);
    }

    @OnClick({R.id.view_check_all,R.id.txt_sift,R.id.txt_affirm})
    public void onClick(View v){
        // Rapid repeat taps are dropped before any state changes.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }

        ArrayList<CheckPaymentListObject> list = (ArrayList<CheckPaymentListObject>) adapter.getData();
        Bundle bundle;
        switch (v.getId()){
            case R.id.view_check_all:
                if (list.size() ==0){
                    return;
                }
                // The stored flag, not the CheckBox, decides the new state; it is written to every
                // loaded row, then the footer and the list are refreshed.
                isAllCheck = !isAllCheck;
                for (CheckPaymentListObject object : list){
                    object.setCheck(isAllCheck);
                }
                checkTotal();
                adapter.notifyDataSetChanged();
                break;
            case R.id.txt_sift:
                new CheckPaymentSiftDialog(this, this, siftObject, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        // The dialog returns the new filter, and reloading from page 1 replaces
                        // the list under it.
                        siftObject = (SiftObject) data;
                        pageNo = 1;
                        checkPaymentList(true);
                    }
                });

                break;
            case R.id.txt_affirm:
                ArrayList<CheckPaymentListObject> lists = new ArrayList<>();
                BigDecimal b = new BigDecimal(0);
                for (CheckPaymentListObject object : list){
                    if (object.isCheck()){
                        // Each ticked row's outstanding amount is written into both pay and
                        // uncheck as text, so the next screen receives the rows already filled in.
                        BigDecimal bb = new BigDecimal(object.getOrder_amount())
                                .subtract(new BigDecimal(object.getCheck_amount()));
                        object.setPay(""+bb);
                        object.setUncheck(""+bb);
                        b = b.add(bb);
                        lists.add(object);
                    }
                }
                if (lists.size()==0){
                    ToastUtils.showShort("您还未选择账单");
                    return;
                }
                // compareTo treats 0.00 and 0 as equal, which equals() would not, because
                // BigDecimal equality also compares scale.
                if (b.compareTo(new BigDecimal(0)) == 0){
                    ToastUtils.showShort("总金额为0");
                    return;
                }

                bundle= new Bundle();
                // payMoney is the BigDecimal text of the sum, e.g. "79.50"; the ticked rows go
                // along as a serializable list.
                bundle.putString("payMoney",""+b);
                bundle.putSerializable("data",lists);
                readyGo(PayMoneyActivity.class,bundle);
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt when absent, because checkPaymentList calls straight into it.
        if (mvpPresenter == null) {
            mvpPresenter = new MallPresenter(this, this, true);
        }

        // Every return to this screen, including coming back from PayMoneyActivity, reloads from
        // page 1, and that response clears all ticks.
        pageNo = 1;
        checkPaymentList(true);
    }
}
