/*
 * Binds InvoiceManagerActivity's views using ButterKnife. The constructor finds each required view
 * by ID and stores it in the activity's fields. It also sends clicks on the type, status and date
 * layouts to the activity's onClick through debouncing listeners. unbind reverses this by nulling
 * the activity fields and removing the click listeners, and it may run only once.
 */
package com.evsavel.partshelper.qwj.ui.operate.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InvoiceManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private InvoiceManagerActivity target;

  /**
   * The three clickable layouts are kept only so unbind can remove their listeners.
   */
  private View typeLayoutView;

  private View statusLayoutView;

  private View dateLayoutView;

  @UiThread
  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManagerActivity_ViewBinding(final InvoiceManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an ID is missing or has the wrong view type; the quoted
    // string names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'typeTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    typeLayoutView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_status, "method 'onClick'");
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    dateLayoutView = view;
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
    InvoiceManagerActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.typeTxt = null;
    target.statusTxt = null;
    target.dateTxt = null;
    target.refreshLayout = null;
    target.list = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // them.
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
  }
}
