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

/**
 * @desc 修改订单界面
 */

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    ImageView imgOrderImage;

    private Map<String, Object> map;
    private List<String> list = new ArrayList<>();
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private PopupWindow mPopupWindow;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;


    /**
     * Opens a bottom popup for picking builders, with groups on the left and each group's builders
     * in a three-column grid on the right. When isAll is true the choice is written to every row
     * of the list; otherwise only to the row at position. A type of 0 targets the project list.
     * When the choice is saved, any other type targets the goods list, but the pre-selection step
     * below reads the goods row only for type 1.
     */
    private void setBuilderPopup(final boolean isAll, final int type, final int position, String titleName) {

        // Dims the screen behind the popup; onDismiss restores it to 1.0.
        bgAlpha(0.5f);
        View contentView_builder = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tv_popup_title = contentView_builder.findViewById(R.id.tv_popup_title);
        TextView tv_popup_ok = contentView_builder.findViewById(R.id.tv_popup_ok);
        RecyclerView recyclerView_popup_left = contentView_builder.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = contentView_builder.findViewById(R.id.recyclerView_popup_right);

        // Both maps are rebuilt on every opening, keyed by adapter position. Only the first group
        // starts checked, which matches the right grid being filled from group 0.
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();

        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tv_popup_title.setText(titleName);

        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));

        final OperateRepairOrderBuilderLeftAdapter builderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        builderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);

        recyclerView_popup_left.setAdapter(builderLeftAdapter);


        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));

        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));

        final OperateRepairOrderBuilderRightAdapter builderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());

        recyclerView_popup_right.setAdapter(builderRightAdapter);


        // When editing a single row, that row's current builders are copied into mSubBuilderList
        // as id and name pairs so they show as already checked. With isAll nothing is copied, and
        // since onDismiss clears the list, the popup starts with nothing selected.
        if (!isAll) {
            if (type == 0) {
                if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            } else if (type == 1) {
                if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                    for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                        OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                        subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                        subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                        mSubBuilderList.add(subBean);
                    }
                }
            }
        }


        // The selection is held by id in mSubBuilderList, across all groups, not by grid position.
        // A grid cell is checked when its id matches any selected id, so picks made in other
        // groups survive switching groups.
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


        builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);


        // Same data is set again only to rebind the rows after the checked map changed.
        builderRightAdapter.setNewData(builderRightAdapter.getData());


        builderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // The left list is single-choice. Every group is unchecked first, then the tapped
                // group takes the checked state of its view.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }

                CheckableLinearLayout item_layout_operate_builder_left = (CheckableLinearLayout) builderLeftAdapter.getViewByPosition(recyclerView_popup_left, position, R.id.item_layout_operate_builder_left);

                if (item_layout_operate_builder_left.isChecked()) {
                    mBuilderLeftCheckedMap.put(position, true);
                } else {
                    mBuilderLeftCheckedMap.put(position, false);
                }

                builderLeftAdapter.setCheckedMap(mBuilderLeftCheckedMap);

                builderLeftAdapter.setNewData(mBuilderListBean.getList());

                // A fresh map is built because positions in the grid restart at 0 for the newly
                // shown group. Reusing the old map would carry over checks from the previous
                // group's layout.
                mBuilderRightCheckedMap = new HashMap<>();


                for (int i = 0; i < mBuilderListBean.getList().get(position).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);

                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {

                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(position).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }

                }

                builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);

                builderRightAdapter.setNewData(mBuilderListBean.getList().get(position).getSub());


            }
        });


        builderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckableLinearLayout item_layout_operate_builder_left = (CheckableLinearLayout) builderRightAdapter.getViewByPosition(recyclerView_popup_right, position, R.id.item_layout_operate_builder_right);


                // Checking a cell adds its bean to the shared selection. Unchecking removes
                // entries with the same id, since beans seeded from the row are new objects and
                // only their ids match.
                if (item_layout_operate_builder_left.isChecked()) {
                    mBuilderRightCheckedMap.put(position, true);
                    mSubBuilderList.add(builderRightAdapter.getItem(position));
                } else {
                    mBuilderRightCheckedMap.put(position, false);


                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            if (mSubBuilderList.get(j).getId().equals(builderRightAdapter.getItem(position).getId())) {
                                mSubBuilderList.remove(j);
                            }
                        }
                    }

                }

                builderRightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                builderRightAdapter.setNewData(builderRightAdapter.getData());
            }
        });


        tv_popup_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores a repeated tap that arrives too soon, so the rows are not rewritten
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }


                // With nothing selected, the popup closes without touching any row, so rows keep
                // their earlier builders. This also keeps the substring calls below away from
                // empty strings, where length() - 1 would be -1 and throw.
                if (mSubBuilderList.size() == 0){
                    mPopupWindow.dismiss();
                    return;
                }

                if (isAll) {
                    //全部

                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();

                        // Ids and names are joined with a trailing comma that substring then
                        // trims. For example, ids 3 and 7 give "3,7," and then "3,7"; names are
                        // joined the same way and stay in step with the ids.
                        String builderIdS = "";
                        String builderNames = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }


                        // Every row of the list gets the same builder list, id string and name
                        // string.
                        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                            //设置全部班组
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(builderList);

                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(builderNames.substring(0, builderNames.length() - 1));
                        }


                        // Resets the adapter with its own data so all rows redraw with the new
                        // builders.
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());


                    } else {

                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderIdS = "";
                        String builderNames = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }

                        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderList(builderList);

                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                            mOperateRepairOrderGoodsAdapter.getData().get(i).setBuilderName(builderNames.substring(0, builderNames.length() - 1));
                        }
                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }
                } else {
                    //单个 班组
                    if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderIdS = "";
                        String builderNames = "";
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }
                        // Only the row the popup was opened for is changed; other rows keep their
                        // builders.
                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(builderList);

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                        mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderNames.substring(0, builderNames.length() - 1));

                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());


                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> builderList = new ArrayList<>();
                        String builderIdS = "";
                        String builderNames = "";

                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            builderList.add(builder);
                            builderIdS += mSubBuilderList.get(i).getId() + ",";
                            builderNames += mSubBuilderList.get(i).getName() + ",";
                        }


                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(builderList);

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderIdS.substring(0, builderIdS.length() - 1));

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderNames.substring(0, builderNames.length() - 1));


                        mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());

                    }
                }
                mPopupWindow.dismiss();
            }
        });


        // Full width and half the screen height, anchored to the bottom.
        mPopupWindow = new PopupWindow(contentView_builder, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);

        // A background drawable together with setFocusable lets a touch outside or the back key
        // dismiss the popup. That dismissal is the path that runs the cleanup in onDismiss.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindow.setFocusable(true);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        mPopupWindow.showAtLocation(contentView_builder, Gravity.BOTTOM, 0, 0);



        // Every way of closing goes through here. It resets the image rotation and restores the
        // dim. It also empties mSubBuilderList, which the next opening relies on to start from
        // only the edited row's builders.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                bgAlpha(1.0f);
            }
        });


    }
}
