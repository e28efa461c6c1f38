/*
 * Fills the right pane with second-level categories. Each row is a title plus a grid of its
 * third-level children, rendered by PartsMallCategoryAllRightTopAdapter. A tap on a grid cell
 * builds a brand-list bean from that child's name and ERP category ids, posts it as a sticky
 * EventBus event, and also puts it in the intent extras for the goods screen.
 */
package com.evsavel.partshelper.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.MallGoodsBrandActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.evsavel.partshelper.bean.MallCategoryAllBean;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.views.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PartsMallCategoryAllRightAdapter extends BaseQuickAdapter<MallCategoryAllBean.ChildrenBeanX, BaseViewHolder> {

    public PartsMallCategoryAllRightAdapter(int layoutResId, List<MallCategoryAllBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallCategoryAllBean.ChildrenBeanX item) {

        helper.setText(R.id.tv_name, item.getName());

        MyGridView myGridView = helper.getView(R.id.grid_view);

        // A fresh grid adapter is made on every bind, because the grid's cells depend on the item
        // bound to this row.
        PartsMallCategoryAllRightTopAdapter mAdapter = new PartsMallCategoryAllRightTopAdapter(mContext, item.getChildren());

        myGridView.setAdapter(mAdapter);

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The ids are joined with commas, so ["12","15"] becomes "12,15". A null or empty
                // list leaves the string empty.
                String cateIds = "";
                if (item.getChildren().get(i).getErp_cate_id() != null && !item.getChildren().get(i).getErp_cate_id().isEmpty()) {
                    cateIds = TextUtils.join(",", item.getChildren().get(i).getErp_cate_id().toArray());
                }
                // A category with no ids shows a toast, and no event is posted and no screen
                // opens.
                if (StringUtils.isEmpty(cateIds)) {
                    ToastUtils.showShort("该分类没有数据");
                    return;
                }
                MallCategoryBrandListBean.ListBean bean = new MallCategoryBrandListBean.ListBean();
                bean.setName_cn(item.getChildren().get(i).getName());
                // The id field carries the joined list rather than a single id.
                bean.setId(cateIds);

                EventBus.getDefault().postSticky(bean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putString("type", "category");

                Intent intent;
                // MallGoodsBrandActivity opens when an instance of it is already in the activity
                // stack; otherwise the goods query screen opens.
                if (ActivityUtils.isActivityExistsInStack(MallGoodsBrandActivity.class)) {
                    intent = new Intent(mContext, MallGoodsBrandActivity.class);
                } else {
                    intent = new Intent(mContext, PartsMallGoodsQueryActivity.class);
                }
                // mContext is cast to Activity to start the screen, so the list must be hosted
                // with an Activity context.
                intent.putExtras(bundle);
                ((Activity) mContext).startActivity(intent);
            }
        });
    }
}
