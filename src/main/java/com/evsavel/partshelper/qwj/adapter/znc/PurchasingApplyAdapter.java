/*
 * Binds each PurchasingApplyObject to a request card with time, name, a two-state status label and
 * kind and quantity totals. It also fills a nested list that previews at most four goods through
 * PurchasingDetailAdapter, and shows the "more" label when there are more goods.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasDetailGoodsObject;
import com.evsavel.partshelper.bean.znc.PurchasingApplyObject;
import com.evsavel.partshelper.views.NoTouchRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PurchasingApplyAdapter extends BaseQuickAdapter {
    public PurchasingApplyAdapter() {
        super(R.layout.item_purchasing);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasingApplyObject purObject = (PurchasingApplyObject) item;
        // A status of "0" gives the unhandled label; any other value gives the handled label.
        helper.setText(R.id.txt_time,purObject.getTime())
                .setText(R.id.txt_name,purObject.getName())
                .setText(R.id.txt_status,purObject.getStatus().equals("0")?"未处理":"已处理")
                .setText(R.id.txt_detail,"共选商品 "+purObject.getCount()+"种  总数量 "+purObject.getNumber());
        NoTouchRecyclerView goodsRecycler = helper.getView(R.id.list_goods);
        ArrayList<PurchasDetailGoodsObject> goodsList = purObject.getGoods();
        TextView moreTxt = helper.getView(R.id.txt_more);
        // A new layout manager and a new adapter are set on every bind, so a reused card's nested
        // list is fully replaced.
        goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // For example, 6 goods show the first 4 with the "more" label visible, while 4 goods show
        // all of them with the label hidden.
        if (goodsList.size()>4){
            moreTxt.setVisibility(View.VISIBLE);
            goodsRecycler.setAdapter(preview(goodsList.subList(0,4)));
        }else {
            moreTxt.setVisibility(View.GONE);
            goodsRecycler.setAdapter(preview(goodsList));
        }
    }

    /** The goods here are PurchasDetailGoodsObject, which PurchasingGoodsAdapter (purchase order lines) cannot show. */
    private static PurchasingDetailAdapter preview(java.util.List<PurchasDetailGoodsObject> goods) {
        // Builds a new detail adapter for each call, loaded with the given goods.
        PurchasingDetailAdapter adapter = new PurchasingDetailAdapter();
        adapter.setNewData(goods);
        return adapter;
    }
}
