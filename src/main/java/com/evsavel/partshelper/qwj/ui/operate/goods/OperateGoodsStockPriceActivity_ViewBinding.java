/*
 * Butter Knife binding for OperateGoodsStockPriceActivity: it looks up the title bar, title text,
 * tab bar and ViewPager and stores them in the activity's fields, and unbind nulls them. initData
 * and setListener dereference these fields, so binding has to finish before they run.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class OperateGoodsStockPriceActivity_ViewBinding implements Unbinder {
  private OperateGoodsStockPriceActivity target;

  @UiThread
  public OperateGoodsStockPriceActivity_ViewBinding(OperateGoodsStockPriceActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateGoodsStockPriceActivity_ViewBinding(OperateGoodsStockPriceActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OperateGoodsStockPriceActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleTxt = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
