/*
 * Lists payment methods, each with an editable amount field whose text is written back into its
 * bean as the user types. One watcher per view is kept in the view's tag, so a recycled view drops
 * its previous row's watcher before the new amount is shown. Input is limited to two decimal
 * places. Delete clicks go to the adapter's child click listener.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperatePayMethodBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperatePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean,BaseViewHolder> {
    public OperatePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperatePayMethodBean item) {
        //付款方式名称
        helper.setText(R.id.tv_pay_name,StringUtils.isEmpty(item.getPayName()) ?"暂无" : item.getPayName());
        //添加点击事件
        helper.addOnClickListener(R.id.img_pay_method_del);
        //付款金额输入框控件
        final EditText etPayMoney = helper.getView(R.id.et_pay_money);
        // The old watcher is removed before setText, so filling in this row's amount cannot write
        // into the bean of the row the view showed before.
        Object oldWatcher = etPayMoney.getTag(R.id.et_pay_money);
        if (oldWatcher instanceof TextWatcher) {
            etPayMoney.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        //默认付款金额
        etPayMoney.setText(StringUtils.isEmpty(item.getPayMoney()) ? "0.00" : item.getPayMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //将输入框的内容保存到对应的数据中
                String temp = s.toString().trim();
                // 判断小数点后的数字的长度
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                    if (posDot >= 0 ) {
                    // A third decimal digit is cut off. For "12.345", posDot is 2 and 6 − 2 − 1 =
                    // 3 > 2, so the character at index 5 is deleted, leaving "12.34". That edit
                    // runs this callback again with the shortened text.
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

                // The bean is looked up by the current layout position, so edits land on whichever
                // row the view shows now.
                mData.get(helper.getLayoutPosition()).setPayMoney(etPayMoney.getText().toString());
            }
        };
        etPayMoney.addTextChangedListener(watcher);
        // The watcher is stored under the field's own id so that the next bind of this view can
        // find and remove it.
        etPayMoney.setTag(R.id.et_pay_money, watcher);
    }
}
