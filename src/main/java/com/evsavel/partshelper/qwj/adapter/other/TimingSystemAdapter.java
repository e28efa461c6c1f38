/*
 * Shows grouped parts, one PartListObject per outer row, with the group name and an
 * ItemTimingSystemAdapter nested in the row's RecyclerView for the group's part items. A group
 * with no items shows the empty label and detaches the inner adapter instead. Taps inside the
 * nested list open either the installation explanation screen, which gets the tapped item as a
 * serialized extra, or the picture viewer, which gets the item's image string. The Activity passed
 * in is kept to build those intents and to set the viewer's fade transition.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.evsavel.partshelper.bean.SystemObject;
import com.evsavel.partshelper.qwj.ui.other.PartsInstallExplainActivity;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class TimingSystemAdapter extends BaseQuickAdapter<SystemObject.PartListObject, BaseViewHolder> {
    private Activity activity;
    public TimingSystemAdapter(Activity activity,ArrayList<SystemObject.PartListObject> data) {
        super(R.layout.item_maintain_gearbox, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemObject.PartListObject item) {
        helper.setText(R.id.tv_item_gearbox_name_left, item.getName());
        ArrayList<SystemObject.PartItemObject> unifyList = item.getList();
        // The empty view is hidden on every bind and shown again when the group has no items.
        TextView mEmptyView = helper.getView(R.id.txt_empty);
        mEmptyView.setVisibility(View.GONE);
        // Null and empty lists both take the empty branch. Clearing the inner adapter keeps a
        // recycled row from still showing the previous group's parts.
        if ((unifyList == null) || (unifyList.size() <= 0)) {
            mEmptyView.setVisibility(View.VISIBLE);
            ((RecyclerView) helper.getView(R.id.item_recyclerView)).setAdapter(null);
        } else {
            item.getName();
            RecyclerView mRecyclerView = helper.getView(R.id.item_recyclerView);
            // A new layout manager and inner adapter are built on every bind, so the nested list
            // always shows this group's current list.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list.
            mRecyclerView.setNestedScrollingEnabled(false);
            final ItemTimingSystemAdapter uniformGearBoxAdapter = new ItemTimingSystemAdapter(item.getList());
            mRecyclerView.setAdapter(uniformGearBoxAdapter);
            // The tag marks a RecyclerView that already has the divider. Without this check, each
            // rebind of a recycled row would add another SpacesItemDecoration and the gaps would
            // keep growing.
            if (mRecyclerView.getTag(R.id.item_recyclerView) == null) {
                mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));
                mRecyclerView.setTag(R.id.item_recyclerView, Boolean.TRUE);
            }

            uniformGearBoxAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_installation:
                        {
                            Intent intent = new Intent(activity, PartsInstallExplainActivity.class);
                            // The item is cast to Serializable, so the part item type must
                            // implement it or the cast fails at runtime.
                            intent.putExtra("data",(Serializable) uniformGearBoxAdapter.getItem(position));
                            ActivityUtils.startActivity(intent);
                        }
                        break;

                        case R.id.layout_item_gearbox_image:
                        {
                            String images = uniformGearBoxAdapter.getItem(position).getImgs();
                            // The viewer opens only when the image string is non-empty; otherwise
                            // the tap does nothing.
                            if (!StringUtils.isEmpty(images)) {
                                Intent intent = new Intent(activity, SlidingBigPictureActivity.class);
                                intent.putExtra("images", uniformGearBoxAdapter.getItem(position).getImgs());
                                ActivityUtils.startActivity(intent);
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                        break;
                    }
                }
            });
        }
    }
}
