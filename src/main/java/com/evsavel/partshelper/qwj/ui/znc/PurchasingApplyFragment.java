/*
 * Shows a refreshable list of purchase applications in a fragment. Once the fragment is first
 * visible, it sets up the refresh layout and the list, and then fills the list through init().
 * Pull-to-refresh and load-more both call init() again, which replaces the list with
 * TestDataUtil.getPurchaingList(5, type) and stops the refresh animation. Tapping a row opens
 * PurchasingDetailActivity.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.qwj.adapter.znc.PurchasingApplyAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.TestDataUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class PurchasingApplyFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {
    SpringView refreshLayout;
    RecyclerView list;

    PurchasingApplyAdapter adapter = new PurchasingApplyAdapter();
    /**
     * Read from the "type" extra when present and passed to the list source on every init(); it
     * stays null if the extra is missing.
     */
    private String type;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this.getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // The header and footer give the SpringView its pull-to-refresh and load-more indicators;
        // the list is filled only after the adapter is attached.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        refreshLayout.setFooter(new DefaultFooter(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        init();
    }

    private int mPage = 1;
    private BaseObserver<List<PartsMallSalesOrderWarehouseBean>> mPartsMallSalesOrderWarehouseObserver;

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets mPage to 1, but load-more does not change it, and init() never
                // reads it.
                mPage = 1;
                init();
            }

            @Override
            public void onLoadmore() {
                init();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), PurchasingDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row's position picks the detail type: even positions send "1" and odd
                // positions send "0", so position 0 gives "1" and position 3 gives "0".
                bundle.putString("type", position % 2 == 0 ? "1" : "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void init() {
        // setNewData replaces the whole list, so load-more shows the same kind of list again
        // instead of adding to it.
        adapter.setNewData(TestDataUtil.getPurchaingList(5, type));
        adapter.notifyDataSetChanged();
        // refreshLayout is nulled by the view binding's unbind, so each refresh-finish call is
        // guarded.
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void loadData(Object result, String method) {
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void loadFail(String errMsg, String method) {
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_purchasing_apply;
    }
}
