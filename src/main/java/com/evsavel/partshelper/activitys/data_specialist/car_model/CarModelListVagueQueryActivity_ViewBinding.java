/*
 * Binds the views of a CarModelListVagueQueryActivity layout to the activity's fields and releases
 * them again. The constructor looks up five required views by id under the given root and stores
 * each one in the target. unbind nulls the same five fields.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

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

  public CarModelListVagueQueryActivity_ViewBinding(CarModelListVagueQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarModelListVagueQueryActivity_ViewBinding(CarModelListVagueQueryActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_Count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    CarModelListVagueQueryActivity target = this.target;
    // The target field doubles as the bound flag. Nulling it before clearing the views makes any
    // later unbind call throw instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inputContent = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
