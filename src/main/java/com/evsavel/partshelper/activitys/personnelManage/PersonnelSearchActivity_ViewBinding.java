/*
 * Connects the search screen's five view fields to the views with matching ids in its layout and
 * sets them back to null on unbind.
 */
package com.evsavel.partshelper.activitys.personnelManage;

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

public class PersonnelSearchActivity_ViewBinding implements Unbinder {
  private PersonnelSearchActivity target;

  @UiThread
  public PersonnelSearchActivity_ViewBinding(PersonnelSearchActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelSearchActivity_ViewBinding(PersonnelSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is absent or the view has
    // another type, so the layout must contain all five ids.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelSearchActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so listeners that still run must not use
    // them.
    target.etContent = null;
    target.imgClear = null;
    target.tvCancle = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
