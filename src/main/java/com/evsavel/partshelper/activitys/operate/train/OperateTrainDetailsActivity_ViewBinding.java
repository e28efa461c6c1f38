/*
 * Binds the views in the training-details activity's layout to that activity's fields, and clears
 * them again on request. The binding searches either the activity's window decor view or a root
 * view the caller passes in, and each lookup fails at once if its id is missing or holds a
 * different view type. It keeps the activity only until unbind, which may be called once.
 */
package com.evsavel.partshelper.activitys.operate.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.RoundImageView;
import com.dueeeke.videoplayer.player.VideoView;
import com.liaoinstan.springview.widget.SpringView;
import com.tencent.smtt.sdk.WebView;

public class OperateTrainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the binding as spent.
   */
  private OperateTrainDetailsActivity target;

  public OperateTrainDetailsActivity_ViewBinding(OperateTrainDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or every
    // lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public OperateTrainDetailsActivity_ViewBinding(OperateTrainDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name appears only in the exception thrown for a missing or mistyped view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvTrainDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_train_details_name, "field 'tvTrainDetailsName'", TextView.class);
    target.tvTrainDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_train_details_time, "field 'tvTrainDetailsTime'", TextView.class);
    target.tvTrainDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_train_details_content, "field 'tvTrainDetailsContent'", TextView.class);
    target.tvTrainDetailsDownload = Utils.findRequiredViewAsType(source, R.id.tv_train_details_download, "field 'tvTrainDetailsDownload'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.layoutFile = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'layoutFile'", LinearLayout.class);
    target.imgTrainDetailsImage = Utils.findRequiredViewAsType(source, R.id.img_train_details_image, "field 'imgTrainDetailsImage'", RoundImageView.class);
    target.layoutDownload = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layoutDownload'", LinearLayout.class);
    target.tencentWebView = Utils.findRequiredViewAsType(source, R.id.tencentWebView, "field 'tencentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    OperateTrainDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to these views, so any later use by the
    // activity sees null.
    target.titleBar = null;
    target.refreshLayout = null;
    target.tvTrainDetailsName = null;
    target.tvTrainDetailsTime = null;
    target.tvTrainDetailsContent = null;
    target.tvTrainDetailsDownload = null;
    target.videoView = null;
    target.tvFileName = null;
    target.layoutFile = null;
    target.imgTrainDetailsImage = null;
    target.layoutDownload = null;
    target.tencentWebView = null;
  }
}
