/*
 * Shows the detail of one sheet and lets the user assign service technicians to each of its item
 * rows before submitting it. initData requests the detail from the server; the response fills a
 * key/value header list, stores the technician groups in builderList and loads the item rows into
 * adapter. Tapping a row's child view or the batch control opens a bottom popup with groups on the
 * left and a grid of that group's technicians on the right. Choices made there collect in
 * mSubBuilderList until OK writes them into one row or into every row. The bottom layout checks
 * that each row has a worker ID, then posts the rows as JSON.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderDetailsInfoBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.operate.EuropeWechatCollectorObject;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.EuropeRetrofitUtil;
import com.evsavel.partshelper.qwj.adapter.operate.EuropeWechatCollectorAdapter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EuropeWechatCollectorActivity extends BaseActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Holds the item rows from the detail response; its data list is edited in place by the popup
     * and serialized whole on submit.
     */
    private EuropeWechatCollectorAdapter adapter = new EuropeWechatCollectorAdapter();
    /**
     * Position-to-checked flags for the left group list, rebuilt on every popup opening.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Position-to-checked flags for the technicians of the group currently shown on the right;
     * replaced whenever another group is selected.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Technicians picked during one popup session, across all groups; seeded from the row in
     * single-row mode and cleared when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList = new ArrayList<>();
    /**
     * Technician groups from the detail response; stays null until that response arrives, which
     * the popup checks for.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean> builderList;
    /**
     * Kept as a field so the OK listener can dismiss the popup it belongs to.
     */
    private PopupWindow mPopupWindow;
    /**
     * Sent as "sheetID" when loading and as "id" when submitting; both are null if the extra was
     * absent.
     */
    private String orderId;
    private String code;
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    @BindView(R.id.list_info)
    RecyclerView infoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the base onCreate, so the view hierarchy exists by the
        // time that call runs.
        setContentView(R.layout.activity_europe_collector);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Each key is read only if present, so a missing extra leaves the field null and a null
        // goes into the request parameters.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }

        if (bundle.containsKey("code")) {
            code = bundle.getString("code");
        }
    }

    @Override
    protected void initData() {
        // The info list gets only a layout manager here; its adapter is attached later in
        // loadInfo, once the response arrives.
        infoList.setLayoutManager(new LinearLayoutManager(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        europeWechatCollectorDetail();
    }

    private void europeWechatCollectorDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("sheetID", orderId);
        params.put("serviceCode", code);

        // onSuccess runs on the main thread because of observeOn below, so adapter and view
        // updates there are safe from the UI side.
        BaseObserver<EuropeWechatCollectorObject> observer = new BaseObserver<EuropeWechatCollectorObject>(this, true) {
            @Override
            public void onSuccess(EuropeWechatCollectorObject europeWechatCollectorObject) {
                loadInfo(europeWechatCollectorObject.getSheetInfo());

                // Stored for setBuilderPopup; until this runs, opening the popup only shows a
                // toast.
                builderList = europeWechatCollectorObject.getWorkGroups().getList();

                adapter.setNewData(europeWechatCollectorObject.getItemList());
            }
        };
        EuropeRetrofitUtil.getInstance().getApiService().europeWechatCollectorDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the header rows from two parallel arrays: index i pairs a label with a value, so both
     * arrays must keep the same order and length. The loop is bounded by the label array, so a
     * shorter value array would throw.
     */
    private void loadInfo(EuropeWechatCollectorObject.EuropeWechatCollectorSheetObject europeWechatCollectorSheetObject) {
        List<OperateRepairOrderDetailsInfoBean> infoList = new ArrayList<>();

        String[] strings = {"订单单号", "车牌号", "核销状态", "联系人姓名", "联系人手机号"};
        String[] values = {europeWechatCollectorSheetObject.getCode(),
                europeWechatCollectorSheetObject.getPlateNumber(),
                "未核销",
                europeWechatCollectorSheetObject.getContactName(),
                europeWechatCollectorSheetObject.getContactPhone()};
        for (int i = 0; i < strings.length; i++) {

            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(strings[i]);
            bean.setValue(values[i]);
            infoList.add(bean);
        }

        // A new adapter is made on every call, replacing any earlier one.
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, infoList);
        this.infoList.setAdapter(infoAdapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the popup in single-row mode for the tapped row, so OK changes only this
                // row.
                setBuilderPopup(false, position);
            }
        });
    }

    @OnClick({R.id.txt_batch, R.id.layout_bottom})
    public void onClick(View v) {
        // Ignores a second tap arriving too soon after the first.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_batch:
                // Batch mode: position 0 is passed but not used to pick a row.
                setBuilderPopup(true, 0);
                break;
            case R.id.layout_bottom:
                List<EuropeWechatCollectorObject.EuropeWechatCollectorItemObject> objectList =
                        adapter.getData();
                // Submission needs at least one row, and every row needs a non-empty worker ID.
                // The first row missing one shows a toast and stops without sending.
                if (objectList == null || objectList.size() == 0) {
                    ToastUtils.showShort("核销项目不能为空");
                    return;
                }
                for (EuropeWechatCollectorObject.EuropeWechatCollectorItemObject object : objectList) {
                    if (StringUtils.isEmpty(object.getWorkerID())) {
                        ToastUtils.showShort("服务技师不能为空");
                        return;
                    }
                }

                europeWechatCollector();
                break;
        }
    }

    private void europeWechatCollector() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("serviceCode", code);
        List<EuropeWechatCollectorObject.EuropeWechatCollectorItemObject> objectList =
                adapter.getData();
        // partData is the JSON of the whole row list, including the builder lists and the
        // comma-joined worker IDs and names written by the popup.
        params.put("partData", new Gson().toJson(objectList));

        BaseObserver<Object> observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                ToastUtils.showShort("核销成功");
                // On success this screen closes and any open WechatCollectorActivity is finished
                // as well.
                finish();
                ActivityUtils.finishActivity(WechatCollectorActivity.class);
            }
        };
        EuropeRetrofitUtil.getInstance().getApiService().europeWechatCollector(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds and shows the technician picker. isAllBuilder selects batch mode, where OK writes the
     * choice to every row; otherwise OK writes it only to the row at position.
     */
    private void setBuilderPopup(boolean isAllBuilder, int position) {
        if (builderList == null || builderList.size() == 0) {
            ToastUtils.showShort("服务技师为空");
            return;
        }

        //背景变暗
        CommonUtils.bgAlpha(EuropeWechatCollectorActivity.this, 0.5f);
        View popupView = View.inflate(EuropeWechatCollectorActivity.this, R.layout.popup_operate_repair_builder, null);
        TextView txtPopupTitle = popupView.findViewById(R.id.tv_popup_title);
        TextView txtPopupOk = popupView.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerViewPopupLeft = popupView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerViewPopupRight = popupView.findViewById(R.id.recyclerView_popup_right);

        // Group 0 starts as the selected group. For example, three groups give {0:true, 1:false,
        // 2:false}.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        for (int i = 0; i < builderList.size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        //初始化技师列表
        txtPopupTitle.setText("批量选择服务技师");
        recyclerViewPopupLeft.setLayoutManager(new LinearLayoutManager(EuropeWechatCollectorActivity.this));
        OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, builderList);
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerViewPopupLeft.setAdapter(leftAdapter);

        // The right grid has three columns and starts with the technicians of group 0, matching
        // the initially checked group.
        recyclerViewPopupRight.setLayoutManager(new GridLayoutManager(EuropeWechatCollectorActivity.this, 3));
        recyclerViewPopupRight.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, builderList.get(0).getSub());
        recyclerViewPopupRight.setAdapter(rightAdapter);

        List<EuropeWechatCollectorObject.EuropeWechatCollectorItemObject> objectList =
                adapter.getData();
        // In single-row mode, the row's existing builders are copied into mSubBuilderList as
        // id/name beans so they show as already checked. In batch mode nothing is seeded, so the
        // selection starts from whatever mSubBuilderList holds, which onDismiss has cleared.
        if (!isAllBuilder) {
            EuropeWechatCollectorObject.EuropeWechatCollectorItemObject object =
                    objectList.get(position);
            if (object.getBuilderList() != null && object.getBuilderList().size() > 0) {
                for (int i = 0; i < object.getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean bean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    OperateSelectGoodsBean.ItemsBean.Builder builder = object.getBuilderList().get(i);
                    bean.setId(builder.getBuilderId());
                    bean.setName(builder.getBuilderName());
                    mSubBuilderList.add(bean);
                }
            }
        }

        //标记已选中的技师
        for (int j = 0; j < builderList.get(0).getSub().size(); j++) {
            mBuilderRightCheckedMap.put(j, false);
            if (mSubBuilderList.size() > 0) {
                for (int m = 0; m < mSubBuilderList.size(); m++) {
                    if (mSubBuilderList.get(m).getId().equals(builderList.get(0).getSub().get(j).getId())) {
                        mBuilderRightCheckedMap.put(j, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Re-setting the adapter's own data forces a redraw with the new checked map.
        rightAdapter.setNewData(rightAdapter.getData());

        // Switching groups clears every left flag, then sets the tapped one from its layout's
        // checked state. The right grid is then rebuilt for that group, and its check marks are
        // recomputed from mSubBuilderList, so picks made in other groups are kept.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < builderList.size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                // The cast assumes the item layout is a CheckableLinearLayout; its state decides
                // the flag.
                View layout = leftAdapter.getViewByPosition(recyclerViewPopupLeft, position, R.id.item_layout_operate_builder_left);
                if (((CheckableLinearLayout) layout).isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(builderList);

                // A new map replaces the field, so the right adapter and the later right-click
                // handler both work on the current group's flags.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int j = 0; j < builderList.get(position).getSub().size(); j++) {
                    mBuilderRightCheckedMap.put(j, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int m = 0; m < mSubBuilderList.size(); m++) {
                            if (mSubBuilderList.get(m).getId().equals(builderList.get(position).getSub().get(j).getId())) {
                                mBuilderRightCheckedMap.put(j, true);
                            }
                        }
                    }
                }

                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(builderList.get(position).getSub());
            }
        });

        // A checked technician is appended to the selection; an unchecked one is removed by
        // matching id. The position indexes the group currently shown on the right.
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                View layout = rightAdapter.getViewByPosition(recyclerViewPopupRight, position, R.id.item_layout_operate_builder_right);
                if (((CheckableLinearLayout) layout).isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int m = 0; m < mSubBuilderList.size(); m++) {
                            if (mSubBuilderList.get(m).getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(m);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });

        txtPopupOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 多次点击事件
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty selection closes the popup without changing any row.
                if (mSubBuilderList.size() == 0) {
                    mPopupWindow.dismiss();
                    return;
                }
                // Batch mode builds one builder list plus comma-joined ids and names, then gives
                // them to every row. For example, ids 12 and 15 give "12,15," trimmed to "12,15".
                // All rows share the same tempBuilderList instance.
                if (isAllBuilder) {
                    //批量设置服务技师
                    List<OperateSelectGoodsBean.ItemsBean.Builder> tempBuilderList = new ArrayList<>();
                    String builderId = "";
                    String builderName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        tempBuilderList.add(builder);

                        builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                        builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                    }

                    for (EuropeWechatCollectorObject.EuropeWechatCollectorItemObject object : objectList) {
                        object.setBuilderList(tempBuilderList);
                        // The trailing-comma trim can't fail here because the empty selection
                        // returned above, so each string ends with a comma.
                        object.setWorkerID(builderId.substring(0, builderId.length() - 1));
                        object.setWorkerName(builderName.substring(0, builderName.length() - 1));
                    }
                    adapter.setNewData(objectList);
                } else {
                    //部分设置服务技师
                    List<OperateSelectGoodsBean.ItemsBean.Builder> tempBuilderList = new ArrayList<>();
                    String builderId = "";
                    String builderName = "";
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        tempBuilderList.add(builder);

                        builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                        builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                    }
                    // position is the row passed into setBuilderPopup when the popup was opened.
                    objectList.get(position).setBuilderList(tempBuilderList);
                    objectList.get(position).setWorkerID(builderId.substring(0, builderId.length() - 1));
                    objectList.get(position).setWorkerName(builderName.substring(0, builderName.length() - 1));
                    adapter.setNewData(objectList);
                }
                // Dismissing fires onDismiss, which clears the selection for the next opening.
                mPopupWindow.dismiss();
            }
        });

        //设置popupWindow
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable together with focusable is the usual way to let back presses and
        // outside touches dismiss a PopupWindow.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here keeps one session's picks from leaking into the next popup.
                mSubBuilderList.clear();
                CommonUtils.bgAlpha(EuropeWechatCollectorActivity.this, 1f);
            }
        });
    }
}
