/*
 * Connects PaymentBillActivity's annotated fields and its filter button to the screen's views. The
 * constructor looks up each view by id and stores it in the matching activity field. It also
 * routes clicks on txt_sift through a debouncing listener to the activity's onClick, and unbind
 * reverses all of this.
 */
package com.evsavel.partshelper.qwj.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PaymentBillActivity_ViewBinding implements Unbinder {
  private PaymentBillActivity target;

  private View siftView;

  @UiThread
  public PaymentBillActivity_ViewBinding(PaymentBillActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentBillActivity_ViewBinding(final PaymentBillActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // txt_sift is kept in siftView only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.txt_sift, "method 'onClick'");
    siftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBillActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentTxt = null;
    target.list = null;
    target.bottomLayout = null;

    siftView.setOnClickListener(null);
    siftView = null;
  }
}
