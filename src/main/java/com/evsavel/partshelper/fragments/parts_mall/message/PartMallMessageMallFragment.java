/*
 * Shows the mall message list with pull-to-refresh and load-more paging, ten items per page. Both
 * gestures and the first load in initData call setMessageMallData, which sends the current mPage.
 * Its success callback either replaces the rows (page 1) or appends them, then moves mPage
 * forward. Tapping an item whose request type is 50 opens that order's details.
 */
package com.evsavel.partshelper.fragments.parts_mall.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.adapters.PartsMallMessageTimeAdapter;
import com.evsavel.partshelper.bean.PartsMallMessageListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PartMallMessageMallFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    private PartsMallMessageTimeAdapter mPartsMallMessageTimeAdapter;
    private BaseObserver<PartsMallMessageListBean> mPartsMallMessageListObserver;
    private Map<String, Object> mMap;
    /**
     * The next page to request. It starts at 1, is reset to 1 by refresh, and goes up only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    private Intent mIntent;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_message_mall;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPartsMallMessageTimeAdapter = new PartsMallMessageTimeAdapter(R.layout.item_parts_mall_message_time, null);
        //设置adapter
        recyclerView.setAdapter(mPartsMallMessageTimeAdapter);
        // 监听事件
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes the response replace the list instead of being appended to
                // it.
                mPage = 1;
                setMessageMallData();
            }

            @Override
            public void onLoadmore() {
                // Uses mPage as the last success left it, so a failed or empty load-more asks for
                // the same page again.
                setMessageMallData();
            }
        });
        setMessageMallData();
    }

    /**
     * 消息列表
     */
    private void setMessageMallData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("limit", 10);
        mPartsMallMessageListObserver = new BaseObserver<PartsMallMessageListBean>(getActivity(), true) {
            @Override
            public void onSuccess(PartsMallMessageListBean mPartsMallMessageListBean) {
                if (springView != null) {
                    // Ends the header or footer animation, whichever gesture started the request.
                    // The null check covers a response that arrives after unbind has cleared the
                    // view.
                    springView.onFinishFreshAndLoad();
                }
                if (mPartsMallMessageListBean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(mPartsMallMessageListBean.getItems());
                    } else {
                        mPartsMallMessageTimeAdapter.addData(mPartsMallMessageListBean.getItems());
                    }
                    // Example: the first load returns 10 items and mPage becomes 2; a load-more
                    // returns 3, which are appended, and mPage becomes 3; a further empty response
                    // leaves it at 3.
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later
                    // page keeps the existing rows and only shows a "no more data" dialog.
                    if (mPage == 1) {
                        mPartsMallMessageTimeAdapter.setNewData(mPartsMallMessageListBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            protected void onFail(String msgCode) {
                super.onFail(msgCode);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // The empty view is set on any failure, whether for page 1 or a later page.
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallMessageList(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallMessageListObserver);
    }

    private void setEmptyLayout() {
        mPartsMallMessageTimeAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mPartsMallMessageTimeAdapter.setPartsMallMessageOnClickListener(new PartsMallMessageTimeAdapter.PartsMallMessageInterface() {
            @Override
            public void setPosition(int position, int requestType, String id) {
                // Other request types are ignored; the row's id is passed as the order id.
                if (requestType == 50) {
                    // 查看订单,跳转到订单详情
                    mIntent = new Intent(getActivity(), PartsMallOrderDetailsActivity.class);
                    mIntent.putExtra("id", id);
                    startActivity(mIntent);
                }
            }
        });
    }
}
