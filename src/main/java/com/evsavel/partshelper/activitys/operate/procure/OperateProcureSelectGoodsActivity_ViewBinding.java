/*
 * Binds the views of the goods-selection screen's layout to the activity's fields and later clears
 * them. The constructor looks up each view by its resource id inside a source view and casts it to
 * the field's type, and unbind nulls the same fields, once only. The one-argument constructor uses
 * the activity's window decor view as the source, so the content view must already be set when it
 * runs.
 */
package com.evsavel.partshelper.activitys.operate.procure;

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

public class OperateProcureSelectGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already released.
   */
  private OperateProcureSelectGoodsActivity target;

  public OperateProcureSelectGoodsActivity_ViewBinding(
      OperateProcureSelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateProcureSelectGoodsActivity_ViewBinding(OperateProcureSelectGoodsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // layout or the view has another type, so a layout change that drops or retypes one of these
    // ids breaks the screen at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.tvProcureSupplier = Utils.findRequiredViewAsType(source, R.id.tv_procure_supplier, "field 'tvProcureSupplier'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // This view is looked up without a cast, so any View type is accepted for this id.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of running again.
    OperateProcureSelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.tvProcureSupplier = null;
    target.recyclerView = null;
    target.springView = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.layoutCountRight = null;
    target.layoutBottomCount = null;
  }
}
