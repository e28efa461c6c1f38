/*
 * Wires the views of the OperateSelectVIPActivity layout into that activity's fields through
 * ButterKnife, and releases them again later. The one-argument constructor searches from the
 * window's decor view. The two-argument one searches from any given root. Each id is looked up
 * once and cast to its field's type, and the quoted field name appears in the error if the view is
 * absent or of another type. unbind nulls every field it set and works only once per binding.
 */
package com.evsavel.partshelper.activitys.operate.select;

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

public class OperateSelectVIPActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private OperateSelectVIPActivity target;

  public OperateSelectVIPActivity_ViewBinding(OperateSelectVIPActivity target) {
    // The decor view covers the whole window, so this form works only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectVIPActivity_ViewBinding(OperateSelectVIPActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, so no cast or type check is made for this id.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OperateSelectVIPActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw, rather than touching the
    // fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.springView = null;
    target.recyclerView = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.layoutCountRight = null;
    target.layoutBottomCount = null;
    target.etInput = null;
  }
}
