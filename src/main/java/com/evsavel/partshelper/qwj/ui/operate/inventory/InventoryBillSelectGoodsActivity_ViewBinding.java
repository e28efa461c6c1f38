/*
 * Connects each view field of InventoryBillSelectGoodsActivity to the view with the matching ID,
 * and unbind clears those fields again. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor searches any root it is given. Each lookup
 * passes the field name as text, which ButterKnife uses in the error it raises when a view is
 * missing or has another type.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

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

public class InventoryBillSelectGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, and a null value afterwards marks the binding as cleared.
   */
  private InventoryBillSelectGoodsActivity target;

  @UiThread
  public InventoryBillSelectGoodsActivity_ViewBinding(InventoryBillSelectGoodsActivity target) {
    // Searches the whole window content, so this constructor works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillSelectGoodsActivity_ViewBinding(InventoryBillSelectGoodsActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.tvProcureSupplier = Utils.findRequiredViewAsType(source, R.id.tv_procure_supplier, "field 'tvProcureSupplier'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // viewBottomTop is looked up as a plain View, so no type check is made for it.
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
  @CallSuper
  public void unbind() {
    InventoryBillSelectGoodsActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops this binding's references to the activity's views.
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
