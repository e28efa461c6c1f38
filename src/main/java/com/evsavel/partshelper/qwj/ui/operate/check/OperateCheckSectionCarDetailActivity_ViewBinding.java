/*
 * Binds the car section detail screen's views into fields of OperateCheckSectionCarDetailActivity
 * and sends taps on the add-remarks image and the save text to the activity's onClick. The lookups
 * work the same way: each required id is found under one root and cast, and a missing or mistyped
 * view fails at construction. unbind nulls the fields, detaches both listeners and throws if
 * called a second time.
 */
package com.evsavel.partshelper.qwj.ui.operate.check;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.flowlayout.FlowLayout;
import com.evsavel.partshelper.views.marker.ImageDotLayout;

public class OperateCheckSectionCarDetailActivity_ViewBinding implements Unbinder {
  private OperateCheckSectionCarDetailActivity target;

  private View saveTxtView;

  private View addRemarksImgView;

  public OperateCheckSectionCarDetailActivity_ViewBinding(
      OperateCheckSectionCarDetailActivity target) {
    // The decor view root means the content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckSectionCarDetailActivity_ViewBinding(
      final OperateCheckSectionCarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.carimgLayout = Utils.findRequiredViewAsType(source, R.id.layout_carimg, "field 'carimgLayout'", ImageDotLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", FlowLayout.class);
    target.harmLayout = Utils.findRequiredViewAsType(source, R.id.layout_harm, "field 'harmLayout'", RadioGroup.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'remarksLayout'", LinearLayout.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // This view is both a field and a click target: it is found once as a plain View, castView
    // then checks its type for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.img_add_remarks, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.img_add_remarks, "field 'addImg'", ImageView.class);
    addRemarksImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same onClick handles both views here too; it branches on the clicked view.
        target.onClick(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperateCheckSectionCarDetailActivity target = this.target;
    // target is null only after an earlier unbind, so the second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.carimgLayout = null;
    target.flowLayout = null;
    target.harmLayout = null;
    target.remarksLayout = null;
    target.remarksEdt = null;
    target.addImg = null;
    target.gridView = null;

    // Detaching the listeners drops their captured reference to the activity before the view
    // fields are cleared.
    addRemarksImgView.setOnClickListener(null);
    addRemarksImgView = null;
    saveTxtView.setOnClickListener(null);
    saveTxtView = null;
  }
}
