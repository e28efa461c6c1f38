/*
 * Binds the company screen's title bar, search box, refresh layout and list to its fields by view
 * id, and routes taps on the confirm text to its onClick; unbind undoes both.
 */
package com.evsavel.partshelper.qwj.ui.operate.claim;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InsuranceClaimCompanyActivity_ViewBinding implements Unbinder {
  private InsuranceClaimCompanyActivity target;

  private View affirmView;

  public InsuranceClaimCompanyActivity_ViewBinding(InsuranceClaimCompanyActivity target) {
    // Binds under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceClaimCompanyActivity_ViewBinding(final InsuranceClaimCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, naming the field
    // in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    affirmView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, in addition to the
    // NoDoubleClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceClaimCompanyActivity target = this.target;
    // A second unbind throws. Clearing the fields and the confirm listener, which captured the
    // activity, removes the references between the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;

    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
