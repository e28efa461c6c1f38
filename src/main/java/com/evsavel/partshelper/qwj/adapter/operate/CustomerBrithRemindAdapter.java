/*
 * Binds a customer birthday reminder row: name, date, phone, shop and manager, a selection
 * checkbox tied to the item's check flag, and either a reminded line or a not-reminded marker
 * chosen by the item's warning flag. Tapping the phone number dials it; taps on the reminder area
 * go to the adapter's item-child click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.RemindListObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerBrithRemindAdapter extends BaseQuickAdapter {

    public CustomerBrithRemindAdapter(){
        super(R.layout.item_customer_brith_remind);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        RemindListObject object = (RemindListObject) item;

        // Only the first ten characters of the birthday string are shown; a string shorter than
        // ten characters makes substring throw StringIndexOutOfBoundsException.
        helper.setText(R.id.txt_customer,object.getCustomerName())
                .setText(R.id.txt_date,object.getBirthday().substring(0,10))
                .setText(R.id.txt_customer_tel,object.getMobilePhone())
                .setText(R.id.txt_store,object.getShopName())
                .setText(R.id.txt_user,object.getManagerName());

        CheckBox checkBox = helper.getView(R.id.view_check);
        // The old listener is cleared before setChecked, so restoring the state of a recycled row
        // does not write into the item that row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(object.isCheck());

        // setGone shows the view when the flag is true and sets it GONE otherwise, so only one of
        // the two labels is visible at a time.
        helper.setGone(R.id.txt_remind,object.isWarning());
        helper.setGone(R.id.txt_unremind,!object.isWarning());//是否提醒（true提醒，false未提醒）

        // The text is built as person, " | ", time and the reminded suffix even when the label is
        // hidden.
        helper.setText(R.id.txt_remind,object.getWarningPerson()+" | "+object.getWarningTime()+"  已提醒");


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // From here on, user toggles write straight into the bound item.
                object.setCheck(isChecked);
            }
        });


        //拨打电话
        helper.getView(R.id.txt_customer_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns at once when the guard reports a repeated tap.
                if (NoDoubleClickUtils.isDoubleClick()){return;}

                if (StringUtils.isEmpty(object.getMobilePhone())){
                    ToastUtils.showShort("联系电话为空");
                    return;
                }
                // The number is passed as stored, with no formatting.
                CommonUtils.tel(mContext,object.getMobilePhone());
            }
        });


        helper.addOnClickListener(R.id.layout_remind);

    }

}
