/*
 * Connects AddSuppliersActivity's fields to views found by id and routes taps on the area, choose
 * and confirm views to its onClick. It keeps those three clickable views so unbind can detach
 * their listeners as well as clearing the fields.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AddSuppliersActivity_ViewBinding implements Unbinder {
  private AddSuppliersActivity target;

  private View txtAreaView;

  private View txtChooseView;

  private View txtAffirmView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public AddSuppliersActivity_ViewBinding(AddSuppliersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSuppliersActivity_ViewBinding(final AddSuppliersActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.checkShareView = Utils.findRequiredViewAsType(source, R.id.view_check_share, "field 'checkShareView'", CheckBox.class);
    // The area view is both a field and a click target, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'areaTxt' and method 'onClick'");
    target.areaTxt = Utils.castView(view, R.id.txt_area, "field 'areaTxt'", TextView.class);
    txtAreaView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the next
    // frame, before onClick runs its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
    target.contactEdt = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'contactEdt'", EditText.class);
    target.telEdt = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'telEdt'", EditText.class);
    target.moblieEdt = Utils.findRequiredViewAsType(source, R.id.edt_moblie, "field 'moblieEdt'", EditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'emailEdt'", EditText.class);
    target.bankEdt = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'bankEdt'", EditText.class);
    target.cardnoEdt = Utils.findRequiredViewAsType(source, R.id.edt_cardno, "field 'cardnoEdt'", EditText.class);
    target.businessEdt = Utils.findRequiredViewAsType(source, R.id.edt_business, "field 'businessEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The choose and confirm views have no field, so they are kept only in this binding for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.txt_choose, "method 'onClick'");
    txtChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    txtAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSuppliersActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameEdt = null;
    target.checkView = null;
    target.checkShareView = null;
    target.areaTxt = null;
    target.addressEdt = null;
    target.contactEdt = null;
    target.telEdt = null;
    target.moblieEdt = null;
    target.emailEdt = null;
    target.bankEdt = null;
    target.cardnoEdt = null;
    target.businessEdt = null;
    target.remarksEdt = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    txtAreaView.setOnClickListener(null);
    txtAreaView = null;
    txtChooseView.setOnClickListener(null);
    txtChooseView = null;
    txtAffirmView.setOnClickListener(null);
    txtAffirmView = null;
  }
}
