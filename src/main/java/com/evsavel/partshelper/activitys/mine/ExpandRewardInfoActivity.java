/*
 * Shows a promotion summary screen: a finished count, a styled paid amount and a list of entries,
 * all filled from one server response. initData prepares the list with an empty adapter and starts
 * the request. The response arrives on the main thread and is written into the views and the
 * adapter, and an empty view is shown when the list has no entries. The observer is kept in a
 * field so onDestroy can destroy it.
 */
package com.evsavel.partshelper.activitys.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.ExpandRewardInfoAdapter;
import com.evsavel.partshelper.bean.ExpandRewardInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 推广详情
 */
public class ExpandRewardInfoActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvExpandFinishCount;
    TextView tvExpandFinishAmount;
    RecyclerView recyclerView;

    private ExpandRewardInfoAdapter mExpandRewardInfoAdapter;
    private BaseObserver<ExpandRewardInfoBean> mExpandRewardInfoObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_expand_reward_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override // 初始化数据
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; setNewData fills it once the response arrives.
        mExpandRewardInfoAdapter = new ExpandRewardInfoAdapter(R.layout.item_expand_reward_info, null);
        recyclerView.setAdapter(mExpandRewardInfoAdapter);
        setData();
    }

    private void setData() { // 接口数据
        mExpandRewardInfoObserver = new BaseObserver<ExpandRewardInfoBean>(this, true) {
            @Override
            public void onSuccess(ExpandRewardInfoBean expandRewardInfoBean) {
                tvExpandFinishCount.setText(expandRewardInfoBean.getPersons());
                // Builds one text from a small currency sign and a large amount, both in the same
                // color, with sizes given in dp. A null or empty amount shows as ¥0.00, and
                // "12.50" shows as ¥12.50.
                SpanUtils spanUtils = new SpanUtils()
                        .append("¥").setFontSize(12, true).setForegroundColor(getResources().getColor(R.color.color_FDAB00))
                        .append(StringUtils.isEmpty(expandRewardInfoBean.getPayMoneys()) ? "0.00" : expandRewardInfoBean.getPayMoneys()).setFontSize(30, true).setForegroundColor(getResources().getColor(R.color.color_FDAB00));
                tvExpandFinishAmount.setText(spanUtils.create());
                mExpandRewardInfoAdapter.setNewData(expandRewardInfoBean.getList());
                // An empty list swaps in the empty view instead of leaving a blank list.
                if (expandRewardInfoBean.getList().size() == 0) {
                    setEmptyLayout();
                }
            }
        };

        // The request runs on an io thread and its result is observed on the main thread, because
        // onSuccess touches views.
        RetrofitUtil.getInstance().getApiService()
                .queryExpandRewardInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mExpandRewardInfoObserver);
    }

    private void setEmptyLayout() {
        mExpandRewardInfoAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mExpandRewardInfoObserver != null) {
            mExpandRewardInfoObserver.destroy();
        }
    }
}
