/*
 * Looks up VipCardActivity's four view fields by id in the layout and clears them again on unbind.
 * The one-argument constructor uses the activity's decor view as the search root.
 * findRequiredViewAsType throws, naming the quoted field, if an id is missing or the view is not
 * of the given class.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class VipCardActivity_ViewBinding implements Unbinder {
    private VipCardActivity target;

    public VipCardActivity_ViewBinding(VipCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipCardActivity_ViewBinding(VipCardActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view with id springView goes into the field named mSpringView.
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
        target.tvAddVipCard = Utils.findRequiredViewAsType(source, R.id.tv_add_vip_card, "field 'tvAddVipCard'", TextView.class);
    }

    @Override
    public void unbind() {
        VipCardActivity target = this.target;
        // unbind works only once; a second call finds target null and throws, and the activity's
        // null checks on mSpringView cover reads after the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.mSpringView = null;
        target.tvAddVipCard = null;
    }
}
