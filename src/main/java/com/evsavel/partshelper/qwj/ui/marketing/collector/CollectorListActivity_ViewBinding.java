/*
 * Connects CollectorListActivity's annotated fields to its views. Each view is looked up by id
 * under a source view, which by default is the window's decor view, and stored into the activity's
 * field. unbind clears those fields again and can be called only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CollectorListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to detect a second call.
   */
  private CollectorListActivity target;

  @UiThread
  public CollectorListActivity_ViewBinding(CollectorListActivity target) {
    // Searches the activity's whole window, so every bound id must exist in the layout the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectorListActivity_ViewBinding(CollectorListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name is used in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.titleView = null;
    target.img = null;
    target.nameTxt = null;
    target.telTxt = null;
    target.checkView = null;
    target.statusTxt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
