/*
 * Connects the payment-method activity's fields to the views in its layout and routes the user's
 * actions back to it. Fourteen view fields are looked up by id and assigned straight onto the
 * activity. Five tappable views share the activity's single onClick(View), so that method has to
 * tell them apart by the view passed in. Edits to the amount field call onTextChange(). Every view
 * that has a listener is kept in a private field so that unbind() can detach it later. unbind()
 * may run only once.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.utils.AutoRightEditText;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallPaymentMethodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind(); unbind() uses null as its "already
     * cleared" marker.
     */
    private PartsMallPaymentMethodActivity target;

    /**
     * Kept only so that unbind() can remove the listeners attached to these views; the activity's
     * own fields are a separate set of references.
     */
    private View accountView;
    private View amountView;
    private TextWatcher amountTextWatcher;
    private View wechatappView;
    private View alipayView;
    private View wechatView;
    private View payView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity before this runs.
     */
    public PartsMallPaymentMethodActivity_ViewBinding(PartsMallPaymentMethodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id makes Utils throw at once, and its message includes the quoted description,
     * so a renamed layout id fails here rather than later with a null field.
     */
    public PartsMallPaymentMethodActivity_ViewBinding(final PartsMallPaymentMethodActivity target, View source) {
        this.target = target;

        View view;
        // Assigns the activity's fields directly, so those fields cannot be private.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.yeTxt = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'yeTxt'", AutoRightEditText.class);
        target.kyyeTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyye, "field 'kyyeTxt'", TextView.class);
        target.edTxt = Utils.findRequiredViewAsType(source, R.id.txt_ed, "field 'edTxt'", AutoRightEditText.class);
        target.kyedTxt = Utils.findRequiredViewAsType(source, R.id.txt_kyed, "field 'kyedTxt'", TextView.class);
        // This view is both a field and a click source, so it is found once as a plain View, cast
        // for the field, and kept as a View for the listener.
        view = Utils.findRequiredView(source, R.id.txt_account, "field 'accountTxt' and method 'onClick'");
        target.accountTxt = Utils.castView(view, R.id.txt_account, "field 'accountTxt'", TextView.class);
        accountView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, which keeps double taps from acting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The amount field gets a text watcher instead of a click listener.
        view = Utils.findRequiredView(source, R.id.txt_amount, "field 'amountTxt' and method 'onTextChange'");
        target.amountTxt = Utils.castView(view, R.id.txt_amount, "field 'amountTxt'", AutoRightEditText.class);
        amountView = view;
        // The watcher instance is stored because removeTextChangedListener needs the same object
        // in order to detach it.
        amountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, paste or programmatic setText, so onTextChange() runs
                // even when the activity changes the text itself.
                target.onTextChange();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(amountTextWatcher);
        target.creditLayout = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'creditLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_wechatapp, "field 'wechatappLayout' and method 'onClick'");
        target.wechatappLayout = Utils.castView(view, R.id.layout_wechatapp, "field 'wechatappLayout'", LinearLayout.class);
        wechatappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.payMethodLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_method, "field 'payMethodLayout'", LinearLayout.class);
        target.alipayCheckView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'alipayCheckView'", CheckBox.class);
        target.checkWechatView = Utils.findRequiredViewAsType(source, R.id.view_check_wechat, "field 'checkWechatView'", CheckBox.class);
        target.checkWechatappView = Utils.findRequiredViewAsType(source, R.id.view_check_wechatapp, "field 'checkWechatappView'", CheckBox.class);
        // The alipay, wechat and pay views bind only a method and no field, so they are never cast
        // and exist here only as listener holders.
        view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: the activity's view fields are nulled and every listener and the
     * watcher are detached, so the views stop calling into an activity that is gone.
     */
    @Override
    public void unbind() {
        PartsMallPaymentMethodActivity target = this.target;
        // A second call throws instead of failing on the listener fields, which are already null
        // by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.moneyTxt = null;
        target.yeTxt = null;
        target.kyyeTxt = null;
        target.edTxt = null;
        target.kyedTxt = null;
        target.accountTxt = null;
        target.amountTxt = null;
        target.creditLayout = null;
        target.wechatappLayout = null;
        target.payMethodLayout = null;
        target.alipayCheckView = null;
        target.checkWechatView = null;
        target.checkWechatappView = null;

        // The watcher is removed before amountTextWatcher is nulled, because removal needs the
        // original reference.
        accountView.setOnClickListener(null);
        accountView = null;
        ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
        amountTextWatcher = null;
        amountView = null;
        wechatappView.setOnClickListener(null);
        wechatappView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
