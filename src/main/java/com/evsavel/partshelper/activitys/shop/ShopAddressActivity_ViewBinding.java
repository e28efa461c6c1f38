/*
 * Binds ShopAddressActivity's seven view fields, among them the title bar, a map view, the search
 * box, the address title and content texts, an OK text and the search row, from a source view.
 * Unbind sets them back to null. A missing id or a view of the wrong type makes the constructor
 * throw at once, naming the field in the message. Each binding object holds the activity only
 * until unbind runs.
 */
package com.evsavel.partshelper.activitys.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.views.MyTitleBar;

public class ShopAddressActivity_ViewBinding implements Unbinder {
  private ShopAddressActivity target;

  public ShopAddressActivity_ViewBinding(ShopAddressActivity target) {
    // Passing the decor view makes every lookup cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopAddressActivity_ViewBinding(ShopAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // MapView is looked up and cast exactly like the plain widgets; the binding only stores the
    // reference.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'etSearchAddress'", EditText.class);
    target.tvShopAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_address_title, "field 'tvShopAddressTitle'", TextView.class);
    target.tvShopAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_address_content, "field 'tvShopAddressContent'", TextView.class);
    target.tvShopAddressOk = Utils.findRequiredViewAsType(source, R.id.tv_shop_address_ok, "field 'tvShopAddressOk'", TextView.class);
    target.layoutSearchAddress = Utils.findRequiredViewAsType(source, R.id.layout_search_address, "field 'layoutSearchAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopAddressActivity target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapView = null;
    target.etSearchAddress = null;
    target.tvShopAddressTitle = null;
    target.tvShopAddressContent = null;
    target.tvShopAddressOk = null;
    target.layoutSearchAddress = null;
  }
}
