/*
 * Lists insurance claims, lets the user pick more insurers, and returns the final list by event.
 * Claims arrive as the "data" extra and fill the adapter. total() sums their money into the footer
 * each time rows are set, added or edited. The right title button opens
 * InsuranceClaimCompanyActivity with the current rows, and that screen answers with an
 * INSURANCE_CLAIM_CPMPANY notice whose claims dealRxbus appends. Confirm posts the whole adapter
 * list as INSURANCE_CLAIM and closes the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.claim;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.evsavel.partshelper.qwj.adapter.operate.InsuranceClaimAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.rx.Notice;
import com.evsavel.partshelper.qwj.rx.NoticeCode;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 保险理赔
 */
public class InsuranceClaimActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;
    TextView totalTxt;

    /**
     * Owns the rows shown in the list; total(), the title button and confirm all read the data
     * back from it, cast to ArrayList.
     */
    private InsuranceClaimAdapter adapter=new InsuranceClaimAdapter();
    private String sheetId;
    /**
     * Starts empty, so initData shows the empty view when no "data" extra is passed.
     */
    private ArrayList<InsuranceClaimObject> checks=new ArrayList<>();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_insurance_claim);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("data")){
            checks=(ArrayList<InsuranceClaimObject>) extras.getSerializable("data");
        }
        if (extras.containsKey("sheetId")){
            sheetId=extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setNewData(checks);
        // The total is computed even with no rows; the footer then reads ¥0, because the sum
        // starts from a scale-0 zero.
        total();
        if (checks.size()==0){
            adapter.setEmptyView(showEmptyView("暂无保险索赔，请先去添加"));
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
                // The current adapter list, including claims appended from INSURANCE_CLAIM_CPMPANY,
                // is sent as "check". The company screen uses it to pre-check and lock the
                // companies already chosen.
                ArrayList<InsuranceClaimObject> datas = (ArrayList<InsuranceClaimObject>) adapter.getData();
                Bundle bundle=new Bundle();
                bundle.putSerializable("check",datas);
                readyGo(InsuranceClaimCompanyActivity.class,bundle);
            }
        });
        // A tap or an edit inside a row may change a money value, so both callbacks just recompute
        // the footer total.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                total();
            }

            @Override
            public void onItemChanged(int position, Object data) {
                total();
            }
        });
    }

    /**
     * 计算金额
     */
    private void total() {
        // Sums every non-empty money string, and a non-numeric one makes the BigDecimal
        // constructor throw NumberFormatException. Rounding to two places with HALF_UP runs after
        // each addition, not once at the end: "10.5" then "3.255" gives 10.50, then 13.755 rounded
        // to 13.76, shown as ¥13.76.
        ArrayList<InsuranceClaimObject> datas = (ArrayList<InsuranceClaimObject>) adapter.getData();
        BigDecimal total=new BigDecimal(0);
        for (InsuranceClaimObject data: datas) {
            if (!StringUtils.isEmpty(data.getMoney())){
                total=total.add(new BigDecimal(data.getMoney())).setScale(2,RoundingMode.HALF_UP);
            }
        }
        totalTxt.setText("¥"+total);
    }

    @Override
    public void loadData(Object datas, String tag) {
        // Only the "list" tag is handled. It replaces the rows rather than appending, then
        // refreshes the total and shows the empty view for a null or empty result.
        switch (tag){
            case "list":
                ArrayList<InsuranceClaimObject> list= (ArrayList<InsuranceClaimObject>) datas;
                adapter.setNewData(list);
                total();
                if (list ==null || list.size()==0){
                    adapter.setEmptyView(showEmptyView("暂无保险索赔，请先去添加"));
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {

    }


    public void onClick(View view){
        // Ignores a click that NoDoubleClickUtils treats as a repeat, so confirm cannot post the
        // notice twice.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.txt_affirm://确定
                ArrayList<InsuranceClaimObject> checks= (ArrayList<InsuranceClaimObject>) adapter.getData();
                // Confirm needs at least one row; with none it shows a toast and stays on the
                // screen without posting.
                if (checks.size()==0){
                    ToastUtils.showShort("请先添加保险公司");
                    return;
                }
                // This notice carries the whole adapter list to whichever screen listens for
                // it.
                post(new Notice(NoticeCode.INSURANCE_CLAIM,checks));
                finish();
                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Posted by InsuranceClaimCompanyActivity on confirm. The new claims are appended, not
        // replacing existing rows.
        if (notice.type==NoticeCode.INSURANCE_CLAIM_CPMPANY){
            ArrayList<InsuranceClaimObject> claims= (ArrayList<InsuranceClaimObject>) notice.content;
            // Duplicates are not filtered here. The company screen keeps them out by locking the
            // companies already in the list it received and sending only checked, still changeable
            // ones. total() then includes the new rows.
            adapter.addData(claims);
            total();
        }
    }
}
