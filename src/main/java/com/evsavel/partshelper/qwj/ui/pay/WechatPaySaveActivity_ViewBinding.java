/*
 * Looks up the nine views that WechatPaySaveActivity fills in initData, including saveLayout, the
 * panel that gets saved, and sends taps on the save button to the activity's onClick(View).
 * unbind() clears every field, detaches the listener, and refuses a second call.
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

public class WechatPaySaveActivity_ViewBinding implements Unbinder {
    private WechatPaySaveActivity target;

    private View saveView;

    /**
     * Convenience constructor that searches from the activity's decor view, which requires the
     * content view to be set first.
     */
    public WechatPaySaveActivity_ViewBinding(WechatPaySaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if its id is missing from the layout, naming the field in the
     * message.
     */
    public WechatPaySaveActivity_ViewBinding(final WechatPaySaveActivity target, View source) {
        this.target = target;

        View view;
        // saveLayout and layout must both be LinearLayouts; initData also changes layout's width
        // through its layout params.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.saveLayout = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'saveLayout'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.savePayeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_payee, "field 'savePayeeTxt'", TextView.class);
        target.saveMoneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_save_money, "field 'saveMoneyTxt'", TextView.class);
        target.saveImg = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'saveImg'", ImageView.class);
        target.payeeTxt = Utils.findRequiredViewAsType(source, R.id.txt_payee, "field 'payeeTxt'", TextView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The save button is kept as a plain View only so unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        saveView = view;
        // Taps are debounced here and checked again by NoDoubleClickUtils inside the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WechatPaySaveActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind() always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.saveLayout = null;
        target.layout = null;
        target.savePayeeTxt = null;
        target.saveMoneyTxt = null;
        target.saveImg = null;
        target.payeeTxt = null;
        target.moneyTxt = null;
        target.img = null;

        // Removing the listener breaks the view's reference to the activity through the anonymous
        // listener.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
