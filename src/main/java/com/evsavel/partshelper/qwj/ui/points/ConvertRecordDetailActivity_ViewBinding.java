/*
 * Connects ConvertRecordDetailActivity's twelve view fields to their layout ids, routes taps on
 * txt_copy to target.onClick, and undoes all of this in unbind. Lookups use
 * findRequiredViewAsType, which fails on a missing id or a wrong view type. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ConvertRecordDetailActivity_ViewBinding implements Unbinder {
  private ConvertRecordDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View txtCopyView;

  public ConvertRecordDetailActivity_ViewBinding(ConvertRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call it.
   */
  public ConvertRecordDetailActivity_ViewBinding(final ConvertRecordDetailActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.adressTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'adressTxt'", TextView.class);
    target.addressPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_phone, "field 'addressPhoneTxt'", TextView.class);
    target.addressDetailsTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_details, "field 'addressDetailsTxt'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    txtCopyView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled; onClick
    // adds its own NoDoubleClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertRecordDetailActivity target = this.target;
    // Single use: target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.statusImg = null;
    target.statusTxt = null;
    target.adressTxt = null;
    target.addressPhoneTxt = null;
    target.addressDetailsTxt = null;
    target.goodsList = null;
    target.countTxt = null;
    target.totalTxt = null;
    target.ordersnTxt = null;
    target.timeTxt = null;
    target.userTxt = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
  }
}
