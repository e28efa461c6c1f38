/*
 * Assigns each view of the withdraw layout, found by id under a root view, to the matching field
 * of WithdrawActivity, and clears those fields again on unbind.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private WithdrawActivity target;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
        target.tvAllWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
        target.tvWithdrawalRate = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_rate, "field 'tvWithdrawalRate'", TextView.class);
        target.tvMineMinMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_minMoney, "field 'tvMineMinMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Unbinding twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etWithdrawMoney = null;
        target.tvAllWithdraw = null;
        target.tvSubmit = null;
        target.tvWithdrawMoney = null;
        target.tvWithdrawalRate = null;
        target.tvMineMinMoney = null;
    }
}
