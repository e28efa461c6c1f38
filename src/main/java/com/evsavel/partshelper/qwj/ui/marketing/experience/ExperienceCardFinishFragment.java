/*
 * Shows a paged list of finished experience cards fed by MarketingPresenter. The first time the
 * fragment becomes visible, it sets up the pull-to-refresh header and the list, then asks the
 * presenter for page 1. The presenter answers through the ILoadView callbacks loadData and
 * loadFail, each keyed by a flag. pageNo is the shared cursor: pull-to-refresh and every later
 * visibility reset it to 1, scrolling to the end raises it, and a failed request can step it back.
 * Tapping a row opens the details screen for that card, and the view binding routes the add and
 * write buttons to onClick.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.experienceCard.ExperienceCardDetailsActivity;
import com.evsavel.partshelper.adapters.ExperienceCardHistoryAdapter;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：已完成体验卡
 */
public class ExperienceCardFinishFragment extends BaseMvpFragment<MarketingPresenter> implements ILoadView {

    /**
     * The view binding assigns these fields and clears them on unbind. refreshLayout is
     * null-checked in the callbacks because a response can arrive after unbind has cleared it.
     */
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;

    /**
     * The adapter starts with a null data list; rows only arrive through setNewData in loadData.
     */
    private ExperienceCardHistoryAdapter historyAdapter = new ExperienceCardHistoryAdapter(R.layout.item_experience_card_history, null);
    /**
     * One-based page cursor sent as the page parameter. pageSize is sent as limit and never
     * changes.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * layout视图id
     */
    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_experience_card;
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, getContext());
    }

    /**
     * fragment可见、第一次可见
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Setup happens on first visibility, so the list and its first request wait until the
        // fragment is first shown.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(historyAdapter);
        experienceCardHistoryList(true);
    }

    private void experienceCardHistoryList(boolean isShowDialog) {
        //查询条件，请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // isShowDialog is true only for visibility-driven loads; refresh and load-more pass false.
        mvpPresenter.experienceCardHistoryList(pageNo, params, isShowDialog);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh restarts at page 1 without a dialog. The SpringView load-more callback
        // stays empty because the adapter's load-more listener below drives paging.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                experienceCardHistoryList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The card id is read from the adapter's current data at the tapped position and
                // passed with flag history in the details screen's bundle.
                String id = historyAdapter.getData().get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("flag", "history");
                readyGo(ExperienceCardDetailsActivity.class, bundle);
            }
        });
        // Fires when the list is scrolled to its end while load-more is enabled. The page is
        // advanced before the request, so a failure has to step it back in loadFail.
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo += 1;
                experienceCardHistoryList(false);
            }
        }, list);
    }

    /**
     * The view binding routes txt_add and txt_write here, and a repeated tap returns early. The
     * write path passes a fixed cardId of 1 in the bundle.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_add:
                //添加体验卡
                readyGo(ExperienceCardAddActivity.class);
                break;
            case R.id.txt_write:
                //带cardId进入添加体验卡
                Bundle bundle = new Bundle();
                bundle.putString("cardId", "1");
                readyGo(ExperienceCardAddActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(Object data, String flag) {
        // The pull header and footer are both finished before the response is handled, whatever
        // the flag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "list":
                ExperienceCardHistoryBean bean = (ExperienceCardHistoryBean) data;
                List<ExperienceCardHistoryBean.ItemsBean> items = bean.getItems();
                historyAdapter.setNewData(items);
                // A null or empty page shows the empty view and hides the bottom bar; otherwise
                // the bottom bar is made visible again.
                if (items == null || items.size() == 0) {
                    //显示空数据视图
                    showCardEmptyView();
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                //是否还有更多
                if (items == null || bean.getTotalSize() == items.size()) {
                    historyAdapter.loadMoreEnd();
                } else {
                    historyAdapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }

    }

    //显示空数据视图
    private void showCardEmptyView() {
        // A fresh empty view is inflated on each call. Its own add button opens the add screen
        // behind the same double-click check.
        View emptyView = RelativeLayout.inflate(getContext(), R.layout.view_experience_empty, null);
        TextView txtAdd = emptyView.findViewById(R.id.txt_add);
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //去添加体验卡
                readyGo(ExperienceCardAddActivity.class);
            }
        });
        historyAdapter.setEmptyView(emptyView);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadFail(String flag, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The cursor only steps back for a later page. For example, a failed page 3 leaves pageNo
        // at 2, so the next scroll asks for page 3 again.
        if ("list".equals(msg) && pageNo > 1) { // the tag is the second argument
            pageNo -= 1;
        }
        // Puts the adapter's footer into its failed state whether or not the cursor changed.
        historyAdapter.loadMoreFail();
    }


    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // The presenter is rebuilt if it is missing. Every later visibility reloads from the
        // first page with a dialog.
        if (mvpPresenter == null) {
            mvpPresenter = new MarketingPresenter(this, getContext());
        }

        pageNo = 1;
        experienceCardHistoryList(true);
    }
}
