/*
 * Connects OperateCouponActivity to its title bar, refresh container, list and three footer text
 * views by finding each under the given root and assigning it to the activity's field. unbind
 * clears them again.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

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

public class OperateCouponActivity_ViewBinding implements Unbinder {
  private OperateCouponActivity target;

  @UiThread
  public OperateCouponActivity_ViewBinding(OperateCouponActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCouponActivity_ViewBinding(OperateCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, naming the
    // field in the message. No click listeners are bound here, because the activity sets them
    // itself in setListener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.affirmTxt = Utils.findRequiredViewAsType(source, R.id.txt_affirm, "field 'affirmTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCouponActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.list = null;
    target.countTxt = null;
    target.moneyTxt = null;
    target.affirmTxt = null;
  }
}
