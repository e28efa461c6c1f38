/*
 * Binds EvaluateSearchActivity's five view fields to their layout views by id and sets them back
 * to null on unbind. A constructor must run before the activity uses those fields, and unbind can
 * succeed only once.
 */
package com.evsavel.partshelper.activitys.evaluateManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class EvaluateSearchActivity_ViewBinding implements Unbinder {
  private EvaluateSearchActivity target;

  @UiThread
  public EvaluateSearchActivity_ViewBinding(EvaluateSearchActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSearchActivity_ViewBinding(EvaluateSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type. The quoted field name is used in that error message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any code that runs later and touches them, such as the
    // activity's network callbacks, must null-check them.
    target.etContent = null;
    target.imgClear = null;
    target.tvCancle = null;
    target.recyclerView = null;
    target.mSpringView = null;
  }
}
