/*
 * Binds ProjectManageActivity's view fields by resource id and routes clicks on the two filter
 * headers, lauout_bustype and layout_classify, to the activity's onClick. The header views are
 * kept so unbind can detach their listeners as well as clear the fields. A second unbind throws.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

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

public class ProjectManageActivity_ViewBinding implements Unbinder {
  private ProjectManageActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View bustypeClickView;
  private View classifyClickView;

  public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
    // The window's decor view is the search root, so ids anywhere in the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.bustypeTxt = Utils.findRequiredViewAsType(source, R.id.txt_bustype, "field 'bustypeTxt'", TextView.class);
    target.classifyTxt = Utils.findRequiredViewAsType(source, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // findRequiredView throws an exception naming the method when the id is absent, so a missing
    // header fails at bind time.
    view = Utils.findRequiredView(source, R.id.lauout_bustype, "method 'onClick'");
    bustypeClickView = view;
    // DebouncingOnClickListener drops clicks that follow a previous one before the main thread has
    // run again, in addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_classify, "method 'onClick'");
    classifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectManageActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.bustypeTxt = null;
    target.classifyTxt = null;
    target.refreshLayout = null;
    target.list = null;

    // The listeners are removed so the header views no longer call into the activity after unbind.
    bustypeClickView.setOnClickListener(null);
    bustypeClickView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
  }
}
