/*
 * Finds the history activity's header and list views, stores them in its fields, and routes taps
 * on txt_click to its onClick(View). The car-model text is bound from txt_car_model, not from the
 * txt_car_info id used on the detail screen. A missing id throws at bind time. unbind nulls the
 * fields, detaches the listener and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class OperateCheckHistoryActivity_ViewBinding implements Unbinder {
  private OperateCheckHistoryActivity target;

  /**
   * Kept so unbind can remove the listener, since the activity has no field for this view.
   */
  private View viewTxtClick;

  public OperateCheckHistoryActivity_ViewBinding(OperateCheckHistoryActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckHistoryActivity_ViewBinding(final OperateCheckHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    // Only the listener uses this view, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.txt_click, "method 'onClick'");
    viewTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateCheckHistoryActivity target = this.target;
    // A repeated unbind throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.listView = null;

    // The listener captured the activity, so it is removed before the reference is dropped.
    viewTxtClick.setOnClickListener(null);
    viewTxtClick = null;
  }
}
