/*
 * Wires the views of the OperateSelectVIPOldActivity layout into that activity's fields through
 * ButterKnife, and releases them again. These views include its expandable list and its
 * empty-state image, text and container. Lookups start at the window's decor view or at a supplied
 * root. Each view is cast to its field's type, and the quoted field name is reported if a view is
 * missing or mismatched. unbind clears the same set of fields and may be called only once.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectVIPOldActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the fields have been cleared.
   */
  private OperateSelectVIPOldActivity target;

  public OperateSelectVIPOldActivity_ViewBinding(OperateSelectVIPOldActivity target) {
    // Relies on setContentView having run first, since the search covers everything under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectVIPOldActivity_ViewBinding(OperateSelectVIPOldActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.imgDataEmpty = Utils.findRequiredViewAsType(source, R.id.img_dataEmpty, "field 'imgDataEmpty'", ImageView.class);
    target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dataEmpty, "field 'tvDataEmpty'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateSelectVIPOldActivity target = this.target;
    // Clearing target before the fields means a repeat call fails at once with this exception,
    // rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.expandableListView = null;
    target.springView = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.imgDataEmpty = null;
    target.tvDataEmpty = null;
    target.layoutEmpty = null;
    target.layoutBottomCount = null;
  }
}
