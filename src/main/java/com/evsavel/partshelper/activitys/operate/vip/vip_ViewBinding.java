/*
 * Binds the four views of the `vip` activity (title bar, input field, list and refresh container)
 * to its fields and clears them again on `unbind`. Every lookup is required and type-checked, so a
 * missing or mismatched id throws during construction.
 */
package com.evsavel.partshelper.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class vip_ViewBinding implements Unbinder {
  private vip target;

  public vip_ViewBinding(vip target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public vip_ViewBinding(vip target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    vip target = this.target;
    // A second unbind throws, because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, `springView` becomes null, which the activity's response callbacks check for.
    this.target = null;

    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
