/*
 * Connects AddPurchasingActivity's fields to views in the layout, looking up each one by resource
 * id in the source view, which is the window's decor view by default. Five clickable views (both
 * address layouts, replenish, add goods and save) send their clicks to the activity's onClick
 * through ButterKnife's DebouncingOnClickListener. unbind reverses all of it, clearing the fields
 * and the listeners, and may be called only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AddPurchasingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks that the bindings are gone.
   */
  private AddPurchasingActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View addressView;

  private View addressEmptyView;

  private View replenishGoodsView;

  private View addGoodsView;

  private View saveView;

  public AddPurchasingActivity_ViewBinding(AddPurchasingActivity target) {
    // With no source given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddPurchasingActivity_ViewBinding(final AddPurchasingActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    // findRequiredView throws if the id is missing from the layout, and the view it finds serves
    // as both the field and a click source.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.layout_address, "field 'addressLayout'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the single onClick, which chooses its action by view id.
        target.onClick(v);
      }
    });
    target.addressNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'addressNameTxt'", TextView.class);
    target.addressTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_tel, "field 'addressTelTxt'", TextView.class);
    target.addressDetailTxt = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'addressDetailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address_empty, "field 'addressEmptyLayout' and method 'onClick'");
    target.addressEmptyLayout = Utils.castView(view, R.id.layout_address_empty, "field 'addressEmptyLayout'", LinearLayout.class);
    addressEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'remarksLayout'", LinearLayout.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'detailTxt'", TextView.class);
    // The replenish, add-goods and save views get a click listener only; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.txt_replenish_goods, "method 'onClick'");
    replenishGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPurchasingActivity target = this.target;
    // A second unbind fails here instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.titleView = null;
    target.addressLayout = null;
    target.addressNameTxt = null;
    target.addressTelTxt = null;
    target.addressDetailTxt = null;
    target.addressEmptyLayout = null;
    target.txt = null;
    target.goodsList = null;
    target.remarksLayout = null;
    target.remarksEdt = null;
    target.bottomLayout = null;
    target.totalTxt = null;
    target.detailTxt = null;

    // Listeners are removed so the views no longer reference the activity through the target field
    // captured by each listener.
    addressView.setOnClickListener(null);
    addressView = null;
    addressEmptyView.setOnClickListener(null);
    addressEmptyView = null;
    replenishGoodsView.setOnClickListener(null);
    replenishGoodsView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
