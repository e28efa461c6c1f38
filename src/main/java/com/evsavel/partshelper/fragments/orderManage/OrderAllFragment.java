/*
 * Shows a paged list of orders from queryOrderManage, filtered by an order state picked on a
 * bottom wheel dialog and by a date string received over EventBus. Loading is lazy: lazyLoad only
 * requests data once both the view exists (onViewCreated) and the page is visible
 * (setUserVisibleHint), and every full load goes through setOrderManage, which rebuilds the query
 * map from mPageNum, sheetState and mSheetTime. SpringView pull-down restarts at page 1 and
 * pull-up asks for the next page. When the fragment becomes visible again after its first showing,
 * only the last tapped row is re-fetched by id and then updated or removed.
 */
package com.evsavel.partshelper.fragments.orderManage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.PhoneUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.adapters.OrderManageAdapter;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.BottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseFragment {
    @BindView(R.id.tv_order_all_state)
    TextView tvOrderAllState;
    @BindView(R.id.img_order_all_state)
    ImageView imgOrderAllState;
    @BindView(R.id.layout_order_all_state)
    LinearLayout layoutOrderAllState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Next page to request; it advances only after a non-empty result, so after a failed or empty
     * load the same page is asked for again.
     */
    private int mPageNum = 1;
    private List<OrderManageBean.ItemsBean> mOrderManageList;
    private OrderManageAdapter mOrderManageAdapter;
    private BaseObserver<OrderManageBean> mOrderManageObserver;
    private List<String> mStateList;
    /**
     * Wheel index minus one, so the first wheel entry gives -1 and the second gives 0.
     */
    private int stateIndex = -1;
    private BottomDialog bottomDialog;
    /**
     * Sent as the sheetState filter; it starts empty, and "-1" is replaced by an empty value in
     * setOrderManage, so both mean no state filter.
     */
    private String sheetState = "";
    /**
     * Set back to true by Event so the next time the page becomes visible it does a full reload
     * instead of a single-row refresh.
     */
    private boolean isFirstVisible = true;
    private HashMap<String, Object> map;
    private boolean isUIVisible;
    private boolean isViewCreated;
    private Intent intent;
    private String mSheetTime = "";//传递的订单日期
    /**
     * Adapter position of the last tapped row, set in the item child listener and read by
     * setUserVisibleHint and getItemData.
     */
    private int clickPostion;//点击的position

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onViewCreated; lazyLoad then does nothing, and onViewCreated calls
        // it again once the view exists.
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            } else if (mOrderManageAdapter != null) {
                // refresh the item that was opened last
                OrderManageBean.ItemsBean item = mOrderManageAdapter.getItem(clickPostion);
                if (item != null) {
                    getItemData(item.getId());
                }
            }
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Queries with the order id, page 1 and limit 10, and applies the result to the row at
     * clickPostion: an empty result removes that row, otherwise the row becomes the first returned
     * item and is redrawn.
     */
    private void getItemData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", 1);
        map.put("limit", 10);

        BaseObserver observer = new BaseObserver<OrderManageBean>(getActivity(), false) {
            @Override
            public void onSuccess(OrderManageBean bean) {
                List<OrderManageBean.ItemsBean> items = bean.getItems();
                if (items == null || items.size() == 0) {
                    mOrderManageAdapter.remove(clickPostion);
                } else {
                    mOrderManageAdapter.setData(clickPostion, items.get(0));
                    mOrderManageAdapter.notifyItemChanged(clickPostion);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();

    }

    /**
     * mPageNum is reset to 1 even when the view is missing or hidden, so the next setOrderManage
     * call starts from the first page.
     */
    private void lazyLoad() {
        mPageNum = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume1: ", "" + getUserVisibleHint());
            setOrderManage();
        }
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView; the Event method below receives the
        // posted date strings.
        EventBus.getDefault().register(this);
        Log.e("onResume1: ", "" + getUserVisibleHint());

        // The order of these eleven labels matters, because the wheel index minus one is what is
        // sent as sheetState, and the first entry means no filter.
        mStateList = new ArrayList<>();
        mStateList.add("全部");
        mStateList.add("已取消");
        mStateList.add("待付款");
        mStateList.add("待预约");
        mStateList.add("预约过期");
        mStateList.add("预约取消");
        mStateList.add("待确认");
        mStateList.add("待服务");
        mStateList.add("待评论");
        mStateList.add("待回复");
        mStateList.add("已完成");

        mOrderManageList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderManageAdapter = new OrderManageAdapter(R.layout.item_order_manage, mOrderManageList);
        recyclerView.setAdapter(mOrderManageAdapter);
        setOrderManage();

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                setOrderManage();
            }

            @Override
            public void onLoadmore() {
                setOrderManage();
            }
        });
    }

    private void setOrderManage() {
        // Destroying the previous observer before creating a new one leaves only the newest
        // request with a live observer; the same observer is also destroyed in onDestroyView.
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }
        map = new HashMap<>();
        map.put("page", mPageNum);
        map.put("limit", 10);
        // Example: choosing the third wheel entry gives index 2, so stateIndex is 1 and the map
        // carries sheetState "1"; choosing the first entry gives "-1", which is sent as an empty
        // value.
        if (sheetState.equals("-1")) {
            map.put("sheetState", "");
        } else {
            map.put("sheetState", sheetState);
        }

        map.put("sheetTime", mSheetTime);

        mOrderManageObserver = new BaseObserver<OrderManageBean>(getActivity(), true) {
            @Override
            public void onSuccess(OrderManageBean bean) {
                // The header or footer animation is stopped in every outcome (success, error and
                // failure); springView is null-checked because the response can arrive after the
                // view bindings have been cleared.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOrderManageList = bean.getItems();
                // Example: page 1 returns 10 items, so the list is replaced and mPageNum becomes
                // 2; a load-more returning 10 appends them and mPageNum becomes 3; a later empty
                // page only shows a message and leaves mPageNum at 3.
                if (mOrderManageList.size() == 0) {
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                        setEmptyLayout();
                    } else {
                        showTextDialog("沒有更多数据");
                    }
                } else {
                    if (mPageNum == 1) {
                        mOrderManageAdapter.setNewData(mOrderManageList);
                    } else {
                        mOrderManageAdapter.addData(mOrderManageList);
                    }
                    mPageNum++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderManageObserver);
    }

    private void setEmptyLayout() {
        mOrderManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        layoutOrderAllState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                stateIndex = -1;
                // The arrow stays turned while the dialog is open, and the dismiss listener below
                // turns it back.
                imgOrderAllState.setRotation(180);
                // stateIndex is reset because the wheel opens on item 0 and its listener fires
                // only on a selection change, so confirming without scrolling must mean the first
                // entry.
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_state, null);
                WheelView wheelView = dialogView.findViewById(R.id.wheelView);
                wheelView.setTextSize(18);//设置滚轮字体大小
                wheelView.setCyclic(false);//设置是否滚轮循环滑动
                wheelView.setCurrentItem(0);//初始化时显示的数据
                wheelView.setAdapter(new ArrayWheelAdapter(mStateList));
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        stateIndex = index - 1;

                    }
                });
                TextView okView = dialogView.findViewById(R.id.tv_ok);
                TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        bottomDialog.dismiss();
                        // The header label is read from adapter index stateIndex + 1, which undoes
                        // the minus one applied in onItemSelected.
                        sheetState = stateIndex + "";
                        if (stateIndex == -1) {
                            tvOrderAllState.setText("全部");
                        } else {
                            tvOrderAllState.setText(wheelView.getAdapter().getItem(stateIndex + 1).toString());
                        }
                        // A new filter always restarts from the first page, so setNewData replaces
                        // the list instead of appending to it.
                        mPageNum = 1;
                        setOrderManage();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NoDoubleClickUtils.isDoubleClick()) {
                            return;
                        }
                        bottomDialog.dismiss();
                    }
                });
                // If a dialog is already on screen, the views built above are dropped and no
                // second dialog is created.
                if (bottomDialog != null) {
                    if (bottomDialog.isShowing()) {
                        return;
                    }
                }
                bottomDialog = new BottomDialog(getActivity(), R.style.ActionSheetDialogStyle);
                bottomDialog.setContentView(dialogView);
                bottomDialog.show();
                bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        imgOrderAllState.setRotation(0);

                    }
                });
            }
        });
        mOrderManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored on every child click so that, once the details screen returns and the
                // page becomes visible again, setUserVisibleHint refreshes this row.
                clickPostion = position;
                switch (view.getId()) {
                    case R.id.tv_item_order_call:
                        PhoneUtils.dial(mOrderManageAdapter.getItem(position).getCustomerPhone());
                        break;
                    case R.id.layout_item_order_top:
                        intent = new Intent(getActivity(), OrderManageDetailsActivity.class);
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    // The top and bottom parts of a row both open the same details screen, passing
                    // the order id.
                    case R.id.layout_item_order_bottom:
                        intent = new Intent(getActivity(), OrderManageDetailsActivity.class);
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }
    }

    /**
     * Runs on the main thread for every String posted on the default EventBus while the fragment
     * is registered. lazyLoad reloads from page 1 right away if the page is visible; otherwise
     * isFirstVisible makes the next showing do the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String sheetTime) {
        mSheetTime = sheetTime;
        isFirstVisible = true;
        lazyLoad();
    }

}
