/*
 * Fills EvaluateReplyActivity's text box, length counter, back button, send label and send button
 * from its layout, and nulls them again in unbind.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;

public class EvaluateReplyActivity_ViewBinding implements Unbinder {
  private EvaluateReplyActivity target;

  @UiThread
  public EvaluateReplyActivity_ViewBinding(EvaluateReplyActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateReplyActivity_ViewBinding(EvaluateReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the expected type; the quoted
    // text names the field in that message.
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.layoutSend = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'layoutSend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateReplyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEvaluate = null;
    target.tvEtLength = null;
    target.layoutBack = null;
    target.rightText = null;
    target.layoutSend = null;
  }
}
