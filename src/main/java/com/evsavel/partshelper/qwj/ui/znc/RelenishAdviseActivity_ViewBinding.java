/*
 * Binds RelenishAdviseActivity's views for ButterKnife: it looks up each required view by id,
 * stores it in the activity's field and routes the clicks of seven views to the activity's
 * onClick. unbind reverses the binding by nulling those fields and detaching the listeners, and
 * may run only once.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class RelenishAdviseActivity_ViewBinding implements Unbinder {
  private RelenishAdviseActivity target;

  /**
   * Click targets are kept so that unbind can remove their listeners after the activity's fields
   * have been cleared.
   */
  private View viewCheckAll;

  private View viewTotal;

  private View viewSubmit;

  private View viewBack;

  private View viewAll;

  private View viewType;

  private View viewBrand;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public RelenishAdviseActivity_ViewBinding(RelenishAdviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType fail with an error naming the field when an id is
   * missing or has the wrong type. Each listener is a DebouncingOnClickListener that calls the
   * activity's onClick.
   */
  @UiThread
  public RelenishAdviseActivity_ViewBinding(RelenishAdviseActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.inputTypeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_type, "field 'inputTypeEdt'", EditText.class);
    target.inputAllocationEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_allocation, "field 'inputAllocationEdt'", EditText.class);
    target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'goodsTypeTxt'", TextView.class);
    target.goodsBrandTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_brand, "field 'goodsBrandTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // The select-all box, total label and submit label are each bound both as a field and as a
    // click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.view_check_all, "field 'checkAllView' and method 'onClick'");
    target.checkAllView = Utils.castView(view, R.id.view_check_all, "field 'checkAllView'", CheckBox.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_total, "field 'totalTxt' and method 'onClick'");
    target.totalTxt = Utils.castView(view, R.id.txt_total, "field 'totalTxt'", TextView.class);
    viewTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitTxt' and method 'onClick'");
    target.submitTxt = Utils.castView(view, R.id.txt_submit, "field 'submitTxt'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back, "all", type and brand are click-only: no field gets them, and only the listener is
    // attached.
    viewBack = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewAll = Utils.findRequiredView(source, R.id.txt_all, "method 'onClick'");
    viewAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewType = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    viewType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewBrand = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    viewBrand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and click listeners so that the views stop pointing back to
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RelenishAdviseActivity target = this.target;
    // A second unbind call throws, because target has already been nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.inputTypeEdt = null;
    target.inputAllocationEdt = null;
    target.goodsTypeTxt = null;
    target.goodsBrandTxt = null;
    target.refreshLayout = null;
    target.list = null;
    target.bottomLayout = null;
    target.checkAllView = null;
    target.totalTxt = null;
    target.submitTxt = null;

    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewTotal.setOnClickListener(null);
    viewTotal = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
  }
}
