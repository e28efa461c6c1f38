/*
 * Shows gearbox part groups, each row holding the group name and, when the group has sub-parts, a
 * nested list built with ItemGearBoxAdapter. A tap on a sub-part's image opens a full-screen
 * picture viewer with a fade transition, and a tap on its name opens the part details screen. The
 * Activity passed in is kept for launching the viewer and applying its transition.
 */
package com.evsavel.partshelper.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.car_model.GoodsCloudDetailsActivity;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.bean.GearBoxBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GearBoxAdapter extends BaseQuickAdapter<GearBoxBean.PartsBean, BaseViewHolder> {

    private List<GearBoxBean.PartsBean> list;
    /**
     * Needed for overridePendingTransition, which is an Activity method and not available on the
     * adapter's plain Context.
     */
    private Activity activity;

    public GearBoxAdapter(Activity activity, int layoutResId, @Nullable List<GearBoxBean.PartsBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GearBoxBean.PartsBean item) {
        helper.setText(R.id.tv_item_gearbox_name_left, item.getName());
        // The nested list is set up only when the group has sub-parts; otherwise it is cleared.
        if (item.getList() != null && item.getList().size() > 0) {
            RecyclerView recyclerView1 = helper.getView(R.id.item_recyclerView);
            // A new layout manager and inner adapter are made on every bind, so a recycled row
            // never keeps the previous group's sub-parts.
            recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is off so the inner list does not scroll on its own and drags go to
            // the outer list.
            recyclerView1.setNestedScrollingEnabled(false);
            final ItemGearBoxAdapter itemGearBoxAdapter = new ItemGearBoxAdapter(R.layout.item_item_gearbox, item.getList());
            recyclerView1.setAdapter(itemGearBoxAdapter);
            itemGearBoxAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.layout_item_gearbox_image:
                            // The viewer opens only when the sub-part has a non-empty image
                            // string, which is passed unchanged under the "images" extra.
                            if(!StringUtils.isEmpty(itemGearBoxAdapter.getItem(position).getImgs())) {
                                Intent intent = new Intent(activity, SlidingBigPictureActivity.class);
                                intent.putExtra("images", itemGearBoxAdapter.getItem(position).getImgs());
                                ActivityUtils.startActivity(intent);
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;
                        case R.id.tv_item_gearbox_name:
                            // The details screen gets the sub-part's id and name as "partsId" and
                            // "partsName".
                            Intent detailsIntent = new Intent();
                            detailsIntent.setClass(mContext, GoodsCloudDetailsActivity.class);
                            detailsIntent.putExtra("partsId", itemGearBoxAdapter.getItem(position).getId());
                            detailsIntent.putExtra("partsName", itemGearBoxAdapter.getItem(position).getName());
                            ActivityUtils.startActivity(detailsIntent);
                            StringUtils.isEmpty(itemGearBoxAdapter.getItem(position).getErpId());

                            break;
                    }
                }
            });

        } else {
            RecyclerView recyclerView1 = helper.getView(R.id.item_recyclerView);
            // Removing the adapter matters because rows are recycled: otherwise a group without
            // sub-parts would still show the previous group's list.
            recyclerView1.setAdapter(null);
        }
    }
}
