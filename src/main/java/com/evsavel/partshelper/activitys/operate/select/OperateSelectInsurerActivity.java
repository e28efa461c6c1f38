/*
 * Shows a searchable list of insurers and returns the one the user taps to the calling screen.
 * Each search reads the text box, builds a one-key request map and sends it to one of two API
 * queries, chosen by whether a "type" extra was passed. The result replaces the list on the main
 * thread. Searches run once at start, on pull-to-refresh and after every edit of the text box. The
 * adapter is built in initData and used by setListener, so initData must run first.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateInsurerAdapter;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectInsurerActivity extends BaseActivity {
    /**
     * These view fields are filled by OperateSelectInsurerActivity_ViewBinding and must be bound
     * before getExtras, initData or setListener touch them.
     */
    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;
    SpringView springView;

    private Map<String, Object> map;
    private int mPage = 1;
    /**
     * True only for the first search made in initData. It is handed to each new BaseObserver and
     * set to false right after that first call, so every later search passes false.
     */
    private boolean isFirst = true;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;
    private OperateInsurerAdapter mOperateInsurerAdapter;
    /**
     * Null when the caller passed no extras or no "type" key. setCardMoney then uses
     * queryOperateInsurer instead of queryInsurerList.
     */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. getExtras already calls etInput.setHint, so the
        // views must exist and be bound by the time it runs.
        setContentView(R.layout.activity_operate_insurer);
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取上一个界面传递过来的参数
     */
    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without a bundle, intentType stays null, which selects the default query.
        if (bundle != null)
            intentType = bundle.getString("type");
        etInput.setHint("保险公司名称");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first search fills it.
        mOperateInsurerAdapter = new OperateInsurerAdapter(R.layout.item_layout_operate_insurer, null);
        recyclerView.setAdapter(mOperateInsurerAdapter);
        springView.setHeader(new DefaultHeader(this));
        // Only the pull-down header is enabled, so the footer gives no way to reach onLoadmore.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setCardMoney();
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                setCardMoney();
                springView.onFinishFreshAndLoad();
            }
        });
        // The first search uses the empty name. It runs before isFirst is cleared, so only this
        // request's observer receives true.
        setCardMoney();
        isFirst = false;
    }

    private void setCardMoney() {
        // A fresh map on each call holds only "name". For example, the text "ab" sends {name=ab},
        // and an empty box sends an empty string.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        // Each request gets a new observer, which replaces the field. Every observer writes into
        // the same adapter, so whichever response arrives last decides the shown rows.
        mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateInsurerBean> operateInsurerBeans) {
                mOperateInsurerAdapter.setNewData(operateInsurerBeans);
                // A null or empty result still reaches setNewData first, which clears the old
                // rows, and then the empty view is attached.
                if (operateInsurerBeans == null || operateInsurerBeans.size() == 0) {
                    setEmptyLayout();
                }
            }
        };
        if (StringUtils.isEmpty(intentType)) {
            // The network call runs on the io scheduler, and the result is delivered on the main
            // thread, where the adapter can be updated.
            RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateInsurerObserver);
        } else {
            RetrofitUtil.getInstance().getApiService().queryInsurerList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateInsurerObserver);
        }
    }

    private void setEmptyLayout() {
        // showEmptyView is inherited from BaseActivity. The returned view is shown by the adapter
        // while it has no rows.
        mOperateInsurerAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 设置事件
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires after every character change, so typing "ab" sends two searches: one
                // for "a" and then one for "ab".
                mPage = 1;
                setCardMoney();
            }
        });
        mOperateInsurerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which the latest search set.
                OperateInsurerBean item = mOperateInsurerAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("insurerId", mOperateInsurerAdapter.getItem(position).getId());
                intent.putExtra("insurerName", mOperateInsurerAdapter.getItem(position).getName());
                intent.putExtra("item",item);
                // Result code 100 carries the id, the name and the whole bean under "item".
                setResult(100, intent);
                finish();
            }
        });
    }
}
