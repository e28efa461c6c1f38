/*
 * Connects each bound view field of CustomerManageActivity to the view with the matching id in its
 * layout, and clears all of those fields again on unbind. The single-argument constructor uses the
 * activity window as the place to search. unbind works only once per binding.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class CustomerManageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are assigned. It is set to null by unbind, which marks the
     * binding as cleared.
     */
    private CustomerManageActivity target;

    @UiThread
    public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
        // Looks up views under the window's decor view, which contains the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerManageActivity_ViewBinding(CustomerManageActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and to match the given type. The quoted field name
        // identifies the field in any error raised when a lookup fails.
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
        target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", ImageView.class);
        target.tvNewVisitor = Utils.findRequiredViewAsType(source, R.id.tv_new_visitor, "field 'tvNewVisitor'", TextView.class);
        target.layoutNewVisitor = Utils.findRequiredViewAsType(source, R.id.layout_new_visitor, "field 'layoutNewVisitor'", LinearLayout.class);
        target.tvChoseCounselor = Utils.findRequiredViewAsType(source, R.id.tv_chose_counselor, "field 'tvChoseCounselor'", TextView.class);
        target.layoutChoseCounselor = Utils.findRequiredViewAsType(source, R.id.layout_chose_counselor, "field 'layoutChoseCounselor'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
        target.layoutVisitor = Utils.findRequiredViewAsType(source, R.id.layout_visitor, "field 'layoutVisitor'", RelativeLayout.class);
        target.layoutCounselor = Utils.findRequiredViewAsType(source, R.id.layout_counselor, "field 'layoutCounselor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerManageActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding keeps no reference to the activity.
        this.target = null;

        // Every field assigned in the constructor is reset to null, so the activity no longer
        // holds these views. Callbacks that still arrive later, such as the one in queryCustomer,
        // check mSpringView for null.
        target.leftImage = null;
        target.refreshImage = null;
        target.searchImage = null;
        target.tvNewVisitor = null;
        target.layoutNewVisitor = null;
        target.tvChoseCounselor = null;
        target.layoutChoseCounselor = null;
        target.recyclerView = null;
        target.mSpringView = null;
        target.layoutVisitor = null;
        target.layoutCounselor = null;
    }
}
