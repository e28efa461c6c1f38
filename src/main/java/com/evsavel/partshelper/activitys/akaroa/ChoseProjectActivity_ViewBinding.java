/*
 * Attaches ChoseProjectActivity's title bar, type label, type picker row, list and SpringView to
 * its fields, and clears them on unbind. The one-argument constructor searches the window decor
 * view, so the content view must be set first.
 */
package com.evsavel.partshelper.activitys.akaroa;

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

public class ChoseProjectActivity_ViewBinding implements Unbinder {
  private ChoseProjectActivity target;

  @UiThread
  public ChoseProjectActivity_ViewBinding(ChoseProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseProjectActivity_ViewBinding(ChoseProjectActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout or its view has another type, the lookup throws with the
    // quoted field name, so the error points at the field to check.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutChoseType = Utils.findRequiredViewAsType(source, R.id.layout_chose_type, "field 'layoutChoseType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseProjectActivity target = this.target;
    // unbind works only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvType = null;
    target.layoutChoseType = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
