/*
 * Binds the stock inquiry activity's title bar, keyword field, type and brand labels, region list,
 * refresh layout and goods list to its fields. The scan icon, brand layout and type layout all go
 * to the activity's shared onClick through debouncing listeners, and onClick tells them apart by
 * view id. Those three views are kept so that unbind can detach their listeners. Unbind clears
 * every field and every kept view, and may run only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class StockInquireActivity_ViewBinding implements Unbinder {
  private StockInquireActivity target;

  private View scanView;

  private View brandView;

  private View typeView;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public StockInquireActivity_ViewBinding(StockInquireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockInquireActivity_ViewBinding(final StockInquireActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputTypeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_type, "field 'inputTypeEdt'", EditText.class);
    target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'goodsTypeTxt'", TextView.class);
    target.goodsBrandTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_brand, "field 'goodsBrandTxt'", TextView.class);
    target.subregionList = Utils.findRequiredViewAsType(source, R.id.list_subregion, "field 'subregionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // Each of these views is bound only for its click handler, so no activity field is set, only
    // the local reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockInquireActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.inputTypeEdt = null;
    target.goodsTypeTxt = null;
    target.goodsBrandTxt = null;
    target.subregionList = null;
    target.refreshLayout = null;
    target.list = null;

    // Each kept view has its listener removed, so later taps no longer reach the activity.
    scanView.setOnClickListener(null);
    scanView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
