/*
 * Fills the activity's view fields with views found by id in a source view, by default the
 * activity window's decor view, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, passing a field description for its error message.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectAlwaysProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null to mark the bindings as cleared.
   */
  private OperateSelectAlwaysProjectActivity target;

  @UiThread
  public OperateSelectAlwaysProjectActivity_ViewBinding(OperateSelectAlwaysProjectActivity target) {
    // The decor view is used so that any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSelectAlwaysProjectActivity_ViewBinding(OperateSelectAlwaysProjectActivity target,
      View source) {
    this.target = target;

    // Each view must exist with the stated type, otherwise the lookup fails and names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateSelectAlwaysProjectActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's response callbacks find springView null and skip it.
    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.layoutBottomCount = null;
    target.tvCountSave = null;
  }
}
