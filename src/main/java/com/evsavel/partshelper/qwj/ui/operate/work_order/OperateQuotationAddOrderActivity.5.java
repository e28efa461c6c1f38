package com.evsavel.partshelper.qwj.ui.operate.work_order;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.OperatePresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.evsavel.partshelper.views.SpacesGildItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报价单新增 板块
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView,
        TakePhoto.TakeResultListener, InvokeListener {

    private OperateRepairOrderBuilderListBean mBuilderListBean;//施工工艺
    /**
     * This is shared by all popup callbacks and is emptied when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;//已选中的施工工艺列表
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;//工时项目列表
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;//配件列表
    private List<String> list = new ArrayList<>();
    /**
     * This is keyed by category position. Exactly one entry is true after a tap.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;//工艺分类选中状态
    private Map<Integer, Boolean> mBuilderRightCheckedMap;//子工艺选中状态

    private PopupWindow mPopupWindow;

    ImageView imgOrderImage;

    /**
     * 设置施工工艺的pop
     * 1.isAll 为true时设置到列表的所有行，否则只设置到position行
     * 2.type 工时项目列表 type=0,配件列表 type=1
     * 3.position 行下标
     * 4.title pop顶部的标题
     */
    private void setBuilderPopup(final boolean isAll, final int type, final int position, String title) {
        //背景变暗
        bgAlpha(0.5f);

        View view = View.inflate(this, R.layout.popup_operate_repair_builder, null);

        TextView tv_popup_title = (TextView) view.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = (TextView) view.findViewById(R.id.tv_popup_ok);

        final RecyclerView recyclerView_popup_left = (RecyclerView) view.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = (RecyclerView) view.findViewById(R.id.recyclerView_popup_right);

        //设置工艺分类默认选中状态
        mBuilderLeftCheckedMap = new HashMap<>();
        // This map is keyed by position in the currently displayed child list.
        mBuilderRightCheckedMap = new HashMap<>();
        // Only the first category starts checked, matching the children shown first in the right
        // grid.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tv_popup_title.setText(title);

        //工艺分类
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter operateRepairOrderBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        operateRepairOrderBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateRepairOrderBuilderLeftAdapter);

        //工艺子类别
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        // The right grid starts on the first category's children to match the left default, which
        // checks index 0 only. This requires the category list to be non-empty.
        final OperateRepairOrderBuilderRightAdapter operateRepairOrderBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateRepairOrderBuilderRightAdapter);

        // Only a single-row edit preloads that row's saved processes. With isAll the selection
        // starts from whatever the list already holds.
        if (!isAll && type == 0) {
            //单个已选中的工艺
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); j++) {
                    // Saved row entries are copied into SubBean objects so the id comparisons
                    // below can match them against the catalogue children.
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else {
            if (!isAll && type == 1) {
                //单个已选中的工艺
                if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); j++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                        subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }

        //设置已选中的工艺分类子项
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {//默认第一个父项ArrayList大小
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {//已选中的子项ArrayList
                    // Ids are compared with equals, so every selected entry needs a non-null id.
                    // Duplicate selected ids only set the same key to true again.
                    if ((mSubBuilderList.get(j).getId()).equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Setting the same data again forces the grid to redraw with the checked map just
        // assigned.
        operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());

        //父项 点击事件
        operateRepairOrderBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //设置父项选中状态
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                final CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) operateRepairOrderBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);
                // The map copies the checked state the item view reports at tap time, after all
                // other categories were cleared to false above.
                if (checkableLinearLayout.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }
                operateRepairOrderBuilderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                operateRepairOrderBuilderLeftAdapter.setNewData(mBuilderListBean.getList());

                //设置子项选中状态
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if ((mSubBuilderList.get(j).getId()).equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                // The grid is repointed to the tapped category's children after the checked map is
                // set, so it redraws with matching states.
                operateRepairOrderBuilderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());
            }
        });

        //子项列表 的 点击事件
        operateRepairOrderBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) operateRepairOrderBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);
                // Checking adds the catalogue item itself to the selection, and unchecking removes
                // entries by id, so preloaded copies and catalogue items match the same way.
                if (checkableLinearLayout.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(operateRepairOrderBuilderRightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if ((mSubBuilderList.get(i).getId()).equals(operateRepairOrderBuilderRightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
            }
        });

        //确定按钮点击事件
        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored so the rows are not written twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // With nothing selected, the popup closes and every row keeps its previous
                    // processes unchanged.
                    if (mSubBuilderList.size() == 0) {
                        mPopupWindow.dismiss();
                    } else {
                        if (isAll) {
                            if (type == 0) {
                                //过滤
                                List<OperateProjectListBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                //赋值
                                for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                                    // Every row gets the same builders list instance, so changing
                                    // that list on one row changes it for all rows set here.
                                    mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(builders);
                                    // The non-empty check above guarantees at least one id was
                                    // appended, so each joined string ends in a comma and cutting
                                    // the last character leaves a plain comma-separated list. For
                                    // example, ids 3 and 7 build "3,7," and become "3,7".
                                    mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                    mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                }
                                mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                            } else {
                                //过滤
                                List<OperateSelectGoodsBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(builders);
                                    mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                    mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                }
                                mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                            }
                        } else {
                            if (type == 0) {
                                //过滤
                                List<OperateProjectListBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                //赋值
                                mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builders);
                                mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                            } else {
                                //过滤
                                List<OperateSelectGoodsBean.ItemsBean.Builder> builders = new ArrayList<>();
                                String builderId = "";
                                String builderName = "";
                                for (int i = 0; i < mSubBuilderList.size(); i++) {
                                    OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                                    builder.setBuilderId(mSubBuilderList.get(i).getId());
                                    builder.setBuilderName(mSubBuilderList.get(i).getName());
                                    builders.add(builder);
                                    builderId = builderId + mSubBuilderList.get(i).getId() + ",";
                                    builderName = builderName + mSubBuilderList.get(i).getName() + ",";
                                }
                                // Only the row at position in the goods list is updated, so
                                // position must be valid for that list.
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builders);
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                                mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                            }
                        }
                        mPopupWindow.dismiss();
                    }
                }
            }
        });

        // The popup is full width and half the screen height.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // With a non-null background and focus, the popup closes on an outside touch or the back
        // key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The listener is set after showAtLocation. It still runs on every later dismissal,
        // including the one from the OK button.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The arrow icon is reset to point its default way on close.
                imgOrderImage.setRotation(0);//箭头
                // Clearing here is what lets the next popup start from only the target row's saved
                // selection, since the preload step appends to this list instead of replacing it.
                // Rows already hold their own new builder lists built before dismiss, so clearing
                // does not touch them.
                mSubBuilderList.clear();//隐藏后清空
                Log.e("onDismiss: ", "" + mSubBuilderList.size());
                bgAlpha(1f);//背景变亮
            }
        });


    }
}
