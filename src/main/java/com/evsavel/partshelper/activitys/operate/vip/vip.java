/*
 * Shows a paged list of car records from `queryOperateCardCarList`, filtered by the text in
 * `etInput`, with pull-to-refresh and load-more through a `SpringView`. `initData` sets up the
 * adapter and refresh listener and loads page 1. `setListener` wires the back button and the
 * keyboard search action, which also reloads from page 1. All loads go through `setData`, which
 * shares the page counter `mPage`. Each request remembers the page it asked for, so its callbacks
 * can replace or append rows and undo the page step when a load fails or comes back empty.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderCarListAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.KeyboardSearchUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class vip extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;


    @BindView(R.id.et_input)
    EditText etInput;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.springView)
    SpringView springView;


    private Intent intent;

    /**
     * The next page to request. Refresh and search reset it to 1, load-more raises it before
     * sending, and `rollbackPage` lowers it again when that page yields nothing.
     */
    private int mPage = 1;

    private OperateRepairOrderCarListAdapter mOperateCarListAdapter;
    /**
     * Replaced with a new observer on every `setData` call. Each instance holds its own copy of
     * the page it requested.
     */
    private BaseObserver<List<OperateRepairOrderCarListBean>> mRepairOrderCarObserver;
    private Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before `ButterKnife.bind`, because binding looks views up in the
        // window's decor view and would throw on missing ids otherwise.
        setContentView(R.layout.activity_vip_test);

        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);


    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        intent.getStringExtra("content");


    }


    @Override
    protected void initData() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows. The first `setData` response fills it, or shows the
        // empty view.
        mOperateCarListAdapter = new OperateRepairOrderCarListAdapter(R.layout.item_operate_car_list, null);
        recyclerView.setAdapter(mOperateCarListAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));


        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setData();
            }

            @Override
            public void onLoadmore() {
                // The page number is advanced before the request is sent. onSuccess appends
                // results whenever the requested page is above 1.
                mPage++;
                setData();
            }
        });


        setData();
    }

    private void setData() {
        // A new map is built per request from the current input text. The key `"map"` carries that
        // text and `"count"` asks for 10 rows per page.
        map = new HashMap<>();
        map.put("map", etInput.getText().toString());
        map.put("count", 10);
        // The page is copied into a final local so the callbacks use the page this request asked
        // for, even if `mPage` changes before the response arrives.
        final int page = mPage;
        map.put("page", page);

        mRepairOrderCarObserver = new BaseObserver<List<OperateRepairOrderCarListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> list) {
                // `springView` can be null after the bindings are cleared. The null check avoids a
                // crash when a response arrives late. `onFinishFreshAndLoad` stops the header and
                // footer indicators.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                if (list.size() > 0) {
                    // For page 1, rows replace the list (refresh or new search). For later pages,
                    // rows are appended below what is already shown.
                    if (page == 1) {
                        mOperateCarListAdapter.setNewData(list);
                    } else {
                        mOperateCarListAdapter.addData(list);
                    }
                } else {
                    // An empty page 1 clears the old rows and shows the empty view. An empty later
                    // page means the end of the data, so the page step is undone.
                    if (page == 1) {
                        //空界面
                        mOperateCarListAdapter.setNewData(list);
                        setEmptyLayout();
                    } else {
                        rollbackPage(page);
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // A failed load rolls the page back too, so the next load-more retries the same
                // page instead of skipping it.
                rollbackPage(page);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                rollbackPage(page);
            }


        };

        // The request runs on the IO scheduler and results are delivered on the main thread, which
        // the adapter and dialog calls in the callbacks need.
        RetrofitUtil.getInstance().getApiService().queryOperateCardCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRepairOrderCarObserver);
    }

    /**
     * Undoes a load-more only if the counter still points at the failed page. Example: load-more
     * moves `mPage` from 2 to 3, and the page-3 request fails, so `mPage` goes back to 2. If a
     * refresh had already reset `mPage` to 1, then 3 ≠ 1 and the reset is left alone. Page 1 is
     * never rolled back.
     */
    private void rollbackPage(int page) {
        if (page > 1 && mPage == page) {
            mPage--;
        }
    }

    private void setEmptyLayout() {
        mOperateCarListAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pressing the keyboard's search action restarts from page 1 with the current text.
        // `setData` reads `etInput` itself.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                String input = etInput.getText().toString();
                setData();
            }
        });
    }
}
