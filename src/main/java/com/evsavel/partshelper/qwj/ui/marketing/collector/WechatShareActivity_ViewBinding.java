/*
 * Looks up WechatShareActivity's views by layout id, stores them in its fields, and forwards
 * clicks on the save text to its onClick. unbind clears the fields and removes that listener.
 */
package com.evsavel.partshelper.qwj.ui.marketing.collector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class WechatShareActivity_ViewBinding implements Unbinder {
  private WechatShareActivity target;

  private View txtSaveView;

  public WechatShareActivity_ViewBinding(WechatShareActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WechatShareActivity_ViewBinding(final WechatShareActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    // layout is the container that the save action turns into a bitmap. The other fields are
    // filled with text and images by initData.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'codeImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxt'", TextView.class);
    // txt_save gets only a click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WechatShareActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.layout = null;
    target.img = null;
    target.codeImg = null;
    target.titleTxt = null;
    target.dateTxt = null;
    target.contentTxt = null;

    // The listener is removed so that the save view no longer references the activity.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
