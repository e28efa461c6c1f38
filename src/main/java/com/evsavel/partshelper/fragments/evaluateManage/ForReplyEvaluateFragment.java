/*
 * Shows a paged list of evaluations loaded with getScoreList, with state sent as "8" and a lookme
 * value taken from the H001 permission check in initData. initData creates the adapter and
 * requests page 1. Pull-to-refresh, load-more, becoming visible again and returning from
 * EvaluateReplyActivity each call queryEvaluate, which shares the page counter and the one stored
 * observer with those callers. setListener attaches listeners to the adapter made in initData, so
 * it depends on initData running first.
 */
package com.evsavel.partshelper.fragments.evaluateManage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.PictureViewActivity;
import com.evsavel.partshelper.activitys.evaluateManage.EvaluateReplyActivity;
import com.evsavel.partshelper.adapters.EvaluateAdapter;
import com.evsavel.partshelper.bean.EvaluateBean;
import com.evsavel.partshelper.bean.PictureBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待回复评价的
 */

public class ForReplyEvaluateFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;

    /**
     * Page sent with the next request. It starts at 1, moves on only after a non-empty response,
     * and is reset to 1 for every full reload.
     */
    private int page = 1;
    /**
     * Fixed page size sent as limit.
     */
    private int limit = 10;
    private LinearLayoutManager manager;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Holds only the observer of the most recent request. queryEvaluate and onDestroy call
     * destroy() on it.
     */
    private BaseObserver<EvaluateBean> evaluateBeanBaseObserver;
    private String lookme = "";
    /**
     * False until initData finishes, so a visibility change before then does not query.
     */
    private boolean nextVisible;

    /**
     * Each time the fragment becomes visible after initData, the list reloads from page 1. Without
     * the nextVisible check, onSuccess could run against a null evaluateAdapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (nextVisible && isVisibleToUser) {
            page = 1;
            queryEvaluate();
        }
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_for_reply_evaluate;
    }

    @Override
    protected void initData() {
        // lookme is sent empty when the H001 permission check passes and "1" otherwise. Only
        // initData sets it.
        if (CheckPermission.getPermission("H001")) {
            lookme = "";
        } else {
            lookme = "1";
        }
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));

        manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        evaluateAdapter = new EvaluateAdapter(R.layout.item_evaluate_manage_replied, null);
        recyclerView.setAdapter(evaluateAdapter);
        // The initial load happens while nextVisible is still false, so initialization does not
        // also trigger a reload through setUserVisibleHint.
        queryEvaluate();
        nextVisible = true;
    }

    private void queryEvaluate() {
        // The old observer is destroyed first, so the field never holds more than the newest
        // request's observer.
        if (evaluateBeanBaseObserver != null)
            evaluateBeanBaseObserver.destroy();
        evaluateBeanBaseObserver = new BaseObserver<EvaluateBean>(getContext(), true) {
            @Override
            public void onSuccess(final EvaluateBean evaluateBean) {
                // Every successful response, even an empty one, goes to the default EventBus
                // before the adapter is updated.
                EventBus.getDefault().post(evaluateBean);

                // The binding's unbind can leave mSpringView null by the time a response arrives.
                // In that case ending the refresh or load-more is skipped.
                if (mSpringView != null) mSpringView.onFinishFreshAndLoad();
                // An empty page 1 clears the rows and shows the empty view. An empty later page
                // only shows the no-more-data dialog and leaves page unchanged, so the next
                // load-more repeats that page.
                if (evaluateBean.getItems().size() == 0) {
                    if (page == 1) {
                        evaluateAdapter.setNewData(evaluateBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    // Example: page 1 brings 10 items that replace the list, and page becomes 2.
                    // Load-more then sends page 2, appends its items, and page becomes 3.
                    if (page == 1) {
                        evaluateAdapter.setNewData(evaluateBean.getItems());
                    } else {
                        evaluateAdapter.addData(evaluateBean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Failure leaves page as it was, so trying again requests the same page.
                if (mSpringView != null) mSpringView.onFinishFreshAndLoad();
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        // state is always "8" in this fragment. page is read at this point, so a reset made just
        // before the call is included.
        map.put("state", "8");
        map.put("lookme", lookme);
        map.put("page", page);
        map.put("limit", limit);
        // Work is done on the io scheduler and callbacks run on the main thread, where the adapter
        // and views are changed.
        RetrofitUtil.getInstance().getApiService()
                .getScoreList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(evaluateBeanBaseObserver);
    }

    private void setEmptyLayout() {
        evaluateAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sets page to 1 so the response replaces the rows. Load-more leaves page
                // alone so the response is appended.
                page = 1;
                queryEvaluate();
            }

            @Override
            public void onLoadmore() {
                queryEvaluate();
            }
        });

        // A tap on a row's child view opens EvaluateReplyActivity with the row's id as detailsId,
        // using request code 0. onActivityResult then reloads.
        evaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), EvaluateReplyActivity.class);
                intent.putExtra("detailsId", evaluateAdapter.getData().get(position).getId());
                startActivityForResult(intent, 0);
            }
        });

        // Wraps each photo path of the tapped row in a PictureBean, keeping their order, and opens
        // PictureViewActivity with the list and the unchanged current value.
        evaluateAdapter.setClickGV(new EvaluateAdapter.clickGV() {
            @Override
            public void click(int position, int current) {
                ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                List<String> list = evaluateAdapter.getData().get(position).getPhotoList();
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.setPath(s);
                    pictureBeans.add(pictureBean);
                }
                Intent intent = new Intent(getContext(), PictureViewActivity.class);
                intent.putExtra("imagesUrl", pictureBeans);
                intent.putExtra("current", current);
                startActivity(intent);
            }
        });
    }

    /**
     * Any return from a started activity reloads page 1, whatever requestCode and resultCode are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page = 1;
        queryEvaluate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the observer of the last request along with the fragment.
        if (evaluateBeanBaseObserver != null)
            evaluateBeanBaseObserver.destroy();
    }
}
