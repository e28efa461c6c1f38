/*
 * Binds the title bar and the web-view container of PointIntegralRuleActivity by id, and clears
 * them again on unbind. This screen has no click bindings.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PointIntegralRuleActivity_ViewBinding implements Unbinder {
  private PointIntegralRuleActivity target;

  public PointIntegralRuleActivity_ViewBinding(PointIntegralRuleActivity target) {
    // When no source view is given, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PointIntegralRuleActivity_ViewBinding(PointIntegralRuleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutIntegralRule = Utils.findRequiredViewAsType(source, R.id.layout_integral_rule, "field 'layoutIntegralRule'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointIntegralRuleActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layoutIntegralRule = null;
  }
}
