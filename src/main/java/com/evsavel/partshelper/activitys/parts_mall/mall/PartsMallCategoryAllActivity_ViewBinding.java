/*
 * Connects the five view fields of PartsMallCategoryAllActivity to views in its layout and later
 * clears them. The one-argument constructor searches the activity's decor view, and unbind nulls
 * every field and can succeed only once per binding.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class PartsMallCategoryAllActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind clears it to null, which is how a
   * repeated unbind is detected.
   */
  private PartsMallCategoryAllActivity target;

  @UiThread
  public PartsMallCategoryAllActivity_ViewBinding(PartsMallCategoryAllActivity target) {
    // Passes the window's decor view as the root, so all five ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallCategoryAllActivity_ViewBinding(PartsMallCategoryAllActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails here with the quoted
    // field name in the message.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'scanImg'", ImageView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallCategoryAllActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.etInput = null;
    target.scanImg = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
  }
}
