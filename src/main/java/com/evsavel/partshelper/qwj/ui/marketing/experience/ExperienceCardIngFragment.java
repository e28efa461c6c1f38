/*
 * Shows a paged list of experience cards still in progress, fed by MarketingPresenter through the
 * ILoadView callbacks. It follows the same flow as the finished list. First visibility sets up the
 * refresh header and list and loads page 1. Refresh and later visibility reset pageNo to 1,
 * scrolling to the end raises it, and a failure steps it back. Here, the add and write buttons
 * each check a permission code before opening the add screen and show a short toast when it is
 * denied, and rows open the details screen with flag underway.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.experienceCard.ExperienceCardDetailsActivity;
import com.evsavel.partshelper.bean.marketing.ExperienceCardHistoryBean;
import com.evsavel.partshelper.qwj.adapter.other.ExperienceCardIngAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpFragment;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.MarketingPresenter;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：正在进行的体验卡
 */
public class ExperienceCardIngFragment extends BaseMvpFragment<MarketingPresenter> implements ILoadView {

    /**
     * The view binding assigns these fields and nulls them on unbind. That is why the callbacks
     * null-check refreshLayout before using it.
     */
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;

    //体验卡列表数据
    private ExperienceCardIngAdapter adapter = new ExperienceCardIngAdapter();
    /**
     * pageNo is the one-based cursor shared by every request path. pageSize goes out as limit.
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
        // Setup waits until the fragment is first shown, and the first request only goes out then.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        experienceCardIngList(true);
    }

    private void experienceCardIngList(boolean isShowDialog) {
        //查询条件，请求参数
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // isShowDialog is true for loads triggered by visibility and false for refresh and
        // load-more.
        mvpPresenter.experienceCardIngList(pageNo, params, isShowDialog);
    }

    @Override
    protected void setListener() {
        // Refresh resets the cursor. The SpringView load-more callback stays empty because the
        // adapter's load-more listener handles paging.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                experienceCardIngList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read through the callback's adapter argument and cast to the history
                // bean type the list holds. Its id is then sent with flag underway.
                ExperienceCardHistoryBean.ItemsBean itemsBean = (ExperienceCardHistoryBean.ItemsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", itemsBean.getId());
                bundle.putString("flag", "underway");
                readyGo(ExperienceCardDetailsActivity.class, bundle);
            }
        });
        // The page is advanced before it is requested; loadFail undoes the step when the request
        // fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo += 1;
                experienceCardIngList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String flag) {
        // Any pull or load animation is finished first, so the header never stays open after a
        // response.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "list":
                ExperienceCardHistoryBean bean = (ExperienceCardHistoryBean) data;
                List<ExperienceCardHistoryBean.ItemsBean> items = bean.getItems();
                adapter.setNewData(items);
                // An empty or null page swaps in the empty view and hides the bottom bar; a
                // non-empty page shows the bar again.
                if (items == null || items.size() == 0) {
                    //显示空数据视图
                    showCardEmptyView();
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                //是否还有更多
                if (items == null || bean.getTotalSize() == items.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }

    }

    /**
     * The view binding wires both buttons here. Each button needs its own permission code before
     * opening the add screen: J001 for add and J005 for write. The write path also passes a fixed
     * cardId of 1.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_add:
                if (CheckPermission.getPermission("J001")) {
                    //添加体验卡
                    readyGo(ExperienceCardAddActivity.class);
                } else {
                    ToastUtils.showShort("抱歉，权限不足");
                }
                break;
            case R.id.txt_write:
                if (CheckPermission.getPermission("J005")) {
                    //带cardId进入添加体验卡
                    Bundle bundle = new Bundle();
                    bundle.putString("cardId", "1");
                    readyGo(ExperienceCardAddActivity.class, bundle);
                } else {
                    ToastUtils.showShort("抱歉，权限不足");
                }
                break;
            default:
                break;
        }
    }

    //显示空数据视图
    private void showCardEmptyView() {
        // A new empty view is inflated each time the list comes back empty, and the bottom bar is
        // hidden while it shows.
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
        adapter.setEmptyView(emptyView);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadFail(String flag, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Any failure on a page above 1 steps the cursor back. For example, a failed page 3 leaves
        // pageNo at 2, so the next scroll asks for page 3 again.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        // Switches the adapter's footer to its failed state.
        adapter.loadMoreFail();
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
        experienceCardIngList(true);
    }
}
