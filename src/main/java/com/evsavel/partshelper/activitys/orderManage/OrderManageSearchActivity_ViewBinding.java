/*
 * Binds the search screen's five views into the activity's fields by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup is
 * required, so a layout lacking any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class OrderManageSearchActivity_ViewBinding implements Unbinder {
  private OrderManageSearchActivity target;

  @UiThread
  public OrderManageSearchActivity_ViewBinding(OrderManageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageSearchActivity_ViewBinding(OrderManageSearchActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so an id that points at another widget type fails
    // here, with the quoted field name in the message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageSearchActivity target = this.target;
    // unbind may run only once: the target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.imgClear = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
