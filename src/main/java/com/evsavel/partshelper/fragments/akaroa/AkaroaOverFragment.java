/*
 * Shows a paged list of items fetched from the API with state "1", in a RecyclerView inside a
 * SpringView pull-to-refresh container. The page counter is shared state: onResume and
 * pull-to-refresh reset it to 1, each non-empty response advances it, and load-more requests
 * whatever page it currently holds. Every query calls destroy() on the previous observer and then
 * subscribes a new one. That observer replaces the list on the first page and appends on later
 * pages. Tapping a row's child views opens either a data screen or a details screen, with that
 * row's fields passed as extras.
 */
package com.evsavel.partshelper.fragments.akaroa;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.akaroa.AkaroaDetailsActivity;
import com.evsavel.partshelper.activitys.akaroa.AkaroaMoreDataActivity;
import com.evsavel.partshelper.adapters.AkaroaAdapter;
import com.evsavel.partshelper.bean.AkaroaBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AkaroaOverFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    private AkaroaAdapter akaroaAdapter;
    /**
     * One-based number of the next page to request. It advances only after a non-empty response.
     */
    private int page = 1;
    /**
     * Page size, sent to the server as "limit".
     */
    private int limit = 10;
    /**
     * Observer of the most recent query, kept so it can be destroyed when a new query starts or
     * when the fragment is destroyed.
     */
    private BaseObserver<AkaroaBean> akaroaBeanBaseObserver;


    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always reloads from the first page, which replaces whatever the
        // list held before.
        page = 1;
        queryAkaroa();
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_akaroa_over;
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data. The first page's response fills it through setNewData.
        akaroaAdapter = new AkaroaAdapter(R.layout.item_akaroa, null, getContext());
        recyclerView.setAdapter(akaroaAdapter);
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryAkaroa();
            }

            @Override
            public void onLoadmore() {
                // The page is not incremented here because the last non-empty response already did
                // it. For example, once page 1 has loaded, page is 2, so load-more asks for page
                // 2.
                queryAkaroa();
            }
        });
        // This uses the adapter created in initData, so initData must already have run or this
        // call fails on a null adapter.
        akaroaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.layout_data://查看数据
                        Intent intent = new Intent(getContext(), AkaroaMoreDataActivity.class);
                        // The position indexes the adapter's current data, so it refers to the row
                        // that was tapped.
                        intent.putExtra("id",akaroaAdapter.getData().get(position).getID());
                        startActivity(intent);
                        break;
                    case R.id.layout_project://进入拼催详情
                        Intent detailsIntent = new Intent(getContext(), AkaroaDetailsActivity.class);
                        List<AkaroaBean.ItemsBean> items = akaroaAdapter.getData();
                        String id = items.get(position).getID();
                        int state = items.get(position).getState();
                        int  buyCount = items.get(position).getBuyCount();
                        boolean isFlag = items.get(position).isFlag();
                        // The id, state, buyCount and isFlag of the tapped row are passed under
                        // these exact keys.
                        detailsIntent.putExtra("id",id);
                        detailsIntent.putExtra("state",state);
                        detailsIntent.putExtra("buyCount",buyCount);
                        detailsIntent.putExtra("isFlag",isFlag);
                        startActivity(detailsIntent);
                        break;
                }
            }
        });
    }

    //查询列表
    private void queryAkaroa() {
        // The old observer is destroyed before a new one takes its place.
        if (akaroaBeanBaseObserver!=null){
            akaroaBeanBaseObserver.destroy();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // The state is sent as the string "1", while page and limit are sent as Integer values.
        hashMap.put("state","1");
        hashMap.put("page",page);
        hashMap.put("limit",limit);
        akaroaBeanBaseObserver = new BaseObserver<AkaroaBean>(getContext(), true) {
            @Override
            public void onSuccess(AkaroaBean akaroaBean) {
                // This null check is needed because the view binding nulls mSpringView on unbind,
                // and a response can arrive after that.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // With an empty page 1, the list is cleared and the empty view is shown. With an
                // empty later page, only a no-more-data dialog appears and page stays the same, so
                // the next load-more asks for that page again.
                if (akaroaBean.getItems().size() == 0) {
                    if (AkaroaOverFragment.this.page == 1) {
                        akaroaAdapter.setNewData(akaroaBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Example: page 1 returns 10 items, which replace the list, and page becomes
                    // 2. Then page 2 returns 10 items, which are appended, and page becomes 3.
                    if (AkaroaOverFragment.this.page == 1) {
                        akaroaAdapter.setNewData(akaroaBean.getItems());
                    } else {
                        akaroaAdapter.addData(akaroaBean.getItems());
                    }
                    AkaroaOverFragment.this.page++;
                }

            }

            @Override
            public void onFailure(String msg) {
                // On failure only the refresh indicator is stopped. The page counter is unchanged,
                // so a retry requests the same page.
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the adapter is only changed on the UI thread.
        RetrofitUtil.getInstance().getApiService()
                .listSnapUpItemConductPage(hashMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(akaroaBeanBaseObserver);
    }

    private void setEmptyLayout() {
        // The empty view comes from BaseFragment.showEmptyView().
        akaroaAdapter.setEmptyView(showEmptyView());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A query still in flight has its observer destroyed when the fragment is torn down.
        if (akaroaBeanBaseObserver != null) {
            akaroaBeanBaseObserver.destroy();
        }
    }
}
