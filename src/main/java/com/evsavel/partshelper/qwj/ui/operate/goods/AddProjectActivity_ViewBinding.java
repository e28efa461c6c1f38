/*
 * Connects an AddProjectActivity to its layout: it looks up each required view by id, stores it in
 * the activity's fields, and attaches click listeners that all forward to the activity's single
 * onClick method. The views that carry a listener are also kept here so that unbind can detach
 * them. unbind then nulls the activity's view fields, and after that this binder cannot be used
 * again.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  /**
   * Views that received a click listener are held here only so unbind can remove those listeners.
   * nameTxt, codeTxt, classifyTxt and bustypeTxt are also stored on the activity, but the confirm
   * view is not.
   */
  private View nameTxtClick;
  private View codeTxtClick;
  private View classifyTxtClick;
  private View bustypeTxtClick;
  private View affirmClick;

  /**
   * Binds against the window's decor view, so every id below is searched for in the whole activity
   * window. The layout must already be set, or the required lookups throw.
   */
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing. The view is then cast separately because it
    // serves both as a typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.txt_choose_name, "field 'nameTxt' and method 'onClick'");
    target.nameTxt = Utils.castView(view, R.id.txt_choose_name, "field 'nameTxt'", TextView.class);
    nameTxtClick = view;
    // DebouncingOnClickListener swallows rapid repeated clicks. Every listener here hands the
    // clicked view to the same target.onClick, so that method must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_choose_code, "field 'codeTxt' and method 'onClick'");
    target.codeTxt = Utils.castView(view, R.id.txt_choose_code, "field 'codeTxt'", TextView.class);
    codeTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_classify, "field 'classifyTxt' and method 'onClick'");
    target.classifyTxt = Utils.castView(view, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
    classifyTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bustype, "field 'bustypeTxt' and method 'onClick'");
    target.bustypeTxt = Utils.castView(view, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
    bustypeTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkPriceView = Utils.findRequiredViewAsType(source, R.id.view_check_price, "field 'checkPriceView'", CheckBox.class);
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.view_switch, "field 'switchView'", Switch.class);
    target.explainEdt = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'explainEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // txt_affirm is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    affirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second unbind call fails fast here, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.nameTxt = null;
    target.codeTxt = null;
    target.checkView = null;
    target.classifyTxt = null;
    target.bustypeTxt = null;
    target.checkPriceView = null;
    target.numberEdt = null;
    target.switchView = null;
    target.explainEdt = null;
    target.list = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // capture through target.
    nameTxtClick.setOnClickListener(null);
    nameTxtClick = null;
    codeTxtClick.setOnClickListener(null);
    codeTxtClick = null;
    classifyTxtClick.setOnClickListener(null);
    classifyTxtClick = null;
    bustypeTxtClick.setOnClickListener(null);
    bustypeTxtClick = null;
    affirmClick.setOnClickListener(null);
    affirmClick = null;
  }
}
