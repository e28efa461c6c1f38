/*
 * Fills CarModelActivity's three view fields by looking up their ids in a source view, and clears
 * them again on unbind. The lookups fail if a view is missing or of the wrong type. The
 * one-argument constructor uses the activity's window decor view as the source.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

import me.yokeyword.indexablerv.IndexableLayout;

public class CarModelActivity_ViewBinding implements Unbinder {
  private CarModelActivity target;

  public CarModelActivity_ViewBinding(CarModelActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public CarModelActivity_ViewBinding(CarModelActivity target, View source) {
    this.target = target;

    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.index_ableLayout, "field 'indexAbleLayout'", IndexableLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    CarModelActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContent = null;
    target.indexAbleLayout = null;
    target.titleBar = null;
  }
}
