/*
 * Binds the views of AkaroaDetailsActivity by id: the title bar, an image banner, the price,
 * place, sales and store text fields, a header image, a RecyclerView and a share text. The
 * constructors fill every field at once. unbind nulls the same fields, so the released activity
 * keeps no view references through them.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;
import com.youth.banner.Banner;

public class AkaroaDetailsActivity_ViewBinding implements Unbinder {
  private AkaroaDetailsActivity target;

  /**
   * Views are looked up under the window's decor view, which holds the whole content the activity
   * has set.
   */
  @UiThread
  public AkaroaDetailsActivity_ViewBinding(AkaroaDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from the given root or its view has another type. A
   * layout lacking any of these eighteen ids therefore fails here rather than on first use.
   */
  @UiThread
  public AkaroaDetailsActivity_ViewBinding(AkaroaDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The banner field is typed as the Banner widget, so the layout must declare that class at
    // this id for the type check to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProjectOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_original_price, "field 'tvProjectOriginalPrice'", TextView.class);
    target.tvRemainPlaces = Utils.findRequiredViewAsType(source, R.id.tv_remain_places, "field 'tvRemainPlaces'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAttention = Utils.findRequiredViewAsType(source, R.id.tv_store_attention, "field 'tvStoreAttention'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AkaroaDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call. The local copy
    // keeps the activity reachable just long enough to clear its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvProjectOriginalPrice = null;
    target.tvRemainPlaces = null;
    target.tvProjectName = null;
    target.tvBrowseNum = null;
    target.tvSaleNum = null;
    target.tvDetails = null;
    target.tvServiceTime = null;
    target.tvCarModel = null;
    target.imgHeader = null;
    target.tvStoreName = null;
    target.tvStoreAttention = null;
    target.tvStorePhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvShare = null;
  }
}
