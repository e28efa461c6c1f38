/*
 * Connects ProjectDetailActivity's view fields to the views of its layout and releases them again.
 * Construction looks up each field's view by resource id, by default under the activity window's
 * decor view. unbind clears the target reference and every field, and a second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
   * id is missing from the source tree or the view has another class. A layout change therefore
   * fails at bind time instead of showing up later as a null.
   */
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'codeTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'typeTxt'", TextView.class);
    target.classifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
    target.bustypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
    target.numberTxt = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberTxt'", TextView.class);
    target.checkPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_price, "field 'checkPriceTxt'", TextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.view_switch, "field 'switchView'", Switch.class);
    target.goodNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'goodNameTxt'", TextView.class);
    target.goodCodeTxt = Utils.findRequiredViewAsType(source, R.id.txt_good_code, "field 'goodCodeTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.titleView = null;
    target.refreshLayout = null;
    target.nameTxt = null;
    target.codeTxt = null;
    target.typeTxt = null;
    target.classifyTxt = null;
    target.bustypeTxt = null;
    target.numberTxt = null;
    target.checkPriceTxt = null;
    target.switchView = null;
    target.goodNameTxt = null;
    target.goodCodeTxt = null;
    target.list = null;
  }
}
