/*
 * Connects OperateMineFragment's seven view fields to views found by id under the given root view.
 * unbind nulls them again, and it may run only once.
 */
package com.evsavel.partshelper.fragments.operate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.work.drag.DragForScrollView;
import com.evsavel.partshelper.views.work.drag.DragGridView;
import com.evsavel.partshelper.views.work.widget.CustomExpandableListView;

public class OperateMineFragment_ViewBinding implements Unbinder {
  private OperateMineFragment target;

  public OperateMineFragment_ViewBinding(OperateMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvItemCateName = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_name, "field 'tvItemCateName'", TextView.class);
    target.tvDragTopEdit = Utils.findRequiredViewAsType(source, R.id.tv_drag_top_edit, "field 'tvDragTopEdit'", TextView.class);
    target.dragGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'dragGridView'", DragGridView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", CustomExpandableListView.class);
    target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", DragForScrollView.class);
    target.tvOperateMineMore = Utils.findRequiredViewAsType(source, R.id.tv_operate_mine_more, "field 'tvOperateMineMore'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateMineFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvItemCateName = null;
    target.tvDragTopEdit = null;
    target.dragGridView = null;
    target.expandableListView = null;
    target.svIndex = null;
    target.tvOperateMineMore = null;
  }
}
