/*
 * Binds CollectorResultActivity's title bar field and sends clicks on txt_affirm to the activity's
 * onClick through a debouncing listener. It keeps the clicked view so that unbind can remove the
 * listener, then clears both that view and the activity's field.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CollectorResultActivity_ViewBinding implements Unbinder {
  private CollectorResultActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View txtAffirmView;

  @UiThread
  public CollectorResultActivity_ViewBinding(CollectorResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorResultActivity_ViewBinding(final CollectorResultActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    View view;
    // Fails with an error naming method 'onClick' if the layout has no txt_affirm view.
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    txtAffirmView = view;
    // DebouncingOnClickListener ignores clicks that come too close together before calling
    // doClick.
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
    CollectorResultActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    txtAffirmView.setOnClickListener(null);
    txtAffirmView = null;
  }
}
