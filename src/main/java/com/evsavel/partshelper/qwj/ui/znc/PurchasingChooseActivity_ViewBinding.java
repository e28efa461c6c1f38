/*
 * Binds the views of PurchasingChooseActivity's layout into twelve of the activity's fields and
 * sends clicks from six other views to its onClick(View). unbind() reverses this. Each lookup goes
 * through ButterKnife's Utils, which throws if the id is missing or the view has the wrong type.
 * The quoted description string is used in that error message. Every click listener forwards the
 * clicked view itself, so the activity's onClick has to tell the six sources apart by the view it
 * receives. unbind() may run only once; a second call throws.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null here is what marks the bindings as
   * already cleared.
   */
  private PurchasingChooseActivity target;

  /**
   * The clickable views are kept only in this binding, not in the activity, so that unbind() can
   * detach their listeners.
   */
  private View layoutCheckView;

  private View layoutTypeView;

  private View layoutBrandView;

  private View layoutCheckAllView;

  private View layoutTotalView;

  private View txtSubmitView;

  public PurchasingChooseActivity_ViewBinding(PurchasingChooseActivity target) {
    // With no explicit root, the search for ids starts at the window's decor view. That covers the
    // whole content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingChooseActivity_ViewBinding(final PurchasingChooseActivity target, View source) {
    this.target = target;

    // A single local variable is reused for each of the six clickable views. Each one is also
    // copied into its own field before its listener is attached.
    View view;
    // The twelve field bindings run before any listener is attached. If a lookup throws, no click
    // handler has been installed yet.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'checkImg'", ImageView.class);
    target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'goodsTypeTxt'", TextView.class);
    target.goodsBrandTxt = Utils.findRequiredViewAsType(source, R.id.txt_goods_brand, "field 'goodsBrandTxt'", TextView.class);
    target.subregionList = Utils.findRequiredViewAsType(source, R.id.list_subregion, "field 'subregionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.checkAllView = Utils.findRequiredViewAsType(source, R.id.view_check_all, "field 'checkAllView'", CheckBox.class);
    target.totalNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_total_number, "field 'totalNumberTxt'", TextView.class);
    target.totalImg = Utils.findRequiredViewAsType(source, R.id.img_total, "field 'totalImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    layoutCheckView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onClick'");
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_brand, "method 'onClick'");
    layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_all, "method 'onClick'");
    layoutCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total, "method 'onClick'");
    layoutTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    txtSubmitView = view;
    // The submit view is wired to the same onClick as the layouts, so the handler sees this view
    // and the five above through a single entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so that later steps work on
    // the local. Any later call then hits the already-cleared check.
    PurchasingChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from holding views after unbinding. Code that reads
    // them afterwards gets null.
    target.titleView = null;
    target.inputEdt = null;
    target.checkImg = null;
    target.goodsTypeTxt = null;
    target.goodsBrandTxt = null;
    target.subregionList = null;
    target.refreshLayout = null;
    target.list = null;
    target.bottomLayout = null;
    target.checkAllView = null;
    target.totalNumberTxt = null;
    target.totalImg = null;

    // Each listener is removed before the reference is dropped. Otherwise the view would still
    // reach the activity through the anonymous listener.
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    layoutBrandView.setOnClickListener(null);
    layoutBrandView = null;
    layoutCheckAllView.setOnClickListener(null);
    layoutCheckAllView = null;
    layoutTotalView.setOnClickListener(null);
    layoutTotalView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
