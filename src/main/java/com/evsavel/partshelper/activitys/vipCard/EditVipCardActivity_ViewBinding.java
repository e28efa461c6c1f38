/*
 * Looks up the two views EditVipCardActivity uses by id, stores them in its package-visible
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view.
 */
package com.evsavel.partshelper.activitys.vipCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class EditVipCardActivity_ViewBinding implements Unbinder {
    private EditVipCardActivity target;

    public EditVipCardActivity_ViewBinding(EditVipCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditVipCardActivity_ViewBinding(EditVipCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // is not of the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditVipCardActivity target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
    }
}
