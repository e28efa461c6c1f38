/*
 * Connects CarModelListVagueQueryActivity's five view fields to views in its layout and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each required id under source and casts it to the field's type. unbind
 * nulls every field and the target reference, so a second unbind throws IllegalStateException.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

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
import com.liaoinstan.springview.widget.SpringView;

public class CarModelListVagueQueryActivity_ViewBinding implements Unbinder {
  private CarModelListVagueQueryActivity target;

  @UiThread
  public CarModelListVagueQueryActivity_ViewBinding(CarModelListVagueQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarModelListVagueQueryActivity_ViewBinding(CarModelListVagueQueryActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails while binding
    // instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_Count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelListVagueQueryActivity target = this.target;
    // The target reference doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inputContent = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
