/*
 * Connects ExperienceCardDetailActivity to its layout. The constructor looks up every bound view
 * by id, stores it in the matching activity field, and attaches debounced listeners to the music
 * icon and the status bar that forward to the activity's onClick. unbind reverses this by clearing
 * every field and both listeners, and it can run only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExperienceCardDetailActivity_ViewBinding implements Unbinder {
  private ExperienceCardDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View musicImgView;

  private View statusLayoutView;

  public ExperienceCardDetailActivity_ViewBinding(ExperienceCardDetailActivity target) {
    // With no explicit root, lookups search the activity window's decor view, which holds all the
    // content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceCardDetailActivity_ViewBinding(final ExperienceCardDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException naming the field when its id is absent, so
    // the layout must contain every bound view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_music, "field 'musicImg' and method 'onClick'");
    target.musicImg = Utils.castView(view, R.id.img_music, "field 'musicImg'", ImageView.class);
    musicImgView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.projectList = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'projectList'", RecyclerView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
    target.activityTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_activity_title, "field 'activityTitleTxt'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.list_detail, "field 'detailList'", RecyclerView.class);
    target.explainTitleTxt = Utils.findRequiredViewAsType(source, R.id.txt_explain_title, "field 'explainTitleTxt'", TextView.class);
    target.explainTxt = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'explainTxt'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'dateLayout'", LinearLayout.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status, "field 'statusLayout' and method 'onClick'");
    target.statusLayout = Utils.castView(view, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'statusImg'", ImageView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'statusTxt'", TextView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'shareImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExperienceCardDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.img = null;
    target.musicImg = null;
    target.titleTxt = null;
    target.projectList = null;
    target.detailLayout = null;
    target.activityTitleTxt = null;
    target.detailList = null;
    target.explainTitleTxt = null;
    target.explainTxt = null;
    target.dateLayout = null;
    target.timeTxt = null;
    target.statusLayout = null;
    target.statusImg = null;
    target.statusTxt = null;
    target.shareImg = null;

    // The listeners are removed so the kept views no longer reference the activity.
    musicImgView.setOnClickListener(null);
    musicImgView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
  }
}
