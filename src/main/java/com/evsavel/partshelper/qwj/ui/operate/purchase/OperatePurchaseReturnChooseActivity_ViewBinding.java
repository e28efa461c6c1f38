/*
 * Connects OperatePurchaseReturnChooseActivity to its layout. The constructor finds the title bar,
 * search box, refresh layout and list by id and stores them in the activity's fields. It also
 * sends clicks on the bottom bar to the activity's onClick. unbind undoes all of this and may run
 * once, since a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperatePurchaseReturnChooseActivity_ViewBinding implements Unbinder {
  private OperatePurchaseReturnChooseActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View bottomView;

  @UiThread
  public OperatePurchaseReturnChooseActivity_ViewBinding(
      OperatePurchaseReturnChooseActivity activity) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OperatePurchaseReturnChooseActivity_ViewBinding(
      final OperatePurchaseReturnChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all five ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    bottomView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap delivers the result once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatePurchaseReturnChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;

    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
