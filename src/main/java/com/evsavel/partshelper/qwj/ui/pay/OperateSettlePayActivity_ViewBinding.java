/*
 * Binds OperateSettlePayActivity's title bar, background layout, amount and hint texts, QR image
 * and title text to its layout, and forwards taps on the title text to onClick. unbind clears them
 * once and throws on a second call.
 */
package com.evsavel.partshelper.qwj.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateSettlePayActivity_ViewBinding implements Unbinder {
    private OperateSettlePayActivity target;

    /**
     * Kept so unbind can detach the title text's listener.
     */
    private View view2131300275;

    public OperateSettlePayActivity_ViewBinding(OperateSettlePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperateSettlePayActivity_ViewBinding(final OperateSettlePayActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.msgTxt = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'msgTxt'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // txt_title is both a field and the only click target, so it is found once, cast and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.txt_title, "field 'titleTxt' and method 'onClick'");
        target.titleTxt = Utils.castView(view, R.id.txt_title, "field 'titleTxt'", TextView.class);
        view2131300275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperateSettlePayActivity target = this.target;
        // A cleared binding cannot be unbound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.layout = null;
        target.moneyTxt = null;
        target.msgTxt = null;
        target.img = null;
        target.titleTxt = null;

        // Detaching the listener stops taps from reaching the released activity.
        view2131300275.setOnClickListener(null);
        view2131300275 = null;
    }
}
