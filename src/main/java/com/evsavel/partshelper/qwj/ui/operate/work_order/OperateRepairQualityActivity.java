/*
 * Shows the quality-inspection items of one work sheet, lets the user choose items and record an
 * inspection result for them, and sends the list back through the presenter. Every list query goes
 * through queryOperateQualityList with the sheetId read from the launching extras. Results arrive
 * asynchronously in loadData, keyed by a tag: list data fills the adapter and sets the select-all
 * boxes, and inspector data opens a picker that writes into the open popup. Items fall into two
 * groups by getCheck, null for not yet inspected and false for failed, and two check boxes choose,
 * or reflect, all items of each group. Edits go out through queryOperateQualityBatch as JSON of
 * every item, not only the changed ones.
 */
package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateInspectionListBean;
import com.evsavel.partshelper.bean.operate.OperateQualityObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateRepairQualityAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.qwj.utils.TimerDialogUtil;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BottomWheelView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairQualityActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    SpringView refreshLayout;
    RecyclerView list;
    CheckBox checkQualityView;
    CheckBox checkStandardView;

    private OperateRepairQualityAdapter adapter = new OperateRepairQualityAdapter();

    /**
     * Sheet id from the launching extras; it stays null when the extra is missing and is then sent
     * as the id of every request.
     */
    private String sheetId;
    /**
     * Name view of the popup currently open, kept as a field so the inspector picker opened later
     * from loadData can write the chosen name into it.
     */
    private TextView v_name;
    private PopupWindow mPopupWindow;
    /**
     * Id of the inspector last picked in the wheel, sent along with the name on commit; it stays
     * null until a pick is made.
     */
    private String checkPersonID;
    /**
     * True until the first list response, which is the only one that pre-chooses not-yet-inspected
     * items.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it is already in place for whatever
        // the base class does during creation.
        setContentView(R.layout.activity_repair_quality);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * isShowDialog is passed through to the presenter; the pull-to-refresh path passes false and
     * onResume passes true.
     */
    public void queryOperateQualityList(boolean isShowDialog){
        Map<String, String> map = new HashMap<>();
        map.put("id", sheetId);
        mvpPresenter.queryOperateQualityList(map, isShowDialog);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("sheetId")) sheetId = extras.getString("sheetId");
    }

    @Override
    public void loadData(Object o, String tag) {
        // The refresh animation is stopped for every response, whatever its tag.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) o;
                adapter.setNewData(objects);
                // A null or empty list shows the empty view in the adapter.
                if (objects == null || objects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // On the first response, each item whose check is null is marked chosen, and the
                // quality box is ticked if there is at least one. For example, items with checks
                // null, null and false give two chosen items and a ticked quality box.
                if (isFirst){
                    isFirst = false;
                    ArrayList<OperateQualityObject> idsChoose = new ArrayList<>();
                    if (objects != null) {
                        for (OperateQualityObject obj : objects) {
                            if (obj.getCheck()==null){
                                obj.setChoose(true);
                                idsChoose.add(obj);
                            }
                        }
                    }
                    if (idsChoose.size()>0){
                        checkQualityView.setChecked(true);
                    }
                }else{
                    // Every later load unticks both boxes, whatever the items' chosen flags are.
                    checkQualityView.setChecked(false);
                    checkStandardView.setChecked(false);
                }
                break;
            case "user":
                List<OperateInspectionListBean> beans = (List<OperateInspectionListBean>) o;
                // An empty inspector list shows a message dialog instead of the picker.
                if (beans.size()==0){
                    showTextDialog("没有质检人员");
                }else{
                    showInspectionDialog(beans);
                }
                break;
            default:
                // Any other tag makes the SpringView refresh, and its listener in setListener
                // queries the list again without a loading dialog, so responses to other requests
                // lead to a reload.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * Names are built in the same order as beans, so the wheel's position indexes beans directly
     * to fetch the inspector id; the wheel starts at the first entry.
     */
    private void showInspectionDialog(final List<OperateInspectionListBean> beans) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(beans.get(i).getName());
        }
        new BottomWheelView(this, v_name, null, list, 0)
                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int position) {
                        v_name.setText(value);
                        checkPersonID = beans.get(position).getId();
                    }
                });
    }

    @Override
    public void loadFail(String msgError, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads without a dialog, and load-more does nothing.
                queryOperateQualityList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's live data list is used, so the edits below change the shown items
                // directly.
                ArrayList<OperateQualityObject > objects = (ArrayList<OperateQualityObject>) adapter.getData();
                OperateQualityObject object = objects.get(position);
                switch (view.getId()){
                    case R.id.txt_quality:
                        // The row's own inspect button opens the popup for this item alone.
                        setPopupInspection(objects, objects.get(position));
                        break;
                    case R.id.txt_dismiss:
                        // Before sending, each item with a null check gets an empty string, and
                        // the clicked item has its result and inspector data cleared. The whole
                        // list is then serialized with Gson and sent for the sheet.
                        for (OperateQualityObject obj : objects) {
                            if (obj.getCheck() == null) {
                                obj.setCheck("");
                            }
                        }
                        object.setCheck("");
                        object.setWorkerName("");
                        object.setCheckComment("");
                        object.setCheckTime("");
                        object.setCheckPerson("");
                        object.setCheckPersonID("");

                        Map<String, String> map = new HashMap<>();
                        map.put("id", sheetId);
                        map.put("data", new Gson().toJson(objects));
                        mvpPresenter.queryOperateQualityBatch(map);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap toggles that item's chosen flag, redraws the row and recomputes both
                // select-all boxes.
                OperateQualityObject obj = (OperateQualityObject) adapter.getItem(position);
                obj.setChoose(!obj.isChoose());
                adapter.notifyItemChanged(position);
                isAllCheck();
            }
        });
    }

    /**
     * Recomputes both select-all boxes from the chosen flags. The quality group holds items whose
     * check is null, the standard group holds items whose check is false, and items whose check is
     * true belong to neither. A box is ticked only when its group is non-empty and every item in
     * it is chosen. For example, two null items with only one chosen leave the quality box
     * unticked, and having no failed items leaves the standard box unticked.
     */
    private void isAllCheck() {
        ArrayList<OperateQualityObject> data = (ArrayList<OperateQualityObject>) adapter.getData();
        ArrayList<OperateQualityObject> qualityId = new ArrayList<>();
        ArrayList<OperateQualityObject> standardId = new ArrayList<>();
        for (OperateQualityObject obj : data) {
            if (obj.getCheck() == null) { // 无质检 -》 质检区
                qualityId.add(obj);
            } else if (!obj.getCheck()) { // 不合格 -》 质检区
                standardId.add(obj);
            }
        }

        boolean isQualityCheck = true;
        if (qualityId.size() != 0) {
            for (OperateQualityObject obj : qualityId) {
                if (!obj.isChoose()) {
                    isQualityCheck = false;
                    break;
                }
            }
        } else {
            isQualityCheck = false;
        }
        checkQualityView.setChecked(isQualityCheck);

        boolean isStandardCheck = true;
        if (standardId.size() != 0) {
            for (OperateQualityObject obj : standardId) {
                if (!obj.isChoose()) {
                    isStandardCheck = false;
                    break;
                }
            }
        } else {
            isStandardCheck = false;
        }
        checkStandardView.setChecked(isStandardCheck);
    }

    public void onClick(View view) {
        // Repeated clicks within the NoDoubleClickUtils window are ignored, on top of the
        // debouncing in the view binding.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_check_quality:
                qualityCheckAll();
                break;
            case R.id.view_check_standard:
                standardCheckAll();
                break;
            // The txt_quality view outside the rows opens the popup for all chosen items, which is
            // signalled by passing a null item; with no items it does nothing.
            case R.id.txt_quality:
                ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
                if (objects.size()==0) return;
                setPopupInspection(objects, null);
                break;
        }
    }

    /**
     * Opens a bottom popup for entering inspector, time, result and remark. On commit it writes
     * them either into the single qualityObject, matched by ID, or, when qualityObject is null,
     * into every chosen item. When the permission check fails, only a toast is shown.
     */
    public void setPopupInspection(final ArrayList<OperateQualityObject> objects, final OperateQualityObject qualityObject) {
        boolean permission = CheckPermission.getOperatePermission("A007");
        if (!permission) {
            ToastUtils.showShort("权限不足");
            return;
        }

        // Any earlier popup is dismissed first so only one is open; its dismiss listener restores
        // the background before the next line dims it again.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // The background is dimmed to half opacity while the popup shows and restored to full in
        // the dismiss listener at the end.
        CommonUtils.bgAlpha(this, 0.5f);

        View view = View.inflate(this, R.layout.popup_operate_inspection, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // v_name is stored in the field so the inspector list, which arrives later in loadData,
        // fills this popup's name view.
        v_name = view.findViewById(R.id.tv_popup_inspection_name);
        final TextView v_time = view.findViewById(R.id.tv_popup_inspection_time);
        final RadioGroup group = view.findViewById(R.id.rg_popup_inspection_result);
        final RadioButton v_qualified = view.findViewById(R.id.rb_popup_inspection_qualified);
        final RadioButton v_unQualified = view.findViewById(R.id.rb_popup_inspection_unQualified);
        final EditText v_remark = view.findViewById(R.id.et_popup_inspection_remark);
        TextView cancel = view.findViewById(R.id.tv_popup_inspection_cancel);
        TextView commit = view.findViewById(R.id.tv_popup_inspection_ok);

        // The time field starts at the current time in yyyy-MM-dd HH:mm form.
        v_time.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm")));

        v_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only requests the inspector list; the picker opens when the "user" response
                // reaches loadData.
                mvpPresenter.queryOperateInspectionList();
            }
        });

        v_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TimerDialogUtil.showDateAccurateMinsEnd(context, v_time);
            }
        });

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_popup_inspection_qualified) {
                    v_qualified.setChecked(true);
                } else {
                    v_unQualified.setChecked(true);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Commit requires a non-empty inspector name and time, and otherwise shows a
                // message dialog and leaves the popup open.
                if (StringUtils.isEmpty(v_name.getText().toString())) {
                    showTextDialog("请选择质检人");
                    return;
                }
                if (StringUtils.isEmpty(v_time.getText().toString())) {
                    showTextDialog("请选择质检时间");
                    return;
                }
                mPopupWindow.dismiss();

                // Every null check in the list becomes an empty string, then the result is written
                // as the string true or false, and it is false when the qualified button is not
                // checked. For example, with qualityObject null, chosen item A and unchosen item
                // B, only A gets the inspector, time, remark and result. B goes out unchanged
                // except for a null check turning empty.
                for (OperateQualityObject obj : objects) {
                    if (obj.getCheck() == null) {
                        obj.setCheck("");
                    }
                    if (qualityObject == null) {
                        if (obj.isChoose()) {
                            obj.setCheckPersonID(checkPersonID);
                            obj.setCheckPerson(v_name.getText().toString());
                            obj.setCheckTime(v_time.getText().toString());
                            obj.setCheckComment(v_remark.getText().toString());
                            obj.setCheck(v_qualified.isChecked() ? "true" : "false");
                        }
                    } else if (qualityObject.getID().equals(obj.getID())) {
                        obj.setCheckPersonID(checkPersonID);
                        obj.setCheckPerson(v_name.getText().toString());
                        obj.setCheckTime(v_time.getText().toString());
                        obj.setCheckComment(v_remark.getText().toString());
                        obj.setCheck(v_qualified.isChecked() ? "true" : "false");
                    }
                }

                Map<String, String> map = new HashMap<>();
                map.put("id", sheetId);
                // The full list, not just the changed items, is serialized and posted with the
                // sheet id.
                map.put("data", new Gson().toJson(objects));
                mvpPresenter.queryOperateQualityBatch(map);
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(OperateRepairQualityActivity.this, 1f);
            }
        });
    }

    private void qualityCheckAll() {
        // The box has already toggled when its click arrives, so isChecked is the new state, and
        // it is copied to each item whose check is null.
        boolean check = checkQualityView.isChecked();
        ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
        for (OperateQualityObject obj : objects) {
            if (obj.getCheck()==null){
                obj.setChoose(check);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void standardCheckAll() {
        // Same as above for items whose check is false; items with a null or true check keep their
        // chosen flag.
        boolean check = checkStandardView.isChecked();
        ArrayList<OperateQualityObject> objects = (ArrayList<OperateQualityObject>) adapter.getData();
        for (OperateQualityObject obj : objects) {
            if (obj.getCheck()!=null&&!obj.getCheck()){
                obj.setChoose(check);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is missing. The list is then fetched with a loading
        // dialog on every resume, including the first, which is where the initial load happens.
        if (mvpPresenter==null) mvpPresenter = new OperatePresenter(this, this);
        queryOperateQualityList(true);
    }
}
