/*
 * Attaches CabinetFragment to its layout. The constructor finds titleBar and layoutContent in the
 * source view, and Utils throws if either id is missing or has the wrong type. unbind nulls both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.evsavel.partshelper.fragments.parts_mall;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class CabinetFragment_ViewBinding implements Unbinder {
  private CabinetFragment target;

  public CabinetFragment_ViewBinding(CabinetFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CabinetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layoutContent = null;
  }
}
