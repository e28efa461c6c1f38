/*
 * Binds each PurchasingGoodsObject to a restock-suggestion row with image, names, codes, price,
 * unit, stock, suggested quantity and a checkbox. The price is shown only when
 * CheckPermission.getMallPermission("A001") returns true, and "-" replaces it otherwise. A
 * checkbox tap copies the new state into the item's check flag and reports the position and the
 * boolean through IAdapterItemInterface. That flag is what rebinding shows.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RelenishAdviseAdapter extends BaseQuickAdapter{
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }
    public RelenishAdviseAdapter() {
        super(R.layout.item_relenish_advise);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasingGoodsObject purGoods = (PurchasingGoodsObject) item;
        String[] imgs0 = StringUtils.null2Length0(purGoods.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext,3,73,imgs0.length>0?imgs0[0]:"",(ImageView) helper.getView(R.id.img_goods));
        // The suggested quantity goes into txt_goods_number and the stock into txt_goods_count.
        helper.setText(R.id.txt_goods_name,purGoods.getBrand_name()+" "+purGoods.getName_cn())
                .setText(R.id.txt_goods_code,purGoods.getCode()+" | "+purGoods.getFactory_code())
                .setText(R.id.txt_goods_price,"¥ "+ (CheckPermission.getMallPermission("A001")?purGoods.getPrice():"-"))
                .setText(R.id.txt_goods_unit,"/"+purGoods.getUnit_name())
                .setText(R.id.txt_goods_count,"库存  "+DoubleUtil.getNumber(purGoods.getQty()))
                .setText(R.id.txt_goods_number, DoubleUtil.getNumber(purGoods.getAdviceQty()));
        CheckBox checkView = helper.getView(R.id.view_check);
        // setChecked does not fire the click listener, so rebinding a row reports nothing.
        checkView.setChecked(purGoods.isCheck());
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // A CheckBox toggles before its OnClickListener runs, so isChecked already gives
                // the new state here.
                purGoods.setCheck(checkView.isChecked());
                if (iAdapterItemInterface != null) {
                    // The position is read at click time, so it follows the row if the list has
                    // shifted since binding.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), checkView.isChecked());
                }
            }
        });

    }
}
