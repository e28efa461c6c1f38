/*
 * Binds the order search screen's back-button area, search box, order list and pull-to-refresh
 * container to its view fields, and clears them on unbind. Lookups use the window's decor view
 * unless a root view is passed. Each lookup throws if its id is missing or its view has another
 * type, and unbind throws when called a second time.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallOrderSearchActivity_ViewBinding implements Unbinder {
  private PartsMallOrderSearchActivity target;

  public PartsMallOrderSearchActivity_ViewBinding(PartsMallOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallOrderSearchActivity_ViewBinding(PartsMallOrderSearchActivity target,
      View source) {
    this.target = target;

    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.etPartsMallInput = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_input, "field 'etPartsMallInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartsMallOrderSearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBack = null;
    target.etPartsMallInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
