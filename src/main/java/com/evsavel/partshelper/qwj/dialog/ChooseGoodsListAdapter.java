/*
 * Binds each PurchasingGoodsObject row to show its brand name and Chinese name joined by a space.
 * It forwards taps on the row's delete icon to an IAdapterItemInterface as the row's current
 * layout position plus the item's id. The adapter removes nothing itself; the owner decides what
 * happens next.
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

class ChooseGoodsListAdapter extends BaseQuickAdapter {

    /**
     * Optional listener. While it is null, delete taps are ignored.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public ChooseGoodsListAdapter(ArrayList<PurchasingGoodsObject> list) {
        super(R.layout.item_dialog_goods, list);
    }

    public void setOnItemClickInterface(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object goodsObject) {
        // The cast relies on every item being a PurchasingGoodsObject, as the constructor's list
        // type requires.
        PurchasingGoodsObject object = (PurchasingGoodsObject) goodsObject;
        helper.setText(R.id.txt_goods_title, object.getBrand_name() + " " + object.getName_cn());
        ImageView img_detele = helper.getView(R.id.img_goods_detele);
        img_detele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The position is read when the icon is tapped rather than when the row is
                    // bound, so it reflects any rows removed in the meantime.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object.getId());
                }
            }
        });
    }

}
