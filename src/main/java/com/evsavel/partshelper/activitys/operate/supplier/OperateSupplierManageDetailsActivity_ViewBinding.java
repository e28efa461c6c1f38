/*
 * Wires the ten view fields of OperateSupplierManageDetailsActivity to views in its layout and
 * clears them again. The one-argument constructor searches the activity window's decor view, while
 * the two-argument constructor accepts any root view, and each lookup requires a view with the
 * given id and class. Field names do not always match ids: refreshLayout is found under
 * layout_refresh. unbind drops the target, sets each of the ten fields to null, and refuses a
 * second call with IllegalStateException.
 */
package com.evsavel.partshelper.activitys.operate.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSupplierManageDetailsActivity_ViewBinding implements Unbinder {
  private OperateSupplierManageDetailsActivity target;

  @UiThread
  public OperateSupplierManageDetailsActivity_ViewBinding(
      OperateSupplierManageDetailsActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSupplierManageDetailsActivity_ViewBinding(
      OperateSupplierManageDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The SpringView used for pull-to-refresh is looked up under id layout_refresh, not
    // refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvSupplierDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_name, "field 'tvSupplierDetailsName'", TextView.class);
    target.tvSupplierDetailsArrears = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_arrears, "field 'tvSupplierDetailsArrears'", TextView.class);
    target.tvSupplierDetailsShare = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_share, "field 'tvSupplierDetailsShare'", TextView.class);
    target.tvSupplierDetailsEnable = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_enable, "field 'tvSupplierDetailsEnable'", TextView.class);
    target.tvSupplierDetailsPeople = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_people, "field 'tvSupplierDetailsPeople'", TextView.class);
    target.tvSupplierDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_phone, "field 'tvSupplierDetailsPhone'", TextView.class);
    target.tvSupplierDetailsTel = Utils.findRequiredViewAsType(source, R.id.tv_supplier_details_tel, "field 'tvSupplierDetailsTel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateSupplierManageDetailsActivity target = this.target;
    // A null target means unbind already ran, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its response callbacks check
    // refreshLayout before use.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvSupplierDetailsName = null;
    target.tvSupplierDetailsArrears = null;
    target.tvSupplierDetailsShare = null;
    target.tvSupplierDetailsEnable = null;
    target.tvSupplierDetailsPeople = null;
    target.tvSupplierDetailsPhone = null;
    target.tvSupplierDetailsTel = null;
    target.recyclerView = null;
  }
}
