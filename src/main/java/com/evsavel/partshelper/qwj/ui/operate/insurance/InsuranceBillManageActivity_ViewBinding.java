/*
 * Attaches the activity's four view fields to views in its layout by id, and clears them on unbind
 * so the activity no longer holds them.
 */
package com.evsavel.partshelper.qwj.ui.operate.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InsuranceBillManageActivity_ViewBinding implements Unbinder {
  private InsuranceBillManageActivity target;

  public InsuranceBillManageActivity_ViewBinding(InsuranceBillManageActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceBillManageActivity_ViewBinding(InsuranceBillManageActivity target, View source) {
    this.target = target;

    // A required lookup, so binding fails if the layout has no view with this id and matching
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InsuranceBillManageActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
