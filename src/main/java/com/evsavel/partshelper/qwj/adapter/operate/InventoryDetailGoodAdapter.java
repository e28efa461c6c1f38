/*
 * Binds one read-only line of a stocktake bill's detail. The title is built from brand, name,
 * code, spec and unit. The line also shows the amount from getPcCount to two decimals, the book
 * and actual counts, the difference taken from getOriginalPrice, and the location, which defaults
 * to 暂无 (none). Unlike the editable bill adapter, the difference is shown as it comes, with no 0
 * default.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class InventoryDetailGoodAdapter extends BaseQuickAdapter {

    public InventoryDetailGoodAdapter() {
        super(R.layout.item_inventory_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject inventoryGoodObject = (InventoryGoodObject) item;

        String brandName = StringUtils.isEmpty(inventoryGoodObject.getBrandName()) ? "" : inventoryGoodObject.getBrandName();
        String good = StringUtils.isEmpty(inventoryGoodObject.getGoodsName()) ? "" : inventoryGoodObject.getGoodsName();
        String code = StringUtils.isEmpty(inventoryGoodObject.getGoodsCode()) ? "" : inventoryGoodObject.getGoodsCode();
        String spec = StringUtils.isEmpty(inventoryGoodObject.getSpec()) ? "" : inventoryGoodObject.getSpec();
        String u = StringUtils.isEmpty(inventoryGoodObject.getUnit()) ? "" : inventoryGoodObject.getUnit();

        // Parts are joined by two spaces and blank parts keep their place, so a missing spec
        // leaves four spaces between code and unit.
        helper.setText(R.id.txt_title, brandName + "  " + good + "  " + code + "  " + spec + "  " + u)
                .setText(R.id.txt_amount, "¥ " + new DecimalFormat("0.00").format(Double.parseDouble(inventoryGoodObject.getPcCount())))
                .setText(R.id.txt_booke_count, "账面数量：" + inventoryGoodObject.getQty())
                .setText(R.id.txt_final_count, "实际数量：" + inventoryGoodObject.getCount())
                .setText(R.id.txt_diff, "盘差数量：" + inventoryGoodObject.getOriginalPrice())
                .setText(R.id.txt_location, "货位：" + (StringUtils.isEmpty(inventoryGoodObject.getLocation()) ? "暂无" : inventoryGoodObject.getLocation()));
    }
}
