/*
 * Binds each PurchaseGoodsObject to a purchase row whose count can be typed or stepped with minus
 * and plus buttons. Outside scan mode, the count is capped at the bought or returned quantity.
 * convert reads type and isScan, so setType must run before rows bind. Each bind attaches a new
 * TextWatcher and keeps it in the edit text's tag. The watcher writes the count back to the item,
 * toggles the "same" marker and reports "change" through IAdapterItemInterface. The location area
 * reports "location" the same way.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.PurchaseGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PurchaseLaidAdapter extends BaseQuickAdapter{
    /**
     * Holds "in" or another value from setType. convert calls type.equals with no null check, so
     * it must be set before the first bind.
     */
    private String type;
    /**
     * When true, the cap is ignored: typed values above it are kept, plus always adds one, and
     * minus may go down to 0.
     */
    private boolean isScan = false;
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }
    public PurchaseLaidAdapter() {
        super(R.layout.item_purchase_laid);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchaseGoodsObject goodsList = (PurchaseGoodsObject) item;
        // A reused row's earlier watcher still holds the item it was bound to, so it goes before
        // this item's count is shown.
        EditText oldCountEdt = helper.getView(R.id.edt_goods_number);
        if (oldCountEdt.getTag(R.id.edt_goods_number) instanceof TextWatcher) {
            oldCountEdt.removeTextChangedListener((TextWatcher) oldCountEdt.getTag(R.id.edt_goods_number));
        }
        String[] imgs0 = StringUtils.getNullOrString(goodsList.getImgs()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext,3,73,imgs0.length>0?imgs0[0]:"",(ImageView) helper.getView(R.id.img_goods));
        // The cap for this row: buy_count when type is "in", otherwise return_count. It is shown
        // after an "x" in the qty text, and the watcher and plus button parse that text back as
        // the maximum.
        String number1 = DoubleUtil.getNumber(type.equals("in")?goodsList.getBuy_count():goodsList.getReturn_count());
        helper.setText(R.id.txt_goods_name,goodsList.getParts_brand_name()+" "+goodsList.getParts_name())
                .setText(R.id.txt_goods_code,goodsList.getParts_code()+" | "+ goodsList.getParts_factory_code())
                .setText(R.id.txt_goods_unit,"/"+goodsList.getParts_unit_name())
                .setText(R.id.txt_goods_hw, StringUtils.isEmpty(goodsList.getLocation())?"货位 暂无":"货位 "+goodsList.getLocation());
        TextView goodsQtyTxt = helper.getView(R.id.txt_goods_qty);
        goodsQtyTxt.setText("x"+number1);
        TextView changeTxt = helper.getView(R.id.txt_change);
        if (type.equals("in")){
            changeTxt.setVisibility(View.VISIBLE);
        }else {
            changeTxt.setVisibility(View.GONE);
        }
        ImageView sameImg = helper.getView(R.id.img_goods_same);
        EditText goodsNumberEdt = helper.getView(R.id.edt_goods_number);
        // The count is filled before the new watcher is attached, so binding a row neither saves
        // the count nor reports a change.
        goodsNumberEdt.setText(goodsList.getCount());
        // The marker shows when the stored count equals the cap, for example count 5 with cap 5.
        if (Integer.parseInt(DoubleUtil.getNumber(goodsList.getCount()))==Integer.parseInt(number1)){
            sameImg.setVisibility(View.VISIBLE);
        }else {
            sameImg.setVisibility(View.GONE);
        }
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is parsed from the field at event time, and the cap from the qty text
                // with its leading "x" stripped by substring(1).
                int countNow = Integer.parseInt(StringUtils.getNullOrStringNum(goodsNumberEdt.getText().toString()));
                int countMax = Integer.parseInt(goodsQtyTxt.getText().toString().substring(1));
                // Example with cap 5 outside scan mode: typing 8 rewrites the field to 5. That
                // rewrite re-enters this same watcher, which stores 5, shows the marker and
                // reports the change. The 8 is never stored.
                if (!isScan&&countNow>countMax) {
                    goodsNumberEdt.setText(""+countMax);
                }else {
                    goodsList.setCount(""+countNow);
                    if (countNow==countMax){
                        sameImg.setVisibility(View.VISIBLE);
                    }else {
                        sameImg.setVisibility(View.GONE);
                    }
                    if (iAdapterItemInterface != null) {
                        // The position is read when the event happens, not captured at bind time.
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "change");
                    }
                }
            }
        };
        goodsNumberEdt.addTextChangedListener(countWatcher);
        goodsNumberEdt.setTag(R.id.edt_goods_number, countWatcher);
        helper.getView(R.id.img_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                int count = Integer.parseInt(StringUtils.getNullOrStringNum(goodsNumberEdt.getText().toString()));
                // Outside scan mode the floor is 1, and in scan mode it is 0. For example, a count
                // of 1 stays 1 normally but becomes 0 when scanning.
                count = ((isScan&&count>0)||count>1)?count-1:count;
                // The button only rewrites the text; storing and reporting happen in the watcher,
                // which runs even when the count is unchanged.
                goodsNumberEdt.setText(""+count);
            }
        });
        helper.getView(R.id.img_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                int count = Integer.parseInt(StringUtils.getNullOrStringNum(goodsNumberEdt.getText().toString()));
                int countMax = Integer.parseInt(goodsQtyTxt.getText().toString().substring(1));
                // Outside scan mode, with cap 5 and count 5, the count stays 5, but setText still
                // fires the watcher and reports "change".
                count = (isScan||(count<countMax))?count+1:count;
                goodsNumberEdt.setText(""+count);
            }
        });
        helper.getView(R.id.layout_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "location");
                }
            }
        });
    }

    /**
     * type is read only when a row binds, while isScan is read live by the existing watchers and
     * buttons. A later call therefore changes limits on rows already shown, but their labels only
     * change when those rows rebind.
     */
    public void setType(String type,boolean isScan) {
        this.type = type;
        this.isScan=isScan;
    }
}
