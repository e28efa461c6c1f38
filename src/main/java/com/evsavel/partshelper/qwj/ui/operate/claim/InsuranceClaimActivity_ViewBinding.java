/*
 * Binds the claim screen's title bar, list and total text to its fields by view id, and routes
 * taps on the confirm text to its onClick; unbind clears both again.
 */
package com.evsavel.partshelper.qwj.ui.operate.claim;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class InsuranceClaimActivity_ViewBinding implements Unbinder {
  private InsuranceClaimActivity target;

  private View affirmView;

  public InsuranceClaimActivity_ViewBinding(InsuranceClaimActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceClaimActivity_ViewBinding(final InsuranceClaimActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceClaimActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the confirm listener, which captured the activity, removes the
    // references between the activity and its views.
    target.titleView = null;
    target.list = null;
    target.totalTxt = null;

    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
