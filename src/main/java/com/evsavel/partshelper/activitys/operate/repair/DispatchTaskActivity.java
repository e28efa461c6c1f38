/*
 * Lets the user assign workers to the items of one repair sheet and then submit those assignments.
 * The item list and the worker groups are loaded over the network when the screen starts, and each
 * item carries its own checked flag and its worker IDs and names. The worker picker is a bottom
 * popup with groups on the left and workers on the right. Its current selection lives in
 * mSubBuilderList, which is shared with the popup's click handlers and is cleared when the popup
 * closes. The confirm button sends every checked item with its workers in one request and closes
 * the screen when that request succeeds.
 */
package com.evsavel.partshelper.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.DisPatchItemAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.bean.DispatchWorkDialogBaseBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DispatchTaskActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    /**
     * Intent category that must be present for getExtras to read the sheetId extra.
     */
    public static final String ACTION_DETAIL_VALUE = "action_detail_value";
    MyTitleBar myTitleBar;
    CheckBox checkView;
    RecyclerView recyclerView;
    TextView tvConfirm;
    private String sheetId;
    private Unbinder unbinder;
    /**
     * The item list from the last workList response; the same list object is also passed to the
     * adapter, so flags and workers set on these items show up in the list.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailListBeans;
    private DisPatchItemAdapter adapter;
    private BaseObserver<Object> mDispatchTaskObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private PopupWindow mPopupWindow;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Keyed by row index in the popup's left list; at most one row is true after a click, and row
     * 0 is true when the popup opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Keyed by row index within the worker list now shown on the right, so it is rebuilt whenever
     * another group is chosen.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Workers chosen in the open popup, across all groups, because switching groups does not clear
     * it; created in initData and emptied when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Gets one entry each time a batch assignment is confirmed; nothing is ever removed from it.
     */
    final List<DispatchWorkDialogBaseBean> currentWorkBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate; initData and setListener use
        // recyclerView, checkView, tvConfirm and myTitleBar, so the layout must be in place before
        // those run.
        setContentView(R.layout.activity_dispatch_task);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Without this category the extra is not read, and sheetId stays null when it is later
        // used as the request parameter.
        if (getIntent() != null && getIntent().hasCategory(ACTION_DETAIL_VALUE)) {
            sheetId = getIntent().getStringExtra("sheetId");
        }
    }

    /**
     * Fetches the items of a sheet, marks their checked state, hands them to the list and then
     * updates the select-all box to match.
     */
    public void workList(String sheetID) {
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", sheetID);
        BaseObserver<List<OperateWorkOrderDetailsBean.BillItemDetailListBean>> observer = new BaseObserver<List<OperateWorkOrderDetailsBean.BillItemDetailListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateWorkOrderDetailsBean.BillItemDetailListBean> list) {
                billItemDetailListBeans = list;
                for (OperateWorkOrderDetailsBean.BillItemDetailListBean billItemDetailListBean : billItemDetailListBeans) {
                    // Only items with no external supplier ID start out checked; items that have a
                    // supplier start out unchecked.
                    if (StringUtils.isEmpty(billItemDetailListBean.getExternalSupplierID())) {
                        billItemDetailListBean.setIsCheck(true);
                    }
                }
                adapter.setmData(list);
                adapter.notifyDataSetChanged();
                // Runs after the flags are set, so the header box shows checked only if every item
                // came back without a supplier ID.
                isAllCheck();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairWorkerList(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Opens the worker picker in one of two modes: for a single item at position, when isAll is
     * false, or for the items in checks, when isAll is true. In single mode the item's current
     * workers are preselected. On OK the joined IDs and names are written back to the item or
     * items.
     */
    private void setBuilderPopup(final boolean isAll, final int position, String title, final List<OperateWorkOrderDetailsBean.BillItemDetailListBean> checks) {
        // The groups come from loadLeftData, which runs asynchronously, so taps made before that
        // response arrives, or when it has no groups, do nothing. This check also makes the get(0)
        // calls below safe.
        if (mBuilderListBean == null || mBuilderListBean.getList().isEmpty()) {
            return;
        }
        // Called with 0.5 here and with 1.0 in the dismiss listener, so the two calls are paired
        // over the popup's lifetime.
        bgAlphaFormBase(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView textView = contentView.findViewById(R.id.tv_popup_title);
        TextView tvOK = contentView.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left = contentView.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = contentView.findViewById(R.id.recyclerView_popup_right);
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        textView.setText(title);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);

        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));//普通网格布局
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        // The right grid starts with the workers of group 0, matching the left row that starts out
        // selected.
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);

        // In batch mode nothing is preselected, because mSubBuilderList is empty after the
        // previous dismiss.
        if (!isAll) {
            if (billItemDetailListBeans != null && billItemDetailListBeans.size() > 0 && billItemDetailListBeans.get(position) != null) {
                String workerID = billItemDetailListBeans.get(position).getWorkerID();
                String workerName = billItemDetailListBeans.get(position).getWorkerName();
                //判断是多个人
                if (workerID != null && !workerID.isEmpty()) {
                    // Workers are stored as parallel comma-separated strings and paired by index.
                    // For example, ID "3,7" with name "Li,Wang" gives two entries, (3, Li) and (7,
                    // Wang). The name string must have at least as many parts as the ID string.
                    if (workerID.contains(",")) {
                        for (int k = 0; k < billItemDetailListBeans.get(position).getWorkerID().split(",").length; k++) {
                            OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                            subBean.setName(workerName.split(",")[k]);
                            subBean.setId(workerID.split(",")[k]);
                            mSubBuilderList.add(subBean);
                        }
                    } else {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setName(workerName);
                        subBean.setId(workerID);
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }
        //右侧默认是一个左侧默认的加载数据
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int k = 0; k < mSubBuilderList.size(); k++) {
                    if (mSubBuilderList.get(k).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Passes the same data back to the adapter so that the grid is redrawn with the new
        // checked map.
        rightAdapter.setNewData(rightAdapter.getData());

        //左侧列表点击事件
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Clears every group first, so at most one left row can be marked afterwards.
                for (int k = 0; k < mBuilderListBean.getList().size(); k++) {
                    mBuilderLeftCheckedMap.put(k, false);
                }
                CheckableLinearLayout llCheckBoxBg = (CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, i, R.id.item_layout_operate_builder_left);
                // The new state is read from the row's view rather than flipped here, so it
                // reflects whatever checked state the view already holds after the tap.
                if (llCheckBoxBg.isChecked()) {
                    mBuilderLeftCheckedMap.put(i, true);
                } else {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                //右侧循环所有的List
                mBuilderRightCheckedMap = new HashMap<>();
                for (int k = 0; k < mBuilderListBean.getList().get(i).getSub().size(); k++) {
                    mBuilderRightCheckedMap.put(k, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int b = 0; b < mSubBuilderList.size(); b++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(b).getName());
                            if (mSubBuilderList.get(b).getId().equals(mBuilderListBean.getList().get(i).getSub().get(k).getId())) {
                                mBuilderRightCheckedMap.put(k, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(i).getSub());
            }
        });

        //右侧列表点击事件
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                CheckableLinearLayout right_item_layout = (CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, i, R.id.item_layout_operate_builder_right);
                // As on the left, the row view's checked state decides whether the worker is added
                // to the shared selection or removed from it.
                if (right_item_layout.isChecked()) {
                    mBuilderRightCheckedMap.put(i, true);
                    mSubBuilderList.add(rightAdapter.getItem(i));
                } else {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int k = 0; k < mSubBuilderList.size(); k++) {
                            // Removal compares IDs, not object identity, so an entry built from
                            // the item's stored workers can be removed by tapping the matching
                            // grid entry.
                            if (mSubBuilderList.get(k).getId().equals(rightAdapter.getItem(i).getId())) {
                                mSubBuilderList.remove(k);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });

        //确定按钮点击事件
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //全局提交
                if (isAll) {
                    String workerId = "";
                    String workerName = "";
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            workerId = workerId + mSubBuilderList.get(i).getId() + ",";
                            workerName = workerName + mSubBuilderList.get(i).getName() + ",";
                        }
                        //去除最后一个逗号
                        workerName = workerName.substring(0, workerName.length() - 1);
                        //去除最后一个逗号
                        workerId = workerId.substring(0, workerId.length() - 1);
                    }
                    //给checks的都加上一个参数
                    for (OperateWorkOrderDetailsBean.BillItemDetailListBean check : checks) {
                        check.setWorkerID(workerId);
                        check.setWorkerName(workerName);
                    }
                    DispatchWorkDialogBaseBean bean = new DispatchWorkDialogBaseBean();
                    bean.setWorkerName(workerName);
                    bean.setWorkerID(workerId);
                    currentWorkBean.add(bean);
                    adapter.notifyDataSetChanged();
                } else {
                    //单独提交
                    String workerId = "";
                    String workerName = "";
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            workerId = workerId + mSubBuilderList.get(i).getId() + ",";
                            workerName = workerName + mSubBuilderList.get(i).getName() + ",";
                        }
                        //去除最后一个逗号
                        workerName = workerName.substring(0, workerName.length() - 1);
                        //去除最后一个逗号
                        workerId = workerId.substring(0, workerId.length() - 1);
                    }
                    Log.d(TAG, workerName);
                    DispatchWorkDialogBaseBean bean = new DispatchWorkDialogBaseBean();
                    bean.setWorkerName(workerName);
                    bean.setWorkerID(workerId);
                    // The position passed in by the list click picks which item receives the
                    // result. The bean built here only carries values across, and only the item's
                    // worker fields change.
                    bean.setSheetID(billItemDetailListBeans.get(position).getSheetID());
                    bean.setBillDetailID(billItemDetailListBeans.get(position).getId());
                    //刷新这个位置的值
                    billItemDetailListBeans.get(position).setWorkerName(bean.getWorkerName());
                    billItemDetailListBeans.get(position).setWorkerID(bean.getWorkerID());
                    adapter.notifyDataSetChanged();
                }
                // Closing the popup triggers the dismiss listener, which clears the selection for
                // the next opening.
                mPopupWindow.dismiss();
            }
        });
        // The height is two thirds of the screen. For example, a height of 1920 gives 1920 - 640 =
        // 1280.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.getScreenHeight() / 3);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The popup is anchored to the bottom of the window; the animation style set above applies
        // when it shows and when it is dismissed.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here, rather than when the popup opens, is why both modes can start
                // from an empty selection before preloading.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlphaFormBase(1.0f);
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DisPatchItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // A tap on an item's check toggles only that item and then updates the header box. A tap
        // on the item itself opens the single-item picker with an empty checks list, which single
        // mode never reads.
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int i, Object data) {
                OperateWorkOrderDetailsBean.BillItemDetailListBean bean = adapter.getData().get(i);
                bean.setIsCheck(!bean.getIsCheck());
                adapter.notifyItemChanged(i);
                isAllCheck();
            }

            @Override
            public void onItemClick(int postion) {
                setBuilderPopup(false, postion, "选择施工人", new ArrayList<OperateWorkOrderDetailsBean.BillItemDetailListBean>());
            }
        });
        // Must exist before any popup or click handler touches it. The two loads below run
        // asynchronously, in no fixed order relative to each other.
        mSubBuilderList = new ArrayList<>();
        loadLeftData();
        workList(sheetId);

    }

    /**
     * Keeps the header box in step with the items: it is checked when the list is empty or when no
     * item is unchecked. For example, flags true, false, true give an unchecked box.
     */
    private void isAllCheck() {
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> dataList = adapter.getData();
        if (dataList.size() > 0) {
            boolean allCheck = true;
            for (OperateWorkOrderDetailsBean.BillItemDetailListBean item : dataList) {
                if (!item.getIsCheck()) {
                    allCheck = false;
                    break;
                }
            }
            checkView.setChecked(allCheck);
        } else {
            checkView.setChecked(true);
        }

    }

    /**
     * Loads the worker groups once per screen. The result is kept in mBuilderListBean and read
     * each time the picker opens.
     */
    private void loadLeftData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean operateRepairOrderBuilderListBean) {
                mBuilderListBean = operateRepairOrderBuilderListBean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    @Override
    protected void setListener() {
        // The title bar's right action collects the checked items and opens the picker in batch
        // mode for them. If no item is checked, it only shows the prompt.
        myTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OperateWorkOrderDetailsBean.BillItemDetailListBean> dataList = adapter.getData();
                List<OperateWorkOrderDetailsBean.BillItemDetailListBean> tempList = new ArrayList<>();
                if (dataList.size() > 0) {
                    for (OperateWorkOrderDetailsBean.BillItemDetailListBean item : dataList) {
                        if (item.getIsCheck()) {
                            tempList.add(item);
                        }
                    }
                }
                if (tempList.size() == 0) {
                    ToastUtils.showShort("请先选择派工项目或商品");
                    return;
                }
                setBuilderPopup(true, -1, "批量设置", tempList);
            }
        });
        myTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A click has already toggled the box by the time this runs, so checkAll reads the new
        // state and copies it to every item.
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAll();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Stops here until workList has returned at least once.
                if (billItemDetailListBeans == null) {
                    return;
                }
                List<OperateWorkOrderDetailsBean.BillItemDetailListBean> tempList = new ArrayList<>();
                boolean showWarn = false;
                for (OperateWorkOrderDetailsBean.BillItemDetailListBean item : billItemDetailListBeans) {
                    if (item.getIsCheck()) {
                        tempList.add(item);
                        // A checked item blocks submission only if it has neither an external
                        // supplier nor a worker. Supplier items can therefore be sent without
                        // workers. The loop stops at the first blocking item, so only one prompt
                        // is shown.
                        if (StringUtils.isEmpty(item.getExternalSupplierID()) && StringUtils.isEmpty(item.getWorkerID())) {
                            showWarn = true;
                            ToastUtils.showShort("请先选择施工人");
                            break;
                        }
                    }
                }
                if (showWarn) {
                    return;
                }
                dispatchTask(tempList);
            }
        });
    }

    /**
     * Sets every item to the current state of the header box. Nothing is redrawn when the list is
     * empty.
     */
    private void checkAll() {
        boolean isChecked = checkView.isChecked();
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> dataList = adapter.getData();
        if (dataList.size() > 0) {
            for (OperateWorkOrderDetailsBean.BillItemDetailListBean item : dataList) {
                item.setIsCheck(isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Sends the given items as a JSON array string in the BillWorker parameter, together with the
     * screen's sheetId. For example, two items give a string holding two objects, each with
     * workerID, workerName, billDetailID and sheetID. The screen closes once the server reports
     * success.
     */
    private void dispatchTask(List<OperateWorkOrderDetailsBean.BillItemDetailListBean> tempList) {
        // Checked again here as well as by callers, so this method sends nothing when the list is
        // empty.
        if (tempList.size() == 0) {
            ToastUtils.showShort("请先选择派工项目或商品");
            return;
        }
        mDispatchTaskObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                finish();

            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the message is logged; the screen stays open
                // so the user can try again.
                super.onError(e);
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        };
        ArrayMap<String, Object> params = new ArrayMap<>();
        JSONArray billList = new JSONArray();
        for (int i = 0; i < tempList.size(); i++) {
            JSONObject object = new JSONObject();
            // An item whose object fails to build is left out of the array, and the others are
            // still sent.
            try {
                object.put("workerID", tempList.get(i).getWorkerID());
                object.put("workerName", tempList.get(i).getWorkerName());
                object.put("billDetailID", tempList.get(i).getId());
                object.put("sheetID", tempList.get(i).getSheetID());
                billList.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("sheetID", sheetId);
        params.put("BillWorker", billList.toString());
        RetrofitUtil.getInstance().getApiService().dispatchTaskWorker(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDispatchTaskObserver);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and releases the worker-group observer before the base teardown runs.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
        super.onDestroy();
    }

}
