/*
 * Binds ServiceCenterActivity's title bar and phone row to views found by id under a root view,
 * the decor view by default, and nulls both on unbind. Butter Knife's required-view lookup throws
 * on a missing id or a wrong type, and a second unbind throws too.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  private ServiceCenterActivity target;

  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutServicePhone = Utils.findRequiredViewAsType(source, R.id.layout_service_phone, "field 'layoutServicePhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layoutServicePhone = null;
  }
}
