/*
 * Shows a bottom popup for construction dispatch. It fetches a list of builder groups from the
 * server, lists the groups on the left, shows the chosen group's sub-entries in a three-column
 * grid on the right, and reports the picks through IDialogInterface. The constructor runs init,
 * which shows the popup and starts loadLeftData; only a non-empty fetch result leads to loadData,
 * which binds the adapters and click listeners. Two position-keyed checked maps drive what the
 * adapters draw, while mSubBuilderList holds the picked sub-entries across group switches and is
 * what the OK button turns into the result. Dismissing clears the picks and restores the
 * activity's background alpha.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    施工-派工弹窗
 */
public class ConstructDispatchDialog {
    private Context context;
    private PopupWindow mPopupWindow;
    /**
     * Left-list position to checked flag; only one position is true at a time, since every click
     * resets all positions before setting the clicked one.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap = new HashMap<>();
    /**
     * Right-grid position to checked flag, keyed by index within the currently shown group's sub
     * list, so it is rebuilt whenever the group changes.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap = new HashMap<>();
    /**
     * Sub-entries picked across all groups, matched by id; it decides the right-side checks and is
     * the only source of the confirmed result.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList = new ArrayList<>();
    private List<OperateRepairOrderBuilderListBean.ListBean> builderList;
    /**
     * May be null; the OK handler checks for null before calling it.
     */
    private IDialogInterface iDialogInterface;

    public ConstructDispatchDialog(Context context, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        init();
    }

    private void init() {
        // The cast requires the context to be an Activity; the dim to 0.5 is undone in the dismiss
        // listener below.
        CommonUtils.bgAlpha((Activity) context, 0.5f);
        View mPop_view = View.inflate(context, R.layout.popup_operate_repair_builder, null);
        // Full width and half the screen height, e.g. 960 px on a 1920 px screen.
        mPopupWindow = new PopupWindow(mPop_view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A non-null background together with focusable lets a touch outside the popup or the back
        // key close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(mPop_view, Gravity.BOTTOM, 0, 0);

        TextView tv_popup_title = mPop_view.findViewById(R.id.tv_popup_title);
        tv_popup_title.setText("派工");
        loadLeftData(mPop_view);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here means picks never outlive one showing of the popup.
                mSubBuilderList.clear();
                CommonUtils.bgAlpha((Activity) context, 1.0f);
            }
        });
    }


    private void loadLeftData(View view) {
        BaseObserver<OperateRepairOrderBuilderListBean> observer = new BaseObserver<OperateRepairOrderBuilderListBean>(context, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean operateRepairOrderBuilderListBeans) {
                builderList = operateRepairOrderBuilderListBeans.getList();
                // loadData reads builderList.get(0), so an empty list stops here and the popup
                // stays open with nothing bound.
                if (builderList.isEmpty()) {
                    return;
                }

                loadData(view);
            }
        };

        // The request runs on the io scheduler and the result arrives on the main thread, so
        // onSuccess may touch views.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadData(View view) {
        TextView tv_popup_ok = view.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = view.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = view.findViewById(R.id.recyclerView_popup_right);
        //左侧默认选中第一个施工类型
        for (int i = 0; i < builderList.size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(context));
        OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, builderList);
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, builderList.get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        //右侧
        for (int i = 0; i < builderList.get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(builderList.get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Resetting the data to itself makes the adapter redraw with the checked map just set.
        rightAdapter.setNewData(rightAdapter.getData());

        //监听
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every left flag first, so after the clicked row's state is read at most
                // one group is marked.
                for (int i = 0; i < builderList.size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                CheckableLinearLayout checkableLayout = (CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                if (checkableLayout.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(builderList);

                //刷新右侧数据
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < builderList.get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            // Picks persist across groups by id: if id "12" was picked under group
                            // 0 and group 1 lists id "12" at index 2, index 2 shows as checked.
                            if (mSubBuilderList.get(j).getId().equals(builderList.get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                // Swaps the right grid to the clicked group's sub-entries together with the
                // rebuilt checked map.
                rightAdapter.setNewData(builderList.get(position).getSub());
            }
        });


        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout checkableLayout = (CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                // The layout's checked state after the click decides the action: checked adds the
                // entry to the picks, unchecked removes entries with the same id.
                if (checkableLayout.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if (mSubBuilderList.get(i).getId().equals(rightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });

        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that NoDoubleClickUtils treats as repeats.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With nothing picked the popup simply closes and the callback is not called.
                if (mSubBuilderList.size() == 0) {
                    mPopupWindow.dismiss();
                    return;
                }

                List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                String build_id = "";
                String build_name = "";
                for (int i = 0; i < mSubBuilderList.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                    builderList.add(builder);
                    // Builds comma-joined strings in pick order, each ending with a trailing
                    // comma.
                    build_id += mSubBuilderList.get(i).getId() + ",";
                    build_name += mSubBuilderList.get(i).getName() + ",";
                }

                if (iDialogInterface != null) {
                    // The list is non-empty here, so each string ends in a comma that substring
                    // drops, e.g. ids "3" and "7" give "3,7," and then "3,7".
                    iDialogInterface.onConfirm(build_id.substring(0, build_id.length() - 1), build_name.substring(0, build_name.length() - 1));
                }
                // Dismissing after the callback fires the dismiss listener, which clears the picks
                // and restores the alpha.
                mPopupWindow.dismiss();
            }
        });
    }


}
