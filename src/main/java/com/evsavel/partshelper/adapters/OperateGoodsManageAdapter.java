/*
 * Binds each parts-library list item to one row: a brand-and-name title, a styled code line, the
 * sale price, the stock, a cost price that depends on a permission check, the storage location and
 * the matching car models. A tap on the car-model text opens a dialog with the full model text.
 * That tap is ignored when it is a rapid repeat or when the item has no model. All values come
 * straight from the bound item, so each bind rewrites every field it touches.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsListBean;
import com.evsavel.partshelper.qwj.dialog.ShowCarModelDialog;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 配件库Adapter
 */
public class OperateGoodsManageAdapter extends BaseQuickAdapter<OperateGoodsListBean.ItemsBean, BaseViewHolder> {

    public OperateGoodsManageAdapter(int layoutResId, List<OperateGoodsListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OperateGoodsListBean.ItemsBean item) {
        // A missing or empty brand or goods name becomes "", so the title never shows "null". If
        // both are empty, the title is a single space.
        String brandName= StringUtils.isEmpty(item.getBrandName())?"":item.getBrandName();
        String goodName= StringUtils.isEmpty(item.getGoodsName())?"":item.getGoodsName();
        helper.setText(R.id.item_tv_operate_goods_brand_name,brandName+" "+goodName);

        String code=StringUtils.isEmpty(item.getGoodsCode())?"":item.getGoodsCode();
        // Spec and factory code carry their own " | " separator only when present, so a missing
        // field leaves no dangling divider. For example, code "A1", an empty spec and factory code
        // "F2" give "A1 | F2".
        String spec=StringUtils.isEmpty(item.getSpec())?"":" | "+item.getSpec();
        String factoryCode=StringUtils.isEmpty(item.getFactoryCode())?"":" | "+item.getFactoryCode();
        // Each append is followed by its own size and colour calls because SpanUtils styles the
        // segment appended last. The spec segment gets a highlight colour, while code and factory
        // code share the grey tone.
        helper.setText(R.id.item_tv_operate_goods_code,
                new SpanUtils()
                        .append(code)
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                        .append(spec)
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                        .append(factoryCode)
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                        .create());
        helper.setText(R.id.item_tv_operate_goods_amount,"¥"+CommonUtils.getNumber(item.getSalePrice()));
        helper.setText(R.id.item_tv_operate_goods_stock,"库存："+item.getInventory());
        TextView itemCostPrice=(TextView) helper.getView(R.id.item_tv_operate_goods_cost_amount);
        // With no cost price the text is left empty rather than showing a bare "成本价 ¥".
        itemCostPrice.setText((StringUtils.isEmpty(item.getCostPrice())?"":("成本价 ¥"+CommonUtils.getNumber(item.getCostPrice()))));
        // Visibility is set on every bind, shown or gone according to permission F009, so a
        // recycled holder never keeps the previous row's state.
        itemCostPrice.setVisibility(CheckPermission.getOperatePermission("F009")?View.VISIBLE:View.GONE);

        helper.setText(R.id.txt_location,"货位："+(StringUtils.isEmpty(item.getLocation())?"":item.getLocation()));
        // The "暂无" placeholder only affects the displayed text. The click handler below checks the
        // raw field, so the placeholder never opens the dialog.
        helper.setText(R.id.txt_car_model,"适用车型："+(StringUtils.isEmpty(item.getMatchCarModel())?"暂无":item.getMatchCarModel()));

        helper.getView(R.id.txt_car_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are dropped before any dialog
                // work.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (StringUtils.isEmpty(item.getMatchCarModel())) {
                    return;
                }
                // The dialog is only constructed here; no further call is made on the instance.
                new ShowCarModelDialog(mContext,item.getMatchCarModel());
            }
        });

    }
}
