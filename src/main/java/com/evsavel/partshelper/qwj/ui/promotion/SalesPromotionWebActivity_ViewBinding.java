/*
 * Finds the title bar and the web content container for the web activity and assigns them to its
 * fields. Unbind drops both references so the activity's views are no longer held here.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class SalesPromotionWebActivity_ViewBinding implements Unbinder {
  private SalesPromotionWebActivity target;

  @UiThread
  public SalesPromotionWebActivity_ViewBinding(SalesPromotionWebActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesPromotionWebActivity_ViewBinding(SalesPromotionWebActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesPromotionWebActivity target = this.target;
    // Unbinding twice is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.layoutContent = null;
  }
}
