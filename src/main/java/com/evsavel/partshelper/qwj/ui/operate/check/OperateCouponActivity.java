/*
 * Lets the user choose coupons against a received amount and returns the choice to the caller. The
 * caller passes an id to query, the ids of coupons chosen earlier and the amount. The presenter's
 * list arrives in loadData, where earlier choices are marked again, and loadBottom rebuilds the
 * selected ids, the coupon sum and the footer from the adapter rows after each change. Confirming
 * returns result code 4 with the shown total and the id list.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateCouponObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateCouponAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperateCheckPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class OperateCouponActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_count)
    TextView countTxt;
    @BindView(R.id.txt_money)
    TextView moneyTxt;
    @BindView(R.id.txt_affirm)
    TextView affirmTxt;


    private OperateCouponAdapter adapter = new OperateCouponAdapter();

    /**
     * Seeded from the "checkIds" extra, then rebuilt by loadBottom from the checked rows; this
     * same list is returned on confirm.
     */
    private ArrayList<String> checksIds = new ArrayList<>();
    /**
     * money is the received amount as a decimal string; each comparison parses it with new
     * BigDecimal, which throws if it is null or not numeric.
     */
    private String id,money;

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_coupon);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id"))///id
            id = extras.getString("id");
        if (extras.containsKey("checkIds"))
            checksIds = extras.getStringArrayList("checkIds");
        if (extras.containsKey("money"))
            money = extras.getString("money");
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        queryCoupon(true);
    }

    /**
     * loading is true on first open and false on pull-to-refresh, and is passed to the presenter
     * as is.
     */
    public void queryCoupon(boolean loading) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", id);
        mvpPresenter.operateCounpon(mMap, loading);

    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryCoupon(false);

            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OperateCouponObject object = (OperateCouponObject) adapter.getItem(position);
                // Recomputes total first, so the limit check sees the current selection. Only
                // adding is limited, and only by the current total: with money 100 and coupons of
                // 60 and 30 chosen, total is 90, so adding 50 is allowed and gives 140. Once total
                // reaches 100, further additions are refused, but unchecking always works.
                loadBottom();

                if (!object.isCheck() && total.compareTo(new BigDecimal(money)) >=0){
                    ToastUtils.showShort("优惠券金额不能大于实收金额");
                    return;
                }
                object.setCheck(!object.isCheck());
                adapter.notifyItemChanged(position);
                // Runs again so the ids, total and footer include this toggle.
                loadBottom();
            }
        });

        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                Intent intent=new Intent();
                intent.putExtra("total",moneyTxt.getText().toString());
                intent.putExtra("checkIds",checksIds);
                // The caller receives result code 4 with the "total" text, capped at money, and
                // the "checkIds" list.
                setResult(4,intent);
                finish();
            }
        });
    }

    /**
     * Sum of the checked coupons' values, valid only after loadBottom has run.
     */
    private BigDecimal total;
    private void loadBottom() {
        // Clearing first keeps each checked id once, however often this runs.
        checksIds.clear();
        total = new BigDecimal(0);
        for (OperateCouponObject object : (List<OperateCouponObject>) adapter.getData()) {
            if (object.isCheck()) {
                checksIds.add(object.getId());
                total = total.add(new BigDecimal(object.getActMoney()));
            }
        }
        Log.i("qwj",checksIds.toString());

        // The footer shows the smaller of total and money, so with money 100 and total 140 it
        // shows 100.
        if (total.compareTo(new BigDecimal(money)) >0){
            moneyTxt.setText(money);
        }else moneyTxt.setText(total+"");

        countTxt.setText("已选择"+checksIds.size()+"张，可减");
    }

    @Override
    public void loadData(Object object, String type) {
        refreshLayout.onFinishFreshAndLoad();
        ArrayList<OperateCouponObject> list = (ArrayList<OperateCouponObject>) object;
        // A null or empty result only sets the empty view, and rows already in the adapter stay.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(showEmptyView());
        } else {
            for (OperateCouponObject object1 : list) {
                // Marks again the coupons whose ids were chosen before, so a refresh or a reopened
                // screen keeps the selection.
                if (checksIds.contains(object1.getId())){
                    object1.setCheck(true);
                }
            }
            adapter.setNewData(list);
            loadBottom();
        }
    }

    @Override
    public void loadFail(String from, String msg) {
        // Ends the refresh state on failure as well as on success.
        refreshLayout.onFinishFreshAndLoad();
        adapter.setEmptyView(showEmptyView());
    }
}
