/*
 * Binds each StockGoodsObject to a stock-count row showing names, codes, location, stock,
 * suggested restock, in-transit and frozen amounts. The row has an editable counted number with
 * minus and plus buttons. Every text change is parsed to an int and reported with the row position
 * through IAdapterItemInterface.onItemChanged. The number is not written back to the item. The
 * watcher is kept in the edit text's tag so the next bind of a reused row can detach it before the
 * text is reset. A tap on the location area calls onItemClick.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockCheckAdapter extends BaseQuickAdapter {
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public StockCheckAdapter() {
        super(R.layout.item_stock_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StockGoodsObject stockGoods = (StockGoodsObject) item;
        // The placeholder is used only when partition and location together are empty. Otherwise
        // they are joined with "-": partition "A" with location "03" gives "A-03", and "A" with ""
        // gives "A-".
        String hw = StringUtils.isEmpty(stockGoods.getPartition()+stockGoods.getLocation())?"货位 暂无":stockGoods.getPartition()+"-"+stockGoods.getLocation();
        helper.setText(R.id.txt_goods_name,stockGoods.getBrand_name()+" "+stockGoods.getName_cn())
                .setText(R.id.txt_goods_code,stockGoods.getCode()+" | "+stockGoods.getFactory_code())
                .setText(R.id.txt_goods_hw,hw)
                .setText(R.id.txt_goods_stock,""+DoubleUtil.getNumber(stockGoods.getCount()))
                .setText(R.id.txt_goods_count,"建议补货  "+DoubleUtil.getNumber(stockGoods.getReplenish_num()))
                .setText(R.id.txt_gooos_zt,"在途 "+DoubleUtil.getNumber(stockGoods.getOntheway()))
                .setText(R.id.txt_gooos_dj,"冻结 "+DoubleUtil.getNumber(stockGoods.getFreeze_count()));
        EditText goodsNumberEdt = helper.getView(R.id.edt_goods_number);
        // Without this removal, watchers would pile up on a reused field. The setText below would
        // fire them, and each later change would be reported once per earlier bind.
        Object oldWatcher = goodsNumberEdt.getTag(R.id.edt_goods_number);
        if (oldWatcher instanceof TextWatcher) {
            goodsNumberEdt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Filled before the new watcher is attached, so binding does not report a change.
        goodsNumberEdt.setText(DoubleUtil.getNumber(stockGoods.getNumber()));
        ImageView minusBtn = helper.getView(R.id.img_goods_del);
        ImageView plusBtn = helper.getView(R.id.img_goods_add);
        TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0. Integer.parseInt throws NumberFormatException for text
                // that is not a plain integer.
                int countNow = Integer.parseInt(StringUtils.isEmpty(goodsNumberEdt.getText().toString())?"0":goodsNumberEdt.getText().toString());
                if (iAdapterItemInterface != null) {
                    // Only the listener receives the number; stockGoods keeps its old value.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countNow);
                }
            }
        };
        goodsNumberEdt.addTextChangedListener(numberWatcher);
        goodsNumberEdt.setTag(R.id.edt_goods_number, numberWatcher);
        minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                int count = Integer.parseInt(StringUtils.isEmpty(goodsNumberEdt.getText().toString())?"0":goodsNumberEdt.getText().toString());
                // The floor is 0. At 0 the text is rewritten to 0, which still fires the watcher
                // and reports 0.
                count = count>0?count-1:count;
                goodsNumberEdt.setText(""+count);
            }
        });
        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                int count = Integer.parseInt(StringUtils.isEmpty(goodsNumberEdt.getText().toString())?"0":goodsNumberEdt.getText().toString());
                // There is no upper limit on the counted number.
                count = count+1;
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
                    // The location tap uses onItemClick with only the position, not onItemChanged.
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
