/*
 * Connects DepositGetDefiniteActivity to its layout. It finds the title bar and the RecyclerView
 * by id and stores them in the activity's fields. Taps on txt_get are routed to the activity's
 * onClick through a debouncing listener. unbind clears those fields and the listener, and may run
 * only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class DepositGetDefiniteActivity_ViewBinding implements Unbinder {
  private DepositGetDefiniteActivity target;

  private View txtGetView;

  @UiThread
  public DepositGetDefiniteActivity_ViewBinding(DepositGetDefiniteActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositGetDefiniteActivity_ViewBinding(final DepositGetDefiniteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_get, "method 'onClick'");
    txtGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositGetDefiniteActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;

    // Removing the listener stops the released view from calling back into the activity.
    txtGetView.setOnClickListener(null);
    txtGetView = null;
  }
}
