/*
 * Shows one ledger row in one of two forms chosen by the type field: when type is set, every item
 * is read as a profit entry, otherwise as a commission entry. The owning screen must set type
 * before the list binds, because each item is cast to the chosen form's class and an item of the
 * other class throws ClassCastException.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DeductionDefiniteObject;
import com.evsavel.partshelper.bean.operate.ProfitDetailObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeductionDefiniteAdapter extends BaseQuickAdapter {

    /**
     * Any non-empty value selects the profit form; the value itself is not read.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public DeductionDefiniteAdapter() {
        super(R.layout.item_deduction_definite);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (!StringUtils.isEmpty(type)){
            //利润
            loadProfitDefinite(helper,item);
        }else {
            //提成
            loadDeductionDefinite(helper,item);
        }


    }

    /**
     * 提成进账
     * @param helper
     * @param item
     */
    private void loadDeductionDefinite(BaseViewHolder helper, Object item) {
        DeductionDefiniteObject object = (DeductionDefiniteObject) item;

        String typeName = object.getTypeName();

        helper.setText(R.id.txt_type,object.getTypeName())
                .setText(R.id.txt_money,object.getAmountCommission())
                .setText(R.id.txt_carnumber,object.getPlateNumber());


        TextView numberText = helper.getView(R.id.txt_number);
        TextView cardNumberText = helper.getView(R.id.txt_cardnumber);
        // Hidden by default on each bind, so a recycled card-sale row does not keep its card
        // number visible.
        cardNumberText.setVisibility(View.GONE);

        // SortID "0" rows show only the name with an empty time and skip the type rules below.
        if ("0".equals(object.getSortID())){
            numberText.setText(object.getName());
            helper.setText(R.id.txt_time,"");
            return;
        }

        // Example: type "售卡提成" shows "套餐：" plus the name and makes the card code visible; the
        // reception and shop-output types show the sheet code; any other type shows the name.
        if (typeName.equals("接待提成") || typeName.equals("门店产值提成")){
            numberText.setText(object.getSheetCode());
        }else if (typeName.equals("售卡提成")){
            numberText.setText("套餐："+object.getName());
        }else {
            numberText.setText(object.getName());
        }


        if (typeName.equals("售卡提成")){
            cardNumberText.setVisibility(View.VISIBLE);
            cardNumberText.setText(object.getCardCode());
        }

        helper.setText(R.id.txt_time,object.getCreateTime());

    }

    /**
     * 利润进账
     * @param helper
     * @param item
     */
    private void loadProfitDefinite(BaseViewHolder helper, Object item) {
        ProfitDetailObject object = (ProfitDetailObject) item;

        helper.setText(R.id.txt_type, object.getType())
                .setText(R.id.txt_money,"¥" + object.getAmount())
                .setText(R.id.txt_number, object.getSheetCode())
                .setText(R.id.txt_carnumber, object.getPlateNumber())
                .setText(R.id.txt_time, object.getLastPayTime());

        // setVisible(false) makes the card number INVISIBLE, keeping its space, unlike the GONE
        // used in the commission form.
        helper.setVisible(R.id.txt_cardnumber, false);
    }

}
