/*
 * Connects StatisticalDataActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each id in a source view and assigns the cast result to the
 * matching field on the activity; unbind clears the same fields. Use is one bind followed by at
 * most one unbind.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class StatisticalDataActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private StatisticalDataActivity target;

    public StatisticalDataActivity_ViewBinding(StatisticalDataActivity target) {
        // Without an explicit source, the lookup root is the activity window's decor view, so
        // setContentView must have run before this call.
        this(target, target.getWindow().getDecorView());
    }

    public StatisticalDataActivity_ViewBinding(StatisticalDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing or the view is not
        // of the given class; the quoted field name goes into that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvChoseTime = Utils.findRequiredViewAsType(source, R.id.tv_chose_time, "field 'tvChoseTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvProvideNum = Utils.findRequiredViewAsType(source, R.id.tv_provide_num, "field 'tvProvideNum'", TextView.class);
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        target.tvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'tvUseNum'", TextView.class);
        target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
        target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tvRegisterNum'", TextView.class);
        target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
        target.tvMoreDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_dataInfo, "field 'tvMoreDataInfo'", TextView.class);
        target.layoutChoseTime = Utils.findRequiredViewAsType(source, R.id.layout_chose_time, "field 'layoutChoseTime'", LinearLayout.class);
        target.layoutIncome = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'layoutIncome'", RelativeLayout.class);
        target.layoutOrderNum = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layoutOrderNum'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StatisticalDataActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the activity.
        this.target = null;

        // Clears every field the constructor set, leaving the activity holding no views from its
        // layout.
        target.titleBar = null;
        target.tvChoseTime = null;
        target.tvMoney = null;
        target.tvOrderNum = null;
        target.tvProvideNum = null;
        target.tvReceiveNum = null;
        target.tvUseNum = null;
        target.tvBrowseNum = null;
        target.tvRegisterNum = null;
        target.tvShareNum = null;
        target.tvMoreDataInfo = null;
        target.layoutChoseTime = null;
        target.layoutIncome = null;
        target.layoutOrderNum = null;
    }
}
