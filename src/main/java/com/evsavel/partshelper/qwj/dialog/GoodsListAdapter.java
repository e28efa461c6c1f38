/*
 * Binds purchasing goods to rows showing brand and Chinese name, and passes delete-icon taps to an
 * IAdapterItemInterface as onItemChanged(position, goods id).
 */
package com.evsavel.partshelper.qwj.dialog;

import android.view.View;
import android.widget.ImageView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 商品清单下拉
 */
class GoodsListAdapter extends BaseQuickAdapter<PurchasingGoodsObject, BaseViewHolder> {
    /**
     * Set after construction, and it may stay null; taps are ignored until a listener is set.
     */
    private IAdapterItemInterface iAdapterItemInterface;


    public GoodsListAdapter(ArrayList<PurchasingGoodsObject> list) {
        super(R.layout.item_dialog_goods, list);
    }

    /**
     * item事件
     */
    public void setOnItemClickInterface(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PurchasingGoodsObject item) {
        // The title is brand and name joined by a space, e.g. brand "A" and name "B" give "A B".
        helper.setText(R.id.txt_goods_title, item.getBrand_name() + " " + item.getName_cn());
        ((ImageView) helper.getView(R.id.img_goods_detele)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rapid repeat taps are dropped, so one delete tap cannot remove two rows.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The position is read at tap time instead of bind time, so it stays correct
                    // after earlier rows were removed.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), item.getId());
                }

            }
        });
    }
}
