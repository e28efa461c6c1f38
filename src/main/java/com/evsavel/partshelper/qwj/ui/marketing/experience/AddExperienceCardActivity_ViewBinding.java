/*
 * Binds AddExperienceCardActivity's fields to views found under a root view, and routes taps on
 * the name text and the preview text to the activity's onClick through ButterKnife's debouncing
 * listener. The two clickable views are kept in private fields so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class AddExperienceCardActivity_ViewBinding implements Unbinder {
  private AddExperienceCardActivity target;

  private View experienceNameView;

  private View previewView;

  @UiThread
  public AddExperienceCardActivity_ViewBinding(AddExperienceCardActivity target) {
    // Uses the window's decor view as the search root, so every bound ID has to exist in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExperienceCardActivity_ViewBinding(final AddExperienceCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the ID is missing or the view
    // has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'addLayout'", LinearLayout.class);
    target.experienceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_name, "field 'experienceNameEdt'", EditText.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.layout_write, "field 'writeLayout'", LinearLayout.class);
    // The view is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.txt_experience_name, "field 'experienceNameTxt' and method 'onClick'");
    target.experienceNameTxt = Utils.castView(view, R.id.txt_experience_name, "field 'experienceNameTxt'", TextView.class);
    experienceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.experiencePriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_price, "field 'experiencePriceEdt'", EditText.class);
    target.experienceCountEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'experienceCountEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_preview, "field 'previewTxt' and method 'onClick'");
    target.previewTxt = Utils.castView(view, R.id.txt_preview, "field 'previewTxt'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddExperienceCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addLayout = null;
    target.experienceNameEdt = null;
    target.writeLayout = null;
    target.experienceNameTxt = null;
    target.experiencePriceEdt = null;
    target.experienceCountEdt = null;
    target.previewTxt = null;

    // Removing the listeners means the views stop holding the activity through them.
    experienceNameView.setOnClickListener(null);
    experienceNameView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
