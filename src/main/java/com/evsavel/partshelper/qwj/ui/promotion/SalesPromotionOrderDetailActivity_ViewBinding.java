/*
 * Binds the views of SalesPromotionOrderDetailActivity. It looks each view up by id under a root
 * view, casts it, and assigns it to the activity's package-private fields. Six clickable views get
 * debounced listeners that all forward to the activity's single onClick, which then branches on
 * the view id. Those six views are kept in fields so unbind can remove their listeners after
 * clearing every bound field. The binding can be unbound only once.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class SalesPromotionOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SalesPromotionOrderDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same applies to the five view
   * fields below.
   */
  private View view2131300118;

  private View view2131297100;

  private View view2131300112;

  private View view2131300245;

  private View view2131300249;

  private View view2131300250;

  public SalesPromotionOrderDetailActivity_ViewBinding(
      SalesPromotionOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SalesPromotionOrderDetailActivity_ViewBinding(
      final SalesPromotionOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with an error naming the field when the id is missing from the layout or the
    // view has another type. A broken layout therefore fails here, not on first use.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_tel, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'addressDetailTxt'", TextView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTxt'", TextView.class);
    target.orderIngLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_ing, "field 'orderIngLayout'", LinearLayout.class);
    target.orderTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'orderTitleTxt'", TextView.class);
    target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'orderTimeTxt'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'giftLayout'", LinearLayout.class);
    target.orderGiftList = Utils.findRequiredViewAsType(source, R.id.list_order_gift, "field 'orderGiftList'", RecyclerView.class);
    target.orderGoodsList = Utils.findRequiredViewAsType(source, R.id.list_order_goods, "field 'orderGoodsList'", RecyclerView.class);
    target.orderCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_count, "field 'orderCountTxt'", TextView.class);
    target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
    target.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'orderNumTxt'", TextView.class);
    target.orderXdtimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xdtime, "field 'orderXdtimeTxt'", TextView.class);
    target.orderXduserTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_xduser, "field 'orderXduserTxt'", TextView.class);
    target.orderRemarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_remarks, "field 'orderRemarksTxt'", TextView.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'orderNumberTxt'", TextView.class);
    // The "view order" text is both a bound field and a click target, so it is found once, then
    // cast and stored for both uses.
    view = Utils.findRequiredView(source, R.id.txt_order_look, "field 'orderLookTxt' and method 'onClick'");
    target.orderLookTxt = Utils.castView(view, R.id.txt_order_look, "field 'orderLookTxt'", TextView.class);
    view2131300118 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPaytimeTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_paytime, "field 'orderPaytimeTxt'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
    // The store phone icon only needs a click listener, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.img_store_tel, "method 'onClick'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_copy, "method 'onClick'");
    view2131300112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete, submit and edit buttons are inside statusLayout. They stay bound while hidden
    // but can only be tapped when status "0" shows them.
    view = Utils.findRequiredView(source, R.id.txt_status_dlete, "method 'onClick'");
    view2131300245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_status_submit, "method 'onClick'");
    view2131300249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the six click targets; all of them forward to the same onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_status_write, "method 'onClick'");
    view2131300250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesPromotionOrderDetailActivity target = this.target;
    // A second call throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the target first makes any later call fail at the check above.
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.statusImg = null;
    target.statusTxt = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.storeNameTxt = null;
    target.orderIngLayout = null;
    target.orderTitleTxt = null;
    target.orderTimeTxt = null;
    target.giftLayout = null;
    target.orderGiftList = null;
    target.orderGoodsList = null;
    target.orderCountTxt = null;
    target.orderTotalTxt = null;
    target.orderNumTxt = null;
    target.orderXdtimeTxt = null;
    target.orderXduserTxt = null;
    target.orderRemarksTxt = null;
    target.orderNumberTxt = null;
    target.orderLookTxt = null;
    target.orderPaytimeTxt = null;
    target.statusLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    view2131300118.setOnClickListener(null);
    view2131300118 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131300112.setOnClickListener(null);
    view2131300112 = null;
    view2131300245.setOnClickListener(null);
    view2131300245 = null;
    view2131300249.setOnClickListener(null);
    view2131300249 = null;
    view2131300250.setOnClickListener(null);
    view2131300250 = null;
  }
}
