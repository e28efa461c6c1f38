/*
 * Finds the six views of SingleChoseProjectActivity by id under a root view, including the list,
 * its refresh container and the filter row, and assigns them to its fields. unbind sets them back
 * to null.
 */
package com.evsavel.partshelper.activitys.groupBooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SingleChoseProjectActivity_ViewBinding implements Unbinder {
  private SingleChoseProjectActivity target;

  @UiThread
  public SingleChoseProjectActivity_ViewBinding(SingleChoseProjectActivity target) {
    // The window's decor view is the lookup root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleChoseProjectActivity_ViewBinding(SingleChoseProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has a different type, so a mismatch
    // fails here rather than later in a listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutChoseType = Utils.findRequiredViewAsType(source, R.id.layout_chose_type, "field 'layoutChoseType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoseProjectActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mSpringView is null, which is why the list observer null-checks it before
    // stopping the refresh indicator.
    target.titleBar = null;
    target.tvType = null;
    target.layoutChoseType = null;
    target.recyclerView = null;
    target.mSpringView = null;
    target.tvComplete = null;
  }
}
