/*
 * Connects the main mall activity's content frame and tab bar fields to views in the given root,
 * and nulls them on unbind. Each lookup throws if the view is missing or has another type.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.flyco.tablayout.CommonTabLayout;

public class PartsMallMainActivity_ViewBinding implements Unbinder {
  private PartsMallMainActivity target;

  public PartsMallMainActivity_ViewBinding(PartsMallMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallMainActivity_ViewBinding(PartsMallMainActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    PartsMallMainActivity target = this.target;
    // Clearing target first makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.commonTabLayout = null;
  }
}
