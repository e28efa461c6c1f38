/*
 * Connects an OperateChooseGoodsActivity to its layout: it finds each required view by id, stores
 * it in the activity's fields, and wires the four filter and confirm areas to the activity's
 * onClick. unbind reverses this by nulling the fields and removing the listeners, and it may be
 * called only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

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

public class OperateChooseGoodsActivity_ViewBinding implements Unbinder {
  private OperateChooseGoodsActivity target;

  /**
   * The four click areas are kept only so unbind can detach their listeners; none of them is
   * stored on the activity.
   */
  private View bustypeClick;
  private View stockClick;
  private View warehouseClick;
  private View affirmClick;

  public OperateChooseGoodsActivity_ViewBinding(OperateChooseGoodsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public OperateChooseGoodsActivity_ViewBinding(final OperateChooseGoodsActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.bustypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    // The id lauout_bustype must stay identical to the layout id and to the matching case in the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.lauout_bustype, "method 'onClick'");
    bustypeClick = view;
    // Each debouncing listener forwards to the same target.onClick, which branches on the view id
    // and applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
    stockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
    warehouseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_affirm, "method 'onClick'");
    affirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateChooseGoodsActivity target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.bustypeTxt = null;
    target.stockTxt = null;
    target.warehouseTxt = null;
    target.refreshLayout = null;
    target.list = null;

    // Detaching the listeners drops the references to the activity that they capture.
    bustypeClick.setOnClickListener(null);
    bustypeClick = null;
    stockClick.setOnClickListener(null);
    stockClick = null;
    warehouseClick.setOnClickListener(null);
    warehouseClick = null;
    affirmClick.setOnClickListener(null);
    affirmClick = null;
  }
}
