/*
 * Binds one section of the points mall home: a title, a "more" button forwarded as a child click,
 * and a three-column grid of the section's goods drawn by PointConvertGoodsAdapter. Tapping a good
 * opens PointConvertGoodDetailActivity with the good's id in the "goodId" extra. A new grid
 * adapter and listener are built on every bind, so a recycled row always shows the current
 * section.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.qwj.ui.points.PointConvertGoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointMallGoodsAdapter extends BaseQuickAdapter {
    public PointMallGoodsAdapter() {
        super(R.layout.item_point_mall_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PointMallHomeObject mall = (PointMallHomeObject) item;
        helper.setText(R.id.txt_title, mall.getTitle());

        RecyclerView list = helper.getView(R.id.list);
        list.setLayoutManager(new GridLayoutManager(mContext, 3));

        // The 3 matches the GridLayoutManager span, so each tile is sized to a third of the row.
        PointConvertGoodsAdapter adapter = new PointConvertGoodsAdapter(3);
        list.setAdapter(adapter);
        adapter.setNewData(mall.getParts());

        helper.addOnClickListener(R.id.txt_more);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter here is the inner grid adapter, so position indexes into
                // this section's mall.getParts() list.
                PointGoodsObject good = (PointGoodsObject) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("goodId", good.getId());

                Intent mIntent = new Intent(mContext, PointConvertGoodDetailActivity.class);
                mIntent.putExtras(b);
                mContext.startActivity(mIntent);
            }
        });
    }
}
