/*
 * Fills StatisticalDateOrderActivity's view fields by layout id and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view, so the activity's
 * content view must be set first. Every lookup is required, so a missing id or a view of the wrong
 * type makes binding fail instead of leaving a null field.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class StatisticalDateOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings were already cleared.
     */
    private StatisticalDateOrderActivity target;

    public StatisticalDateOrderActivity_ViewBinding(StatisticalDateOrderActivity statisticalDateOrderActivity) {
        this(statisticalDateOrderActivity, statisticalDateOrderActivity.getWindow().getDecorView());
    }

    public StatisticalDateOrderActivity_ViewBinding(StatisticalDateOrderActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgCustomerPhone = Utils.findRequiredViewAsType(source, R.id.img_customer_phone, "field 'imgCustomerPhone'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    }

    @Override
    public void unbind() {
        StatisticalDateOrderActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields is why the activity null-checks mSpringView in its request
        // callbacks.
        target.titleBar = null;
        target.imgHeader = null;
        target.tvCustomerName = null;
        target.tvTime = null;
        target.imgCustomerPhone = null;
        target.recyclerView = null;
        target.mSpringView = null;
    }
}
