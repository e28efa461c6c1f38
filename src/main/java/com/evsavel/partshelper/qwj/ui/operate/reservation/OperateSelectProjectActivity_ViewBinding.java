/*
 * Fills the activity's view fields with views found by id under a root view and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup is a required Butter Knife lookup that also checks the view's type, and its message
 * string names the field.
 */
package com.evsavel.partshelper.qwj.ui.operate.reservation;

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
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target reference is kept so that unbind can later null the same eleven fields it assigns
   * here.
   */
  public OperateSelectProjectActivity_ViewBinding(OperateSelectProjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.layout_classify, "field 'classifyLayout'", LinearLayout.class);
    target.classifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.springView, "field 'refreshLayout'", SpringView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
  }

  /**
   * Unbinding works once: target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException. After unbinding, the activity's view fields are null, which is why
   * loadData and loadFail check refreshLayout for null.
   */
  @Override
  public void unbind() {
    OperateSelectProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.classifyLayout = null;
    target.classifyTxt = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.layoutBottomCount = null;
    target.tvCountSave = null;
  }
}
