/*
 * Finds each view of the order comment screen by id, checks its type, and assigns it to the
 * matching field of the activity. unbind clears all of those fields again. The one-argument
 * constructor uses the window's decor view as the root to search from. Every field set in the
 * constructor is nulled in unbind, so the two lists must be kept in step when views are added or
 * removed.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyGridView;
import com.evsavel.partshelper.views.MyTitleBar;

public class PartsMallOrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private PartsMallOrderCommentActivity target;

  public PartsMallOrderCommentActivity_ViewBinding(PartsMallOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallOrderCommentActivity_ViewBinding(PartsMallOrderCommentActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type stops binding; the quoted text names the field in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.rbCommentGood = Utils.findRequiredViewAsType(source, R.id.rb_comment_good, "field 'rbCommentGood'", RadioButton.class);
    target.rbCommentNormal = Utils.findRequiredViewAsType(source, R.id.rb_comment_normal, "field 'rbCommentNormal'", RadioButton.class);
    target.rbCommentBad = Utils.findRequiredViewAsType(source, R.id.rb_comment_bad, "field 'rbCommentBad'", RadioButton.class);
    target.rgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'rgComment'", RadioGroup.class);
    target.ratingBarBusiness = Utils.findRequiredViewAsType(source, R.id.ratingBar_business, "field 'ratingBarBusiness'", RatingBar.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.ratingBar_service, "field 'ratingBarService'", RatingBar.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.etOrderComment = Utils.findRequiredViewAsType(source, R.id.et_order_comment, "field 'etOrderComment'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.tvOrderCommentSubmit = Utils.findRequiredViewAsType(source, R.id.tv_order_comment_submit, "field 'tvOrderCommentSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PartsMallOrderCommentActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.titleBar = null;
    target.rbCommentGood = null;
    target.rbCommentNormal = null;
    target.rbCommentBad = null;
    target.rgComment = null;
    target.ratingBarBusiness = null;
    target.tvBusiness = null;
    target.ratingBarService = null;
    target.tvService = null;
    target.etOrderComment = null;
    target.gridView = null;
    target.tvOrderCommentSubmit = null;
  }
}
