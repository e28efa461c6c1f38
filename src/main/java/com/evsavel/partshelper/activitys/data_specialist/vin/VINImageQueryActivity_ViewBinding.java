/*
 * Binds the view fields of VINImageQueryActivity to views found by id in its layout, and clears
 * them again on unbind. The constructor does every lookup up front, so each view must exist when
 * binding runs. After a single unbind the fields are null and the binding cannot be reused.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class VINImageQueryActivity_ViewBinding implements Unbinder {
  private VINImageQueryActivity target;

  public VINImageQueryActivity_ViewBinding(VINImageQueryActivity target) {
    // Searching from the window's decor view means setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public VINImageQueryActivity_ViewBinding(VINImageQueryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at bind time instead
    // of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgVinImage = Utils.findRequiredViewAsType(source, R.id.img_vin_image, "field 'imgVinImage'", ImageView.class);
    target.etVinImageResult = Utils.findRequiredViewAsType(source, R.id.et_vin_image_result, "field 'etVinImageResult'", EditText.class);
    target.tvVinImageCount = Utils.findRequiredViewAsType(source, R.id.tv_vin_image_count, "field 'tvVinImageCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvVinWarn = Utils.findRequiredViewAsType(source, R.id.tv_vin_warn, "field 'tvVinWarn'", TextView.class);
  }

  @Override
  public void unbind() {
    VINImageQueryActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleBar = null;
    target.imgVinImage = null;
    target.etVinImageResult = null;
    target.tvVinImageCount = null;
    target.recyclerView = null;
    target.tvVinWarn = null;
  }
}
