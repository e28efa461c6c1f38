/*
 * Connects each bound view field of CustomerManageSearchActivity to the view with the matching id
 * in its layout, and clears those fields again on unbind. unbind works only once per binding.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class CustomerManageSearchActivity_ViewBinding implements Unbinder {
    private CustomerManageSearchActivity target;

    @UiThread
    public CustomerManageSearchActivity_ViewBinding(CustomerManageSearchActivity target) {
        // Uses the window's decor view as the root in which to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerManageSearchActivity_ViewBinding(CustomerManageSearchActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the stated type. The quoted name identifies
        // the field in any resulting error.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerManageSearchActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every assigned field to null, so the activity stops referencing these views.
        target.etContent = null;
        target.imgClear = null;
        target.tvCancle = null;
        target.recyclerView = null;
        target.mSpringView = null;
    }
}
