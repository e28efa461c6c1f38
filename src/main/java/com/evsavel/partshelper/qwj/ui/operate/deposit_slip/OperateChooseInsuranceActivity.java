/*
 * Lets the user pick one or more insurance types from a list loaded through the presenter, and
 * returns the picks to the calling screen. A list passed in under "data" becomes the starting
 * selection. When the presenter delivers the "list" result, loadData pre-checks each loaded item
 * whose id matches an item in that selection. Item taps toggle one entry and the select-all row
 * toggles every entry; both paths end in total(), which rebuilds the selection from the adapter's
 * check flags and shows its count. Saving needs at least one selected item and returns the
 * selection with result code 8 under the key "company".
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.evsavel.partshelper.qwj.adapter.operate.OperateChooseInsuranceAdapter;
import com.evsavel.partshelper.qwj.adapter.operate.OperatePopupInsuranceAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 险种
 */
public class OperateChooseInsuranceActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    RecyclerView list;
    CheckBox checkView;
    TextView totalTxt;
    private OperateChooseInsuranceAdapter adapter = new OperateChooseInsuranceAdapter();
    /**
     * The current selection. It holds the caller's list until total() first replaces it with the
     * adapter's checked items. The save branch and the popup both read it.
     */
    private ArrayList<InsuranceCompulsoryObject> checkObjects;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(OperateChooseInsuranceActivity.this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_insurance_type);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "data" key leaves the selection null, which the save branch treats as nothing
        // chosen.
        if (extras.containsKey("data")) {
            checkObjects = (ArrayList<InsuranceCompulsoryObject>) extras.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The loaded items arrive later through loadData with type "list".
        mvpPresenter.insuranceTypeList();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A row tap flips that item's flag and redraws only that row, then recomputes the
        // select-all box and the total.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            InsuranceCompulsoryObject object = (InsuranceCompulsoryObject) adapter.getItem(position);
            object.setCheck(!object.isCheck());
            adapter.notifyItemChanged(position);

            isCheckAll();
        });

    }

    /**
     * Rebuilds the selection from scratch, so after the call it matches the adapter's check flags.
     * For example, with five loaded items of which two are checked, the selection becomes those
     * two and the label shows 2.
     */
    private void total() {
        ArrayList<InsuranceCompulsoryObject> result = (ArrayList<InsuranceCompulsoryObject>) adapter.getData();
        checkObjects = new ArrayList<>();
        if (result.size() > 0) {
            for (InsuranceCompulsoryObject object : result) {
                if (object.isCheck()) {
                    checkObjects.add(object);
                }
            }
        }
        totalTxt.setText(CommonUtils.getTextColor(this, "合计数量 ", "" + checkObjects.size(), R.color.app));
    }

    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_check:
                // The select-all row flips the box itself, then applies the new state to every
                // item.
                checkView.setChecked(!checkView.isChecked());
                checkAll(checkView.isChecked());
                total();
                break;
            case R.id.txt_save:
                // If nothing was toggled, the selection is still the caller's list and is returned
                // as it came. A null or empty selection shows a toast and keeps the screen open.
                if (checkObjects == null || checkObjects.size() == 0) {
                    ToastUtils.showShort("请选择险种");
                    return;
                }
                for (InsuranceCompulsoryObject object : checkObjects) {
                    object.setInsuranceName(object.getName());
                }
                Intent intent = new Intent();
                intent.putExtra("company", checkObjects);
                setResult(8, intent);
                finish();
                break;
        }
    }

    private void setBottomPopup() {
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_selece_project, null);
        // The popup fills the parent's width and is half the screen height.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        int[] location = new int[2];
        totalTxt.getLocationOnScreen(location);

        // Centres the popup horizontally on the total label and puts its bottom edge at the
        // label's top. For a label at x 100 and 200 wide, with a popup measured 300 wide, x is 100
        // + 100 - 150 = 50. For a label at y 1500 on a 1920-high screen, y is 1500 - 960 = 540.
        mPopupWindow.showAtLocation(totalTxt, Gravity.NO_GRAVITY, location[0] + totalTxt.getWidth() / 2 - (popupWidth / 2), location[1] - mPopupWindow.getHeight());
        TextView titleTxt = (TextView) popupView.findViewById(R.id.tv_popup_title);
        TextView clearTxt = (TextView) popupView.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        // The popup lists the selection as of the last total() call.
        OperatePopupInsuranceAdapter insuranceAdapter = new OperatePopupInsuranceAdapter(checkObjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(insuranceAdapter);
        titleTxt.setText("已选商品");
        clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing empties the selection, unchecks every item and recounts, so the total
                // ends at 0.
                checkObjects.clear();
                checkAll(false);
                total();
                mPopupWindow.dismiss();
            }
        });

        insuranceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing a row here does not uncheck the matching item in the main list, and
                // total() then rebuilds the selection from the main list's flags. The main list's
                // items are unchecked only when the popup becomes empty.
                insuranceAdapter.remove(position);
                if (insuranceAdapter.getItemCount() == 0) {
                    checkAll(false);
                }
                total();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that was lowered to 0.5 when the popup opened.
                bgAlpha(1f);
            }
        });
    }

    private void isCheckAll() {
        // With an empty list the loop never runs, so the select-all box ends up checked.
        boolean isCheckAll = true;
        ArrayList<InsuranceCompulsoryObject> result = (ArrayList<InsuranceCompulsoryObject>) adapter.getData();
        for (InsuranceCompulsoryObject object : result) {
            if (!object.isCheck()) {
                isCheckAll = false;
                break;
            }
        }
        checkView.setChecked(isCheckAll);
        total();
    }

    private void checkAll(boolean b) {
        ArrayList<InsuranceCompulsoryObject> result = (ArrayList<InsuranceCompulsoryObject>) adapter.getData();
        for (InsuranceCompulsoryObject object : result) {
            object.setCheck(b);
        }
        // Redraws every row but leaves the count alone; each caller follows with total().
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the activity window's alpha; FLAG_DIM_BEHIND is added on every call and is never
        // cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "list":
                ArrayList<InsuranceCompulsoryObject> result = (ArrayList<InsuranceCompulsoryObject>) data;

                // Marks each loaded item whose id equals a preselected id. With ids A and C passed
                // in and A, B, C loaded, A and C start checked. The select-all box and the total
                // are not updated here.
                if (checkObjects != null && checkObjects.size() > 0 && result != null && result.size() > 0) {
                    for (InsuranceCompulsoryObject object : checkObjects) {

                        for (InsuranceCompulsoryObject o : result) {
                            if (object.getId().equals(o.getId())) {
                                o.setCheck(true);
                            }
                        }
                    }
                }

                // A null or empty result still replaces the adapter data, and the empty view is
                // then shown.
                adapter.setNewData(result);
                if (result == null || result.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String type) {
    }
}
