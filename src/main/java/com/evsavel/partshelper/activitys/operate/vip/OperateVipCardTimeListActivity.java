/*
 * Lists count-card packages whose name matches the search box and returns the tapped package to
 * the calling screen. Every load goes through setCardTimeListData, which sends the current search
 * text, keeps a single observer, and uses mPage to decide whether results replace the list or are
 * appended. onResume reloads from page 1 with a loading indicator, and each edit of the search
 * text reloads from page 1 without one. A tap puts the package's id, name, money, price and shop
 * id into the result with code 521 and finishes.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateVipCardTimeListAdapter;
import com.evsavel.partshelper.bean.OperateCardTimeListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:经营-车享-计次卡列表页面
 */
public class OperateVipCardTimeListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.layout_input_operate_bg)
    LinearLayout layoutInputOperateBg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    private OperateVipCardTimeListAdapter mOperateVipCardTimeListAdapter;
    private BaseObserver<List<OperateCardTimeListBean>> mOperateCardTimeListObserver;
    /**
     * Request parameters, rebuilt on every load with only the "name" key; mPage is not sent.
     */
    private Map<String, Object> map;
    /**
     * Next page to load. A value of 1 makes the next non-empty result replace the list, and each
     * non-empty result increments it.
     */
    private int mPage = 1;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_vip_card_time_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst is read when setCardTimeListData creates the observer, so resetting it to false
        // right afterwards only affects later loads.
        isFirst = true;
        mPage = 1;
        setCardTimeListData();
        isFirst = false;
    }

    /**
     * Passed to each new observer as its loading flag; it is true only while onResume starts its
     * load.
     */
    private boolean isFirst = true;

    @Override
    protected void getExtras() {
        etInput.setHint("请输入计次套餐名称");
    }

    @Override
    protected void initData() {
        //设置表格
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateVipCardTimeListAdapter = new OperateVipCardTimeListAdapter(R.layout.item_operate_vip_card, null);
        recyclerView.setAdapter(mOperateVipCardTimeListAdapter);
        springView.setHeader(new DefaultHeader(OperateVipCardTimeListActivity.this));
        springView.setFooter(new DefaultFooter(OperateVipCardTimeListActivity.this));
        // Header and footer are installed but both disabled, so the listener below fires only if
        // they are enabled again.
        springView.setEnableHeader(false);
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setCardTimeListData();
            }

            @Override
            public void onLoadmore() {
                // Load more keeps mPage, which onSuccess has already moved past the last page
                // received.
                setCardTimeListData();
            }
        });


    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts at page 1, so the next result replaces the list instead of
                // appending to it.
                mPage = 1;
                setCardTimeListData();
            }
        });


        mOperateVipCardTimeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent();
                // All extras are read from the adapter item at the tapped position.
                intent.putExtra("packId",mOperateVipCardTimeListAdapter.getItem(position).getId());
                intent.putExtra("packName", mOperateVipCardTimeListAdapter.getItem(position).getPackName());
                intent.putExtra("packMoney", mOperateVipCardTimeListAdapter.getItem(position).getPackMoney());//充值
                intent.putExtra("packPrice", mOperateVipCardTimeListAdapter.getItem(position).getPackPrice());//售价
                intent.putExtra("applyShopID", mOperateVipCardTimeListAdapter.getItem(position).getApplyShopId());//适用门店的id
                // The calling screen must check for result code 521 to pick up these extras.
                setResult(521, intent);
                finish();
            }
        });
    }

    private void setCardTimeListData() {
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        // The previous observer is destroyed before it is replaced, so quick successive edits
        // leave only the newest request's observer held.
        if (mOperateCardTimeListObserver != null) {
            mOperateCardTimeListObserver.destroy();
        }
        mOperateCardTimeListObserver = new BaseObserver<List<OperateCardTimeListBean>>(OperateVipCardTimeListActivity.this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeListBean> operateCardTimeListBeans) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Example: a page-1 load returning 5 items replaces the list and sets mPage to 2.
                // A following load returning 3 items appends them and sets mPage to 3. A later
                // empty result shows the no-more-data dialog and leaves mPage at 3.
                if (operateCardTimeListBeans.size() > 0) {
                    if (mPage == 1) {
                        mOperateVipCardTimeListAdapter.setNewData(operateCardTimeListBeans);
                    } else {
                        mOperateVipCardTimeListAdapter.addData(operateCardTimeListBeans);
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and installs the empty view.
                    if (mPage == 1) {
                        mOperateVipCardTimeListAdapter.setNewData(operateCardTimeListBeans);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Failures install the empty view but leave any existing items in the adapter.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch the adapter and views.
        RetrofitUtil.getInstance().getApiService().queryOperateCardTimeList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeListObserver);
    }


    /**
     * Installs the inherited showEmptyView as the adapter's empty view. It is set again on every
     * failure and on every empty first page.
     */
    private void setEmptyLayout() {
        mOperateVipCardTimeListAdapter.setEmptyView(showEmptyView());
    }
}
