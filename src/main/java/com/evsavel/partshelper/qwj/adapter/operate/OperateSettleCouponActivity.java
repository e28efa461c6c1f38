/*
 * Lists the coupons usable for one work sheet, lets the user tick any number of them, and returns
 * the ticked ones to the calling screen. The sheet id and an already chosen coupon id arrive as
 * extras. initData sets up the list and asks OperatePresenter for coupons, and the presenter
 * answers through loadData or loadFail. loadData pre-ticks the coupon whose id matches couponId,
 * and every tick change calls loadBottom, which rebuilds checkObjects from the adapter's data and
 * updates the selected count. Confirming sends checkObjects back under "checks" with result code
 * 28.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 检修 -  操作 -  选择优惠券
 */


public class OperateSettleCouponActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * These views are filled by OperateSettleCouponActivity_ViewBinding from the layout's view
     * ids.
     */
    MyTitleBar titleView;
    SpringView refreshLayout;
    RecyclerView list;
    TextView countTxt;
    TextView affirmTxt;

    private OperateSettleCouponAdapter adapter = new OperateSettleCouponAdapter();
    /**
     * Both come from the launching intent's extras and stay null when the extra is absent.
     */
    private String sheetId, couponId;
    /**
     * Holds the ticked coupons. It is rebuilt from the adapter's data on each change, holds the
     * same objects the adapter shows, and is what the confirm button returns.
     */
    private ArrayList<OperateSettleCouponObject> checkObjects = new ArrayList<>();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_settle_coupon);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("couponId")) {
            couponId = extras.getString("couponId");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-to-refresh is used; the coupons come in one request with no paging.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The first load passes true for isShow, while pull-to-refresh passes false.
        queryCoupon(true);
    }


    public void queryCoupon(boolean isShow) {
        Map map = new HashMap<>();
        // The request key is "sheetID" with a capital ID, unlike the "sheetId" extra.
        map.put("sheetID", sheetId);
        mvpPresenter.operateSettleCouponList(map, isShow);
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateSettleCouponObject item = (OperateSettleCouponObject) adapter.getItem(position);
                // Ticks are not exclusive: tapping one coupon never unticks another.
                item.setCheck(!item.isCheck());
                adapter.notifyItemChanged(position);
                loadBottom();
            }
        });
        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("checks", checkObjects);
                intent.putExtras(bundle);
                // The caller must match result code 28 to read the "checks" list.
                setResult(28, intent);
                finish();
            }
        });
    }

    private void loadBottom() {
        checkObjects.clear();
        // getData must be an ArrayList for this cast to succeed.
        ArrayList<OperateSettleCouponObject> list = (ArrayList<OperateSettleCouponObject>) adapter.getData();
        for (OperateSettleCouponObject object : list) {
            if (object.isCheck()) {
                checkObjects.add(object);
            }
        }
        countTxt.setText("已选择" + checkObjects.size() + "张");
    }

    @Override
    public void loadData(Object data, String parms) {
        // The refresh indicator is stopped first, so it ends on a normal result, an empty result
        // and a failure.
        refreshLayout.onFinishFreshAndLoad();
        ArrayList<OperateSettleCouponObject> list = (ArrayList<OperateSettleCouponObject>) data;
        // A null or empty result sets the empty view and returns before any couponId matching.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(showEmptyView());
            return;
        }
        for (OperateSettleCouponObject object : list) {
            // A null couponId matches nothing, because equals(null) returns false.
            if (object.getId().equals(couponId)) {
                object.setCheck(true);
            }
        }
        adapter.setNewData(list);
        // loadBottom runs after setNewData so that the count includes the pre-ticked coupon.
        loadBottom();
    }

    @Override
    public void loadFail(String msg, String tag) {
        refreshLayout.onFinishFreshAndLoad();
    }
}
