/*
 * Fetches a maintenance table for the car passed in the arguments and shows it as a scrollable
 * table whose first column is locked. getExtras reads the car bean, a mode string, and optional
 * mileage and level overrides, then starts loadData. Pull-to-refresh and load-more on the
 * SpringView also call loadData, which re-requests the whole table. In task mode the table comes
 * from queryPlan, and in message mode from queryVinMarker. The matching observer replaces the
 * shared datas list and draws it through loadTabs, or shows a "no data" dialog when the result is
 * empty or the request fails.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.UpKeepTaskBaseAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.fragments.BaseFragment;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class UpKeepExtraFragment extends BaseFragment {

    /**
     * These are keys for the arguments bundle. VALUE_TASK and VALUE_MESSAGE are the two values
     * that ACTION_EXTRA_PARAMS is matched against.
     */
    public static final String ACTION_EXTRA_BEAN = "action_extra_data";
    public static final String ACTION_EXTRA_PARAMS = "action_extra_params";
    public static final String VALUE_TASK = "action_task";
    public static final String VALUE_MESSAGE = "action_message";
    public static final String ACTION_MIDLE_VALUE = "action_midle_value";
    public static final String ACTION_LEVEL = "action_level";
    private static final String TAG = "UpKeepExtraFragment";

    RecyclerView recyclerView;
    SpringView springView;
    ViewGroup viewGroup;
    RelativeLayout emptyLayout;

    private OperateRepairOrderCarListBean mExtras;
    private BaseObserver<ArrayList<ArrayList<String>>> mObjectBaseObserver;
    private BaseObserver<ArrayList<ArrayList<String>>> oliTaskObserver;
    private Context context;
    private ArrayList<ArrayList<String>> datas;
    /**
     * isTask is 1 for task mode (queryPlan) and 0 for message mode (queryVinMarker). It keeps its
     * previous value if the mode string matches neither constant.
     */
    private int isTask = 1;
    /**
     * When non-null, midle and level take priority over the bean's own mileage and level id in
     * every request.
     */
    private String midle;
    private String level;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for the layout manager, the SpringView header and footer, the
        // observers and the table view.
        this.context = context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_upkeep_extra_base;
    }

    @Override
    protected void getExtras() {
        // The bean is taken only when the stored object really is an
        // OperateRepairOrderCarListBean. Otherwise mExtras stays null and loadData returns at
        // once.
        if (getArguments() != null && getArguments().getSerializable(ACTION_EXTRA_BEAN) != null &&
                getArguments().getSerializable(ACTION_EXTRA_BEAN) instanceof OperateRepairOrderCarListBean) {
                      mExtras = (OperateRepairOrderCarListBean)getArguments().getSerializable(ACTION_EXTRA_BEAN);
        }
        // A request starts here only when a mode string is present. Without one, the overrides are
        // not read and nothing loads until a refresh.
        if (getArguments() != null && getArguments().getString(ACTION_EXTRA_PARAMS) != null) {
            // requireNonNull cannot throw here because the same key was checked just above. An
            // unrecognised value falls through the switch with no case taken.
            switch (Objects.requireNonNull(getArguments().getString(ACTION_EXTRA_PARAMS))) {
                case VALUE_TASK:
                    isTask = 1;
                    break;
                case VALUE_MESSAGE:
                    isTask = 0;
                    break;
            }
            if (getArguments().getString(ACTION_MIDLE_VALUE) != null) {
                midle = getArguments().getString(ACTION_MIDLE_VALUE);
            }
            if (getArguments().getString(ACTION_LEVEL) != null) {
                level = getArguments().getString(ACTION_LEVEL);
            }

            loadData();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The same datas list is given to the adapter here and later to LockTableView. The
        // observers change it in place with clear and addAll, and never replace it.
        datas = new ArrayList<>();
        UpKeepTaskBaseAdapter upKeepTaskBaseAdapter = new UpKeepTaskBaseAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(upKeepTaskBaseAdapter);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        // Both gestures call loadData with no page argument, so a load-more fetches and redraws
        // the full table exactly as a refresh does.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadmore() {
                loadData();
            }
        });
    }

    private void loadData() {
        if (mExtras == null) return;
        // New observers are built before every request, so each subscription gets its own observer
        // instance.
        taskMessageSubscribe();
        oliMessageSubscribe();
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (isTask == 1) {
            // Overrides win over bean values. For example, midle "5000" is sent as mileage even if
            // the bean holds another mileage.
            params.put("mileage", midle == null ? mExtras.getMilage() : midle);
            params.put("liyangId", level == null ? mExtras.getNLevelID() : level);
            RetrofitUtil.getInstance().getApiService().queryPlan(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        } else {
            // The null check is made on the bean's level id, not on the level override. A missing
            // bean level stops the request even when level is set.
            if (mExtras.getNLevelID() == null) {
                ToastUtils.showShort("Level信息不能为空");
                return;
            }
            params.put("liyangId", level == null ? mExtras.getNLevelID() : level);
            RetrofitUtil.getInstance().getApiService().queryVinMarker(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(oliTaskObserver);
        }
    }

    private void taskMessageSubscribe() {
        mObjectBaseObserver = new BaseObserver<ArrayList<ArrayList<String>>>(context, false) {
            @Override
            public void onSuccess(ArrayList<ArrayList<String>> response) {
                // If springView is null, the task observer drops the response completely and datas
                // is left unchanged.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                    datas.clear();
                    datas.addAll(response);
                    // Both conditions test the same thing. An empty response goes to the dialog
                    // and no table is drawn.
                    if (datas.isEmpty() || datas.size() == 0) {
                        setEmptyLayout();
                        return;
                    }
                    // Each cell that contains a space is rewritten as HTML. The text before the
                    // first space is kept, then a line break, then the second space-separated part
                    // in grey, inside parentheses. For example, "Oil 5000km" becomes "Oil<br
                    // /><font ...>(5000km)</font>". In "A B C", only A and B are kept.
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).size(); j++) {
                            if (datas.get(i).get(j).contains(" ")) {
                                String dataItem = datas.get(i).get(j);
                                StringBuilder htmlBully = new StringBuilder();
                                htmlBully.append(dataItem.split(" ", -1)[0])
                                        .append("<br />")
                                        .append("<font color=\"#999999\" font-size=\"12px\">")
                                        .append("(")
                                        .append(dataItem.split(" ", -1)[1])
                                        .append(")")
                                        .append("</font>");
                                // Both branches store the same HTML string, so the SDK check does
                                // not change the cell value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    datas.get(i).set(j, htmlBully.toString());
                                } else {
                                    String html = htmlBully.toString();
                                    datas.get(i).set(j, html);
                                }
                            }
                        }
                    }
                    loadTabs();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's handling runs first. Then the refresh animation is stopped
                // and the dialog is shown even if springView is null.
                Log.d(TAG, "error");
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
    }

    private void oliMessageSubscribe() {
        oliTaskObserver = new BaseObserver<ArrayList<ArrayList<String>>>(context, false) {
            @Override
            public void onSuccess(ArrayList<ArrayList<String>> response) {
                // Unlike the task observer, this one updates datas even when springView is null.
                // It also leaves cells as plain text with no HTML rewrite.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                datas.clear();
                datas.addAll(response);
                if (datas.isEmpty() || datas.size() == 0) {
                    setEmptyLayout();
                    return;
                }
                loadTabs();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
    }

    /**
     * Each call builds a new LockTableView in viewGroup from the current datas. The two boolean
     * arguments are isTask == 0 and isTask == 1.
     */
    private void loadTabs() {
        LockTableView mLockTableView;
       // Sizes depend on the mode. Task mode uses a column width of 20 to 140 and a row height of
       // at most 57. Message mode uses a column width of 128 to 130 and a row height of at most
       // 46. Column 1 is fixed at 60, rows are at least 20 high, and the text size is 16.
       mLockTableView = new LockTableView(context, viewGroup, datas, isTask == 0, isTask == 1);
        //开始构造表格
        //isTitle 可选 指定是否所第一行是属性行，如果是，表格的第一行下方会有横条，与其它行数据区分明显点
            mLockTableView.setLockFristColumn(true) //是否锁定第一列
                    .setLockFristRow(false) //是否锁定首行
                    .setMaxColumnWidth(isTask == 1 ? 140 : 130) //列最大宽度
                    .setMinColumnWidth(isTask == 1 ? 20 : 128) //列最小宽度
                    .setColumnWidth(1, 60) // 设置第1列宽度
                    .setMinRowHeight(20) //行最小高度
                    .setMaxRowHeight(isTask == 1 ? 57 : 46) //行最大高度
                    .setTextViewSize(16) //单位dp
                    .setCellPadding(8)
                    .setTableContentTextColor(R.color.border_color)
                    .setNullableString("")
                    .setTableViewListener(new LockTableView.OnTableViewListener() {
                        @Override
                        public void onTableViewScrollChange(int x, int y) {
                        }
                    })
                    .setTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                        @Override
                        public void onLeft(HorizontalScrollView view) {
                            Log.e("scroll", "left");
                        }

                        @Override
                        public void onRight(HorizontalScrollView view) {
                            Log.e("scroll", "right");
                        }
                    })
                    .setOnLoadingListener(new LockTableView.OnLoadingListener() {
                        @Override
                        public void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas) {
                            // The table's own pull gestures only put back the data it already
                            // holds. Nothing is fetched again here.
                            mLockTableView.setTableDatas(mTableDatas);
                            mXRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas) {
                            mLockTableView.setTableDatas(mTableDatas);
                            mXRecyclerView.loadMoreComplete();
                            // setNoMore(true) after the first load-more stops any further
                            // load-more attempts on this table.
                            mXRecyclerView.setNoMore(true);
                        }
                    })
                    .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                        @Override
                        public void onItemClick(View item, int position) {
                            Log.e(TAG, position + "");
                        }
                    })
                    .setOnItemLongClickListenter(new LockTableView.OnItemLongClickListenter() {
                        @Override
                        public void onItemLongClick(View item, int position) {
                            Log.e(TAG, position + "");
                        }
                    })
                    .setOnItemSeletor(R.color.white)
                    .show(); //显示表格,此方法必须调用
        }


    /**
     * An empty result and a failed request both end here, with a text dialog provided by
     * BaseFragment.
     */
    private void setEmptyLayout() {
        showTextDialog("暂无数据");
    }
}
