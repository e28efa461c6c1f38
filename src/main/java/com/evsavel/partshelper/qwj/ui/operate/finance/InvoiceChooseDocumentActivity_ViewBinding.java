/*
 * Connects InvoiceChooseDocumentActivity's view fields and click handling to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity's package-visible fields. Six views get debouncing click listeners that all forward to
 * the activity's onClick, which then switches on the view id. unbind clears those fields and
 * listeners and may be called once only.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InvoiceChooseDocumentActivity_ViewBinding implements Unbinder {
  private InvoiceChooseDocumentActivity target;

  /**
   * Views with click listeners are kept here so unbind can detach their listeners; views without
   * listeners are not kept.
   */
  private View txtReceiveView;

  private View viewCheckView;

  private View layoutPaystateView;

  private View layoutStateView;

  private View layoutDateView;

  private View txtAffirmView;

  @UiThread
  public InvoiceChooseDocumentActivity_ViewBinding(InvoiceChooseDocumentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceChooseDocumentActivity_ViewBinding(final InvoiceChooseDocumentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    // A required lookup throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_receive, "field 'receiveTxt' and method 'onClick'");
    target.receiveTxt = Utils.castView(view, R.id.txt_receive, "field 'receiveTxt'", TextView.class);
    txtReceiveView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap on confirm
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.paystateTxt = Utils.findRequiredViewAsType(source, R.id.txt_paystate, "field 'paystateTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'statusTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_check, "field 'checkView' and method 'onClick'");
    target.checkView = Utils.castView(view, R.id.view_check, "field 'checkView'", CheckBox.class);
    viewCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three filter layouts and the confirm text are bound only for clicks; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.layout_paystate, "method 'onClick'");
    layoutPaystateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_state, "method 'onClick'");
    layoutStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    txtAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceChooseDocumentActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any call that comes after this one reaches the exception above.
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.receiveTxt = null;
    target.paystateTxt = null;
    target.statusTxt = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;
    target.checkView = null;

    // Removing each listener releases its anonymous class, which holds a reference to the
    // activity.
    txtReceiveView.setOnClickListener(null);
    txtReceiveView = null;
    viewCheckView.setOnClickListener(null);
    viewCheckView = null;
    layoutPaystateView.setOnClickListener(null);
    layoutPaystateView = null;
    layoutStateView.setOnClickListener(null);
    layoutStateView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    txtAffirmView.setOnClickListener(null);
    txtAffirmView = null;
  }
}
