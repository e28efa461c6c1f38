/*
 * Fills CustomerSignActivity's four view fields by looking up their ids in a view tree, the
 * window's decor view when only the activity is given, and clears them on unbind. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * the message.
 */
package com.evsavel.partshelper.activitys.operate.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.BorderTextView;
import com.evsavel.partshelper.views.MyTitleBar;

public class CustomerSignActivity_ViewBinding implements Unbinder {
  private CustomerSignActivity target;

  public CustomerSignActivity_ViewBinding(CustomerSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSignActivity_ViewBinding(CustomerSignActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.signBoardView = Utils.findRequiredViewAsType(source, R.id.signBoardView, "field 'signBoardView'", HandwritingBoardView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", BorderTextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", BorderTextView.class);
  }

  @Override
  public void unbind() {
    CustomerSignActivity target = this.target;
    // A second unbind fails because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.signBoardView = null;
    target.tvClear = null;
    target.tvOk = null;
  }
}
