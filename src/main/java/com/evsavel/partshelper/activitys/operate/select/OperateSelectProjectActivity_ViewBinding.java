/*
 * Binds the views of OperateSelectProjectActivity's layout onto its fields and clears them again,
 * implementing ButterKnife's Unbinder. The constructor looks up eleven views by resource id in a
 * source view and assigns each one, cast, to the matching field on the target. unbind later nulls
 * the same eleven fields. The target field links the two calls, and unbind may run only once per
 * binding.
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

public class OperateSelectProjectActivity_ViewBinding implements Unbinder {
  private OperateSelectProjectActivity target;

  public OperateSelectProjectActivity_ViewBinding(OperateSelectProjectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectProjectActivity_ViewBinding(OperateSelectProjectActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an IllegalStateException naming the quoted field
    // if the id is absent from source or the view is not of the given class, so a layout change
    // that drops or retypes one of these ids fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.layout_classify, "field 'classifyLayout'", LinearLayout.class);
    target.classifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateSelectProjectActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind on the same binding throw
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.classifyLayout = null;
    target.classifyTxt = null;
    target.recyclerView = null;
    target.springView = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.layoutBottomCount = null;
    target.tvCountSave = null;
  }
}
