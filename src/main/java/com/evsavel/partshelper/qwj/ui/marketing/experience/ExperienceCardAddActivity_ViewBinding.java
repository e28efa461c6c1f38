/*
 * Binds 25 fields of ExperienceCardAddActivity to views found under a root view and attaches
 * ButterKnife debouncing click listeners to 8 views. Six of those views call the activity's
 * onClick. The frrectivet and failuret texts call onTimeChoose with the tapped view cast to
 * TextView. layout_chose_project and img_music_delete are bound only for clicks and have no field
 * on the activity. unbind clears every field, then detaches each listener through this binding's
 * private view references, and throws if called twice.
 */
package com.evsavel.partshelper.qwj.ui.marketing.experience;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class ExperienceCardAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and null afterwards marks the binding as spent.
   */
  private ExperienceCardAddActivity target;

  /**
   * These private view references are the only handles unbind has for removing listeners. For
   * layout_chose_project and img_music_delete they are the only references kept at all.
   */
  private View experienceNameView;

  private View frrectivetView;

  private View failuretView;

  private View musicView;

  private View wechatView;

  private View previewView;

  private View choseProjectView;

  private View musicDeleteView;

  @UiThread
  public ExperienceCardAddActivity_ViewBinding(ExperienceCardAddActivity target) {
    // Uses the window's decor view as the root, so every ID below has to be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceCardAddActivity_ViewBinding(final ExperienceCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the ID is absent from the
    // layout or the view is of another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'addLayout'", LinearLayout.class);
    target.experienceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_name, "field 'experienceNameEdt'", EditText.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.layout_write, "field 'writeLayout'", LinearLayout.class);
    // The same view object becomes the field and the click source, so the cast and the listener
    // refer to one view.
    view = Utils.findRequiredView(source, R.id.txt_experience_name, "field 'experienceNameTxt' and method 'onClick'");
    target.experienceNameTxt = Utils.castView(view, R.id.txt_experience_name, "field 'experienceNameTxt'", TextView.class);
    experienceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectList = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'projectList'", RecyclerView.class);
    target.experienceCostTxt = Utils.findRequiredViewAsType(source, R.id.txt_experience_cost, "field 'experienceCostTxt'", TextView.class);
    target.experiencePriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_price, "field 'experiencePriceEdt'", EditText.class);
    target.experienceCountEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'experienceCountEdt'", EditText.class);
    // castParam passes the tapped view to onTimeChoose as a TextView. One handler can therefore
    // serve this text and failuretTxt and tell them apart by the argument.
    view = Utils.findRequiredView(source, R.id.txt_experience_frrectivet, "field 'frrectivetTxt' and method 'onTimeChoose'");
    target.frrectivetTxt = Utils.castView(view, R.id.txt_experience_frrectivet, "field 'frrectivetTxt'", TextView.class);
    frrectivetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeChoose(Utils.castParam(v, "doClick", 0, "onTimeChoose", 0, TextView.class));
      }
    });
    // Same handler as frrectivetTxt. The description strings name onTimeChoose, so a cast failure
    // points at that method.
    view = Utils.findRequiredView(source, R.id.txt_experience_failuret, "field 'failuretTxt' and method 'onTimeChoose'");
    target.failuretTxt = Utils.castView(view, R.id.txt_experience_failuret, "field 'failuretTxt'", TextView.class);
    failuretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeChoose(Utils.castParam(v, "doClick", 0, "onTimeChoose", 0, TextView.class));
      }
    });
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'activityImg'", ImageView.class);
    target.activityDelImg = Utils.findRequiredViewAsType(source, R.id.img_activity_del, "field 'activityDelImg'", ImageView.class);
    target.activityDetailImgList = Utils.findRequiredViewAsType(source, R.id.img_activity_detail, "field 'activityDetailImgList'", MyGridView.class);
    target.explainEdt = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'explainEdt'", EditText.class);
    // Bound both as musicTxt and to onClick. The music delete icon further down also reaches
    // onClick but has no field.
    view = Utils.findRequiredView(source, R.id.txt_music, "field 'musicTxt' and method 'onClick'");
    target.musicTxt = Utils.castView(view, R.id.txt_music, "field 'musicTxt'", TextView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.musicLayout = Utils.findRequiredViewAsType(source, R.id.layout_music, "field 'musicLayout'", LinearLayout.class);
    target.musicNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_music_name, "field 'musicNameTxt'", TextView.class);
    // wechatImg takes clicks, while wechatDelImg below is bound only as a field and gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'wechatImg' and method 'onClick'");
    target.wechatImg = Utils.castView(view, R.id.img_wechat, "field 'wechatImg'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechatDelImg = Utils.findRequiredViewAsType(source, R.id.img_wechat_del, "field 'wechatDelImg'", ImageView.class);
    target.wechatEdt = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'wechatEdt'", EditText.class);
    target.wechatLengthTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat_length, "field 'wechatLengthTxt'", TextView.class);
    target.sharePriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_share_price, "field 'sharePriceEdt'", EditText.class);
    target.buyerPriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_buyer_price, "field 'buyerPriceEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_preview, "field 'previewTxt' and method 'onClick'");
    target.previewTxt = Utils.castView(view, R.id.txt_preview, "field 'previewTxt'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only. The activity receives no field for this layout, so
    // choseProjectView is its sole reference.
    view = Utils.findRequiredView(source, R.id.layout_chose_project, "method 'onClick'");
    choseProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the project chooser, the delete icon is bound for its click only and is kept only in
    // musicDeleteView.
    view = Utils.findRequiredView(source, R.id.img_music_delete, "method 'onClick'");
    musicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceCardAddActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. Listener removal below still works because it goes through this
    // binding's own view references.
    target.titleBar = null;
    target.addLayout = null;
    target.experienceNameEdt = null;
    target.writeLayout = null;
    target.experienceNameTxt = null;
    target.projectList = null;
    target.experienceCostTxt = null;
    target.experiencePriceEdt = null;
    target.experienceCountEdt = null;
    target.frrectivetTxt = null;
    target.failuretTxt = null;
    target.activityImg = null;
    target.activityDelImg = null;
    target.activityDetailImgList = null;
    target.explainEdt = null;
    target.musicTxt = null;
    target.musicLayout = null;
    target.musicNameTxt = null;
    target.wechatImg = null;
    target.wechatDelImg = null;
    target.wechatEdt = null;
    target.wechatLengthTxt = null;
    target.sharePriceEdt = null;
    target.buyerPriceEdt = null;
    target.previewTxt = null;

    // Each listener is removed before its reference is dropped, so none of the 8 views keeps the
    // activity alive through a listener.
    experienceNameView.setOnClickListener(null);
    experienceNameView = null;
    frrectivetView.setOnClickListener(null);
    frrectivetView = null;
    failuretView.setOnClickListener(null);
    failuretView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    choseProjectView.setOnClickListener(null);
    choseProjectView = null;
    musicDeleteView.setOnClickListener(null);
    musicDeleteView = null;
  }
}
