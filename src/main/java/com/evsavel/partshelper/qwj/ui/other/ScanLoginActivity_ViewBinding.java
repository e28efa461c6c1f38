/*
 * Looks up the views of ScanLoginActivity's layout by id, stores them in its fields, and clears
 * them in unbind(). The one-argument constructor searches the window's decor view, so the content
 * view must be set first. A missing or wrongly typed view throws IllegalStateException naming the
 * field, and a second unbind() throws because target is already null.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanLoginActivity_ViewBinding(ScanLoginActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'msgTxt'", TextView.class);
    target.loginTxt = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'loginTxt'", TextView.class);
    target.cancelTxt = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'cancelTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleTxt = null;
    target.msgTxt = null;
    target.loginTxt = null;
    target.cancelTxt = null;
  }
}
