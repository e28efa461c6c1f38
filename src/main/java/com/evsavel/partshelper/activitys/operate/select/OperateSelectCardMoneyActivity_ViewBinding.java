/*
 * Connects OperateSelectCardMoneyActivity's four view fields to the views with matching ids, and
 * detaches them later. The one-argument constructor searches from the window's decor view. Each
 * lookup fails if its id is missing and names the field in the message.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateSelectCardMoneyActivity_ViewBinding implements Unbinder {
  private OperateSelectCardMoneyActivity target;

  public OperateSelectCardMoneyActivity_ViewBinding(OperateSelectCardMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSelectCardMoneyActivity_ViewBinding(OperateSelectCardMoneyActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    OperateSelectCardMoneyActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
