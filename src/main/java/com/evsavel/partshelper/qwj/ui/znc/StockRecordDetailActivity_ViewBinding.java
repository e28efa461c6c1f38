/*
 * Binds the stock record detail activity's title bar, order text fields, goods list and count text
 * to its fields. Taps on the copy text go to the activity's no-argument onClick through a
 * debouncing listener. The copy view is kept so that unbind can detach that listener. Unbind
 * clears every field and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class StockRecordDetailActivity_ViewBinding implements Unbinder {
  private StockRecordDetailActivity target;

  /**
   * Kept only so unbind can remove the copy listener.
   */
  private View copyView;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs.
   */
  public StockRecordDetailActivity_ViewBinding(StockRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockRecordDetailActivity_ViewBinding(final StockRecordDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumberTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is dropped because the activity's onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StockRecordDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.orderNumberTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.goodsList = null;
    target.countTxt = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
