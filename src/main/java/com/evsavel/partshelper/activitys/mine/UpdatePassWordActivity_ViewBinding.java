/*
 * Connects UpdatePassWordActivity's eight annotated view fields to views under a root view and
 * clears them in unbind. The fields are the title bar, the two password fields, the confirm view,
 * two icon images and the two layouts that hold the icons. The one-argument constructor takes the
 * activity window's decor view as that root.
 */
package com.evsavel.partshelper.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
  private UpdatePassWordActivity target;

  public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target, View source) {
    this.target = target;

    // The assignment order differs from the order the fields are declared, but each lookup stands
    // alone. Any id missing from the root, or bound to a view of another type, makes its lookup
    // and therefore the whole binding fail.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etUpDataPassWord01 = Utils.findRequiredViewAsType(source, R.id.et_upData_passWord_01, "field 'etUpDataPassWord01'", EditText.class);
    target.etUpDataPassWord02 = Utils.findRequiredViewAsType(source, R.id.et_upData_passWord_02, "field 'etUpDataPassWord02'", EditText.class);
    target.tvUpDataPassWordOk = Utils.findRequiredViewAsType(source, R.id.tv_upData_passWord_ok, "field 'tvUpDataPassWordOk'", TextView.class);
    target.imgPassWord01Visit = Utils.findRequiredViewAsType(source, R.id.img_passWord_01_visit, "field 'imgPassWord01Visit'", ImageView.class);
    target.imgPassWord02Visit = Utils.findRequiredViewAsType(source, R.id.img_passWord_02_visit, "field 'imgPassWord02Visit'", ImageView.class);
    target.layoutImgPassWord01Visit = Utils.findRequiredViewAsType(source, R.id.layout_img_passWord_01_visit, "field 'layoutImgPassWord01Visit'", LinearLayout.class);
    // The name lyaoutImgPassWord02Visit must match the activity's field declaration exactly,
    // because this code writes that field directly.
    target.lyaoutImgPassWord02Visit = Utils.findRequiredViewAsType(source, R.id.layout_img_passWord_02_visit, "field 'lyaoutImgPassWord02Visit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePassWordActivity target = this.target;
    // Throws on a second call, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every assigned field drops the activity's references to its views.
    target.titleBar = null;
    target.etUpDataPassWord01 = null;
    target.etUpDataPassWord02 = null;
    target.tvUpDataPassWordOk = null;
    target.imgPassWord01Visit = null;
    target.imgPassWord02Visit = null;
    target.layoutImgPassWord01Visit = null;
    target.lyaoutImgPassWord02Visit = null;
  }
}
