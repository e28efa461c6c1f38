package com.evsavel.partshelper.activitys.operate.repair;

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
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderBuilderRightAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderGoodsAdapter;
import com.evsavel.partshelper.adapters.OperateRepairOrderProjectAdapter;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderBuilderListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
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

public class OperateRepairAddOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private List<String> list = new ArrayList<>();
    private Map<String, Object> map;

    ImageView imgOrderImage;
    private PopupWindow mPopupWindow;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Temporary selection for the builder popup, shared across all left-hand categories and
     * matched by id. The popup's dismiss listener empties it, so each opening starts from empty
     * before any seeding.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Maps left-list index to checked. At most one entry is true at a time, so the left list acts
     * as single choice.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Maps index in the currently shown right-hand sub list to checked. It is rebuilt whenever the
     * left category changes, so indexes always refer to the visible sub list.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;

    //技师管理分类的POPUP
    private void setBuilderPopup(final boolean isAll, final int type, final int position, String title) {
        // Dims the activity behind the popup. onDismiss restores it to 1.
        bgAlpha(0.5f);
        View contentView = View.inflate(OperateRepairAddOrderActivity.this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = (TextView) contentView.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = (TextView) contentView.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left = (RecyclerView) contentView.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = (RecyclerView) contentView.findViewById(R.id.recyclerView_popup_right);
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // The first category starts checked to match the right list, which initially shows
        // category 0. This and the get(0) calls below require a non-empty builder list.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }
        tv_popup_title.setText(title);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(OperateRepairAddOrderActivity.this));
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(OperateRepairAddOrderActivity.this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(15.0F)));
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(
                R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);
        //默认把当前item已选的技师加入临时集合
        if (!isAll && type == 0) {
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null &&
                    mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean
                            .ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else if (!isAll && type == 1) {
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null &&
                    mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); j++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean
                            .ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(j).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }
        // A right cell is checked when its id equals the id of any builder in the temporary
        // selection. This lets choices made under one category stay checked after switching away
        // and back.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        // Rebinds the same data so the adapter redraws with the checked map just set.
        rightAdapter.setNewData(rightAdapter.getData());
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                //若同时需要checkbox单选,需要先清除之前所有的checkbox
                for (int j = 0; j < mBuilderListBean.getList().size(); j++) {
                    mBuilderLeftCheckedMap.put(j, false);
                }

                //checkbox在checked和unchecked之间切换
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, position1, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(position1, true);
                } else {
                    mBuilderLeftCheckedMap.put(position1, false);
                }
                //点击左侧recyclerView的item刷新右侧
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());
                //点击左侧时按临时集合重建右侧checkbox
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(position1).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position1).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                // Swaps the right list to the clicked category's builders. The right click
                // listener reads this field, so it sees the new map.
                rightAdapter.setNewData(mBuilderListBean.getList().get(position1).getSub());

            }
        });
        //右侧加入临时集合
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checking adds the item to the temporary selection. Unchecking removes selection
                // entries with the same id.
                if (((CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right)).isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(rightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            if (mSubBuilderList.get(j).getId().equals(((OperateRepairOrderBuilderListBean.ListBean.SubBean) rightAdapter.getItem(position)).getId())) {
                                mSubBuilderList.remove(j);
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
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty selection closes the popup without touching any item, so the items keep
                // the builders they already had.
                if (mSubBuilderList.size() == 0) {
                    mPopupWindow.dismiss();
                    return;
                }
                // With isAll, the same builderList instance is set on every item. A later change
                // to one item's list therefore shows on all of them.
                if (isAll) {//应用到全部item
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            // Ids and names are joined with a trailing comma, which substring then
                            // drops. For example, ids 3 and 7 give "3,7," and store "3,7". The
                            // trim is safe because the selection is non-empty at this point.
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //把临时集合的数据加到所有的item上
                        for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderId(builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(j).setBuilderName(builderName.substring(0, builderName.length() - 1));

                        }
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //把临时集合的数据加到所有的item上
                        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderList(builderList);
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderId(builderId.substring(0, builderId.length() - 1));
                            mOperateRepairOrderGoodsAdapter.getData().get(j).setBuilderName(builderName.substring(0, builderName.length() - 1));

                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }

                } else {//只应用到当前item
                    // Only the item at the position the popup was opened for is updated. The
                    // position must still be valid in that adapter's data.
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //当前当击item添加临时集合
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderId = "";
                        String builderName = "";
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(j).getId());
                            builder.setBuilderName(mSubBuilderList.get(j).getName());
                            builderList.add(builder);
                            builderId += mSubBuilderList.get(j).getId() + ",";
                            builderName += mSubBuilderList.get(j).getName() + ",";
                        }
                        //当前当击item添加临时集合
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderId.substring(0, builderId.length() - 1));
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderName.substring(0, builderName.length() - 1));
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }

                }

                mPopupWindow.dismiss();
            }

        });
        // The popup is full width and half the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        // A background drawable together with focusable lets an outside touch or the back key
        // dismiss the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every exit path runs here, whether OK or an outside dismiss. It resets the arrow
                // rotation, drops the temporary selection so the next opening does not inherit it,
                // and undims the background.
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1f);
            }
        });
    }
}
