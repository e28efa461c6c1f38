/*
 * Finds the title bar and goods list in PurchasingDetailActivity's layout and stores them in its
 * fields, and unbind() sets both back to null. It attaches no click handlers.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class PurchasingDetailActivity_ViewBinding implements Unbinder {
  private PurchasingDetailActivity target;

  public PurchasingDetailActivity_ViewBinding(PurchasingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingDetailActivity_ViewBinding(PurchasingDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    // The field is named list but is bound from the list_goods id, so renaming either side means
    // updating this line.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchasingDetailActivity target = this.target;
    // Calling unbind() a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.list = null;
  }
}
