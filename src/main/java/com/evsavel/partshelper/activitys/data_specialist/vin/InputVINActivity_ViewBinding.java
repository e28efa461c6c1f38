/*
 * Binds InputVINActivity's title bar, input box, details title and recycler view from its layout,
 * and nulls them again on unbind. Lookups start at the window's decor view unless a root view is
 * passed in. A missing id or a wrong view type throws at bind time and names the field.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class InputVINActivity_ViewBinding implements Unbinder {
  private InputVINActivity target;

  @UiThread
  public InputVINActivity_ViewBinding(InputVINActivity target) {
    // The whole window is searched, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputVINActivity_ViewBinding(InputVINActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.tvVinDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_vin_details_title, "field 'tvVinDetailsTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputVINActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.titleBar = null;
    target.inputContent = null;
    target.tvVinDetailsTitle = null;
    target.recyclerView = null;
  }
}
