/*
 * Binds rows of a goods picker used to add goods to a stocktake bill. Each row shows the name, a
 * code, spec and factory-code line, an optional car model, the sale price, the stock, and a picked
 * count with plus and minus controls. The constructor takes the goods already on the bill, and
 * plus refuses any goods whose ID appears there. Otherwise plus raises the count and shows the
 * minus group. Minus lowers the count to no less than 0 and hides the group at 0. Each accepted
 * change reports the row position and new count text through onItemChanged; the item's own count
 * is not changed here.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InventoryBillSelectGoodAdapter extends BaseQuickAdapter {

    /**
     * Scratch value reassigned from the tapped row's text on each click, so it carries nothing
     * between rows.
     */
    private int count = 0;
    /**
     * The list the caller passed in, held by reference and checked by ID on each plus click. When
     * it is null, duplicate checking is off.
     */
    private ArrayList<InventoryGoodObject> objects;
    private IAdapterItemInterface iAdapterItemInterface;

    public InventoryBillSelectGoodAdapter(ArrayList<InventoryGoodObject> objects) {
        super(R.layout.item_inventory_select_goods);
        this.objects = objects;
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        final InventoryGoodObject inventoryGoodObject = (InventoryGoodObject) item;

        String mBrandName = StringUtils.isEmpty(inventoryGoodObject.getBrandName()) ? "" : inventoryGoodObject.getBrandName();
        String mGoodsName = StringUtils.isEmpty(inventoryGoodObject.getGoodsName()) ? "暂无" : inventoryGoodObject.getGoodsName();
        // The brand is followed by a space only when present; a missing name shows 暂无 (none).
        helper.setText(R.id.item_tv_operate_goods_brand_name, (StringUtils.isEmpty(mBrandName) ? "" : mBrandName + " ") + mGoodsName);
        // The " | " separators stay even when a part is empty, so missing parts leave bare bars.
        // All three parts are size 12, the spec in its own color.
        helper.setText(R.id.item_tv_operate_goods_code, new SpanUtils()
                .append(StringUtils.isEmpty(inventoryGoodObject.getGoodsCode()) ? " | " : inventoryGoodObject.getGoodsCode() + " | ").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(inventoryGoodObject.getSpec()) ? "" : inventoryGoodObject.getSpec()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(!StringUtils.isEmpty(inventoryGoodObject.getFactoryCode()) ? " | " + inventoryGoodObject.getFactoryCode() : " | ").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black999)).create());

        if (StringUtils.isEmpty(inventoryGoodObject.getMatchCarModel())) {
            // setGone's second argument means visible, so false hides the car model line.
            helper.setGone(R.id.item_tv_operate_carModel, false);
        } else {
            helper.setGone(R.id.item_tv_operate_carModel, true);
            helper.setText(R.id.item_tv_operate_carModel, "适用车型：" + inventoryGoodObject.getMatchCarModel());
        }
        helper.setText(R.id.item_tv_operate_goods_amount, StringUtils.isEmpty(inventoryGoodObject.getSalePrice1()) ? "¥0.00" : "¥" + new DecimalFormat("0.00").format(Double.parseDouble(inventoryGoodObject.getSalePrice1())));
        helper.setText(R.id.item_tv_operate_goods_stock, "库存 " + (StringUtils.isEmpty("" + inventoryGoodObject.getQty()) ? "0" : "" + inventoryGoodObject.getQty()));

        final LinearLayout isShow_del = helper.getView(R.id.layout_isShow_del);
        final ImageView delImg = helper.getView(R.id.img_del);
        final ImageView addImg = helper.getView(R.id.img_add);
        final TextView tv_count = helper.getView(R.id.tv_count);
        tv_count.setText(inventoryGoodObject.getCount());

        // The minus group starts hidden when the count is empty or "0". INVISIBLE keeps its space
        // in the layout.
        if (StringUtils.isEmpty(tv_count.getText().toString()) || tv_count.getText().toString().equals("0")) {
            isShow_del.setVisibility(View.INVISIBLE);
        } else {
            isShow_del.setVisibility(View.VISIBLE);
        }

        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //添加不可重复添加同一商品
                if (objects != null) {
                    // The refusal depends only on the ID being in the list, not on the count shown
                    // in this row.
                    for (InventoryGoodObject inventoryGoodObject1 : objects) {
                        if (inventoryGoodObject1.getID().equals(inventoryGoodObject.getID())) {
                            ToastUtils.showShort("不允许再次添加此商品");
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                            return;
                        }
                    }
                }
                count = Integer.parseInt(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                count++;
                tv_count.setText(count + "");
                isShow_del.setVisibility(View.VISIBLE);
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });
        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                // At 0 nothing changes and no callback fires. At 1 the count goes to 0, and
                // setDelisShow then hides the minus group.
                if (count >= 1) {
                    count--;
                    tv_count.setText(count + "");
                    setDelisShow(isShow_del, tv_count);
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Hides the layout only for the exact text "0"; empty text leaves it visible.
     */
    private void setDelisShow(LinearLayout layout, TextView view) {
        if (!view.getText().toString().equals("0")) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
