/*
 * Connects ExperienceCardIngFragment to its inflated layout. The constructor looks up the refresh
 * layout, list and bottom bar by id, stores them in the fragment, and sends clicks on txt_add and
 * txt_write to the fragment's onClick. unbind nulls those fields and removes both listeners, and
 * calling it a second time throws.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.liaoinstan.springview.widget.SpringView;

public class ExperienceCardIngFragment_ViewBinding implements Unbinder {
  private ExperienceCardIngFragment target;

  private View txtAddView;
  private View txtWriteView;

  public ExperienceCardIngFragment_ViewBinding(final ExperienceCardIngFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, with the field named in the
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onClick'");
    txtAddView = view;
    // Rapid repeat clicks are dropped here before the fragment's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_write, "method 'onClick'");
    txtWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceCardIngFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
    target.bottomLayout = null;

    // Both listeners are cleared before the view references are dropped, so the views stop
    // referring to the fragment.
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtWriteView.setOnClickListener(null);
    txtWriteView = null;
  }
}
