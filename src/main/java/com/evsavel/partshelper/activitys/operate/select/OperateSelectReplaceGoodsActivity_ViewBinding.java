/*
 * Connects the activity's view fields to the views with the matching layout ids and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * form takes any root view and fills each field with Utils.findRequiredViewAsType, which looks up
 * the id and casts the view to the given type. unbind sets every field and the stored target to
 * null, and a second call throws IllegalStateException.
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

public class OperateSelectReplaceGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is how a repeated unbind is detected.
   */
  private OperateSelectReplaceGoodsActivity target;

  public OperateSelectReplaceGoodsActivity_ViewBinding(
      OperateSelectReplaceGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectReplaceGoodsActivity_ViewBinding(OperateSelectReplaceGoodsActivity target,
      View source) {
    this.target = target;

    // Each id must exist under source; the quoted field name identifies which binding failed if a
    // view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInputOperateBg = Utils.findRequiredViewAsType(source, R.id.layout_input_operate_bg, "field 'layoutInputOperateBg'", LinearLayout.class);
    target.tvOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_type, "field 'tvOperateGoodsType'", TextView.class);
    target.imgOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_type, "field 'imgOperateGoodsType'", ImageView.class);
    target.layoutOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_type, "field 'layoutOperateGoodsType'", LinearLayout.class);
    target.tvOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_stock, "field 'tvOperateGoodsStock'", TextView.class);
    target.imgOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_stock, "field 'imgOperateGoodsStock'", ImageView.class);
    target.layoutOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_stock, "field 'layoutOperateGoodsStock'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateSelectReplaceGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity callbacks that touch these fields see null; the goods observer checks
    // springView for this.
    target.titleBar = null;
    target.etInput = null;
    target.layoutInputOperateBg = null;
    target.tvOperateGoodsType = null;
    target.imgOperateGoodsType = null;
    target.layoutOperateGoodsType = null;
    target.tvOperateGoodsStock = null;
    target.imgOperateGoodsStock = null;
    target.layoutOperateGoodsStock = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
