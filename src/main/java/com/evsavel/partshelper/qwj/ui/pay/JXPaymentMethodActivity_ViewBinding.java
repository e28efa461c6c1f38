/*
 * Wires JXPaymentMethodActivity's view fields to the views of its layout and sends clicks on the
 * account text, the Alipay and WeChat rows and the pay button to the activity's onClick. The
 * one-argument constructor binds against the window's decor view, and unbind clears the fields and
 * listeners once, throwing if called again.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class JXPaymentMethodActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private JXPaymentMethodActivity target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View view2131300149;
    private View view2131298136;
    private View view2131297592;
    private View view2131299800;

    public JXPaymentMethodActivity_ViewBinding(JXPaymentMethodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JXPaymentMethodActivity_ViewBinding(final JXPaymentMethodActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the view is missing or of another type, naming the quoted
        // field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        // txt_account is both a field and a click target, so it is found once, cast to TextView
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.txt_account, "field 'accountTxt' and method 'onClick'");
        target.accountTxt = Utils.castView(view, R.id.txt_account, "field 'accountTxt'", TextView.class);
        view2131299800 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before onClick's own double-click
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payMethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_method, "field 'payMethodLayout'", LinearLayout.class);
        target.alipayCheckView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'alipayCheckView'", CheckBox.class);
        target.checkWechatView = Utils.findRequiredViewAsType(source, R.id.view_check_wechat, "field 'checkWechatView'", CheckBox.class);
        // These rows have no field; they only forward clicks.
        view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
        view2131297592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
        view2131298136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
        view2131300149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JXPaymentMethodActivity target = this.target;
        // A second unbind is refused rather than touching fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.moneyTxt = null;
        target.accountTxt = null;
        target.payMethodLayout = null;
        target.alipayCheckView = null;
        target.checkWechatView = null;

        // Listeners are removed so the views no longer call into the released activity.
        view2131299800.setOnClickListener(null);
        view2131299800 = null;
        view2131297592.setOnClickListener(null);
        view2131297592 = null;
        view2131298136.setOnClickListener(null);
        view2131298136 = null;
        view2131300149.setOnClickListener(null);
        view2131300149 = null;
    }
}
