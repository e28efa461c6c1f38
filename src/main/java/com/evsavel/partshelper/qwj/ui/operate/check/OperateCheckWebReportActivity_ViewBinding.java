/*
 * Connects OperateCheckWebReportActivity to its views: the constructor finds the title bar,
 * WebView and send bar by id, stores them in the activity's fields and routes taps on the send
 * text to the activity's onClick. unbind undoes all of it.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCheckWebReportActivity_ViewBinding implements Unbinder {
  private OperateCheckWebReportActivity target;

  private View txtSendView;

  @UiThread
  public OperateCheckWebReportActivity_ViewBinding(OperateCheckWebReportActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckWebReportActivity_ViewBinding(final OperateCheckWebReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MyTitleBar.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'webLayout'", WebView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'sendLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onClick'");
    txtSendView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread.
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
    OperateCheckWebReportActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.webLayout = null;
    target.sendLayout = null;

    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
