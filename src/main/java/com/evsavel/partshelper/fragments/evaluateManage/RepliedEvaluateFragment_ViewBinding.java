/*
 * Butter Knife binding for RepliedEvaluateFragment. The constructor looks up recyclerView and
 * springView in source and assigns them to the fragment, throwing if either is missing or of
 * another type. unbind sets both back to null.
 */
package com.evsavel.partshelper.fragments.evaluateManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class RepliedEvaluateFragment_ViewBinding implements Unbinder {
  private RepliedEvaluateFragment target;

  @UiThread
  public RepliedEvaluateFragment_ViewBinding(RepliedEvaluateFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepliedEvaluateFragment target = this.target;
    // unbind works only once. Any later call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSpringView = null;
  }
}
