/*
 * Fills VINQueryActivity's result text, count text, list and title bar fields from the inflated
 * layout, and clears them again in unbind; both constructors are meant for the UI thread.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VINQueryActivity_ViewBinding implements Unbinder {
  private VINQueryActivity target;

  @UiThread
  public VINQueryActivity_ViewBinding(VINQueryActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VINQueryActivity_ViewBinding(VINQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.tvVinResult = Utils.findRequiredViewAsType(source, R.id.tv_vin_result, "field 'tvVinResult'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VINQueryActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVinResult = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.titleBar = null;
  }
}
