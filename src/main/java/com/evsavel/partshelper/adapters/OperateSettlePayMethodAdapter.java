/*
 * Binds each payment method of a settlement to a row showing its name and an editable amount, and
 * reports every edit with the row position through PayMoneyInterface. The delete icon is
 * registered as a child click, so the host's child-click listener handles it. Because rows are
 * recycled, each EditText carries its current TextWatcher as a tag; binding detaches that watcher
 * before setting the item's amount, then attaches a fresh one for the new item. Input is cut to
 * two digits after the decimal point before it is reported.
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

public class OperateSettlePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {

    public PayMoneyInterface mPayMoneyInterface;

    public interface PayMoneyInterface {
        void position(int position, String money);
    }

    public OperateSettlePayMethodAdapter(int layoutId, List<OperatePayMethodBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.tv_pay_name, StringUtils.isEmpty(item.getPayName()) ? "暂无" : item.getPayName());
        helper.addOnClickListener(R.id.img_pay_method_del);
        final EditText etPayMoney = ((EditText) helper.getView(R.id.et_pay_money));
        // The watcher from a previous bind is kept in the view's tag; removing it before setText
        // below keeps the bind itself from firing a change report.
        TextWatcher oldWatcher = (TextWatcher) etPayMoney.getTag(R.id.et_pay_money);
        if (oldWatcher != null) {
            etPayMoney.removeTextChangedListener(oldWatcher);
        }
        etPayMoney.setText(StringUtils.isEmpty(item.getPayMoney()) ? "" : item.getPayMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A lone dot is not reported, so "." alone never reaches the listener.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".")) {
                    // More than two characters after the dot drops the third one: for "12.345"
                    // posDot is 2 and 6 - 2 - 1 = 3, so the character at index 5 is deleted,
                    // leaving "12.34"; the deletion runs this watcher again with the shorter text.
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

                // Reads the field again rather than temp, so the reported value reflects any
                // deletion above.
                mPayMoneyInterface.position(helper.getLayoutPosition(), etPayMoney.getText().toString());

            }
        };
        etPayMoney.addTextChangedListener(watcher);
        // Stored under the field's own id so the next bind of this view can find and detach it.
        etPayMoney.setTag(R.id.et_pay_money, watcher);
    }

    public void setPayMoneyChanged(PayMoneyInterface payMoneyInterface) {
        mPayMoneyInterface = payMoneyInterface;
    }
}
