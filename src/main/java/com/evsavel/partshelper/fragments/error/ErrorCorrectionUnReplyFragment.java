/*
 * Shows a paged, pull-to-refresh list of the user's error-correction records requested with type
 * 2, and opens the details screen for a tapped row. initData must build the SpringView header and
 * footer, the RecyclerView and its adapter before setListener attaches refresh, load-more and
 * click handlers to them. All loading goes through getData, which discards any pending observer,
 * posts pageIndex, pageSize, type and userId to Query, and on the main thread replaces or appends
 * rows. pageIndex is the shared cursor: it is reset to 1 on resume and on refresh, and advanced
 * only after a page with rows.
 */
package com.evsavel.partshelper.fragments.error;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorCorrectionDetailsActivity;
import com.evsavel.partshelper.adapters.MyErrorCorrectionUnReplyAdapter;
import com.evsavel.partshelper.bean.MyErrorCorrectionBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ErrorCorrectionUnReplyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    private MyErrorCorrectionUnReplyAdapter errorCorrectionUnReplyAdapter;
    /**
     * Page to request next, starting at 1. A page with no rows leaves it unchanged, so the next
     * load-more repeats the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Most recent request's observer, held so that the next request or onDestroy can destroy it.
     */
    private BaseObserver<MyErrorCorrectionBean> myErrorCorrectionBeanBaseObserver;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen always reloads page 1, replacing the list instead of adding to
        // it.
        pageIndex = 1;
        getData();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_error_correction_un_reply;
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        //设置刷新控件的头部和尾部
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        //设置RecycleView的样式
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        // Created with null data; getData's callbacks are the only source of rows.
        errorCorrectionUnReplyAdapter = new MyErrorCorrectionUnReplyAdapter(R.layout.item_error_correction_unreply, null);
        recyclerView.setAdapter(errorCorrectionUnReplyAdapter);
    }

    private void getData() {
        // Only the newest request stays wired to the adapter, for example when a pull-to-refresh
        // begins while a load-more is pending.
        if (myErrorCorrectionBeanBaseObserver != null)
            myErrorCorrectionBeanBaseObserver.destroy();
        myErrorCorrectionBeanBaseObserver = new BaseObserver<MyErrorCorrectionBean>(getContext(), true) {
            @Override
            public void onSuccess(MyErrorCorrectionBean result) {
                // Ends the refresh or load-more animation; springView may already be null if the
                // views were unbound.
                if (springView != null) springView.onFinishFreshAndLoad();
                if (result.getList().size() == 0) {
                    // An empty page 1 clears stale rows, while an empty later page leaves the rows
                    // in place and just shows a text dialog.
                    if (pageIndex == 1) {
                        errorCorrectionUnReplyAdapter.setNewData(result.getList());
                    } else {
                        showTextDialog("没有更多数据");
                    }
                    // The empty view is set only when no rows remain, so existing rows stay
                    // visible after an empty later page.
                    if (errorCorrectionUnReplyAdapter.getData().size() == 0) setEmptyLayout();
                } else {
                    if (pageIndex == 1) {
                        errorCorrectionUnReplyAdapter.setNewData(result.getList());
                    } else {
                        errorCorrectionUnReplyAdapter.addData(result.getList());
                    }
                    // Moves to the next page only after rows came back: two full pages of 20 leave
                    // pageIndex at 3.
                    pageIndex++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // On failure the shown rows are kept, and the empty view is used only when the
                // list has nothing.
                if (errorCorrectionUnReplyAdapter.getData().size() == 0) setEmptyLayout();
            }

        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        // Type 2 selects this list; the sibling fragment sends 1 to the same endpoint.
        map.put("type", 2);
        map.put("userId", ShareUtils.getUserId());
        // Subscribes on the io scheduler and delivers results on the main thread, where the
        // adapter and views may be updated.
        RetrofitUtil.getInstance().getApiService()
                .Query(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myErrorCorrectionBeanBaseObserver);
    }

    private void setEmptyLayout() {
        errorCorrectionUnReplyAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        //设置刷新监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the result replaces the list.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // Keeps the current pageIndex, which already points past the last page that had
                // rows.
                getData();
            }
        });

        /**
         *  adapter监听
         */
        errorCorrectionUnReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String errorCorrectionType = errorCorrectionUnReplyAdapter.getData().get(position).getErrorCorrectionType();
                int type = 0;
                // Turns the row's type label into the numeric type for the details screen: the
                // three listed labels give 1, 2 and 3, and anything else stays 0.
                switch (errorCorrectionType) {
                    case "匹配关系纠错":
                        type = 1;
                        break;
                    case "商品详情纠错":
                        type = 2;
                        break;
                    case "VIN解析纠错":
                        type = 3;
                        break;
                }
                Intent intent = new Intent(getContext(), ErrorCorrectionDetailsActivity.class);
                // Sends the row's id and the mapped type as the "id" and "type" extras.
                intent.putExtra("id", errorCorrectionUnReplyAdapter.getData().get(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        // Releases the last observer on destroy, the same step getData takes before each new
        // request.
        if (myErrorCorrectionBeanBaseObserver != null) myErrorCorrectionBeanBaseObserver.destroy();
    }

}
