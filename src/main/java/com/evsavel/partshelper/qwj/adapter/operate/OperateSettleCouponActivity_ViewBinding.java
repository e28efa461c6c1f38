/*
 * Binds the coupon screen's five view fields to their views by id, and clears them again on
 * unbind.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSettleCouponActivity_ViewBinding implements Unbinder {
  private OperateSettleCouponActivity target;

  public OperateSettleCouponActivity_ViewBinding(OperateSettleCouponActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public OperateSettleCouponActivity_ViewBinding(OperateSettleCouponActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. It fails with the quoted
    // field name if the view is missing or of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.affirmTxt = Utils.findRequiredViewAsType(source, R.id.txt_affirm, "field 'affirmTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateSettleCouponActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
    target.countTxt = null;
    target.affirmTxt = null;
  }
}
