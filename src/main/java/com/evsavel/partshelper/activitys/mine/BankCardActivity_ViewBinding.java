/*
 * Binds BankCardActivity's eleven views by resource id, and nulls them all on unbind. These are
 * the title bar, the bind button, the no-card panel and the unbind button, plus the details scroll
 * panel and its six detail text views.
 */
package com.evsavel.partshelper.activitys.mine;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class BankCardActivity_ViewBinding implements Unbinder {
    private BankCardActivity target;

    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // Without an explicit source view, lookups search the activity window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from the layout or
        // the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvBindBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard, "field 'tvBindBankCard'", TextView.class);
        // As BankCardActivity uses them, layoutUnBindBankCard is the panel shown when no card is
        // bound, and scrollViewUnBindBankCard is the one showing the bound card's details.
        target.layoutUnBindBankCard = Utils.findRequiredViewAsType(source, R.id.layout_unBind_bankCard, "field 'layoutUnBindBankCard'", LinearLayout.class);
        target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_unBind, "field 'tvUnBind'", TextView.class);
        target.scrollViewUnBindBankCard = Utils.findRequiredViewAsType(source, R.id.scrollView_unBind_bankCard, "field 'scrollViewUnBindBankCard'", NestedScrollView.class);
        target.tvBindBankCardAccountType = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_accountType, "field 'tvBindBankCardAccountType'", TextView.class);
        target.tvBindBankCardCardType = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_cardType, "field 'tvBindBankCardCardType'", TextView.class);
        target.tvBindBankCardCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_cardNumber, "field 'tvBindBankCardCardNumber'", TextView.class);
        target.tvBindBankCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_phone, "field 'tvBindBankCardPhone'", TextView.class);
        target.tvBindBankCardState = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_state, "field 'tvBindBankCardState'", TextView.class);
        target.tvBindBankCardTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_bankCard_time, "field 'tvBindBankCardTime'", TextView.class);
    }

    @Override
    public void unbind() {
        BankCardActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null, so the activity no longer refers to these views
        // after unbinding.
        target.titleBar = null;
        target.tvBindBankCard = null;
        target.layoutUnBindBankCard = null;
        target.tvUnBind = null;
        target.scrollViewUnBindBankCard = null;
        target.tvBindBankCardAccountType = null;
        target.tvBindBankCardCardType = null;
        target.tvBindBankCardCardNumber = null;
        target.tvBindBankCardPhone = null;
        target.tvBindBankCardState = null;
        target.tvBindBankCardTime = null;
    }
}
