/*
 * Robolectric test of one whole purchase through the parts mall. Two seeded goods are added to the
 * cart from their details screens, ticked in the cart, ordered from the confirm screen, and then
 * looked for in the order list. Between steps it relies on AppHost.idle and AppHost.waitFor to let
 * asynchronous loads finish. It checks the backend's recorded requests to see that ordered goods
 * are removed from the cart.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evsavel.partshelper.activitys.parts_mall.mall.MallTest.goods;
import static com.evsavel.partshelper.activitys.parts_mall.mall.MallTest.seed;
import static com.evsavel.partshelper.activitys.parts_mall.mall.MallTest.tap;
import static com.evsavel.partshelper.activitys.parts_mall.mall.MallTest.tapText;
import static com.evsavel.partshelper.activitys.parts_mall.mall.MallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallRoundTripTest {

    /**
     * Opens the details screen for a seeded record and waits up to 8000 ms until its title shows
     * the record's name_cn, so the loaded goods are what gets added. It then taps add and confirms
     * with the popup's 确定 button. The record must carry an id, since goods reads it.
     */
    static void addToCart(JsonObject g) {
        PartsMallGoodsDetailsActivity screen = AppHost.open(PartsMallGoodsDetailsActivity.class, goods(g));
        AppHost.waitFor(() -> text(screen, R.id.tv_title_goods).equals(g.get("name_cn").getAsString()), 8000);
        tap(screen, R.id.tv_goods_details_shopping_cart_add);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
    }

    @Test
    public void goodsAddedToTheCartAreValidRowsWithTheirNamesAndPrices() throws Exception {
        AppHost.signIn("A001", "A002", "B001", "B010", "D001");
        addToCart(seed("mallGoodsController/queryPartsDetail", "name_cn", "刹车盘RM", "brand_name", "布雷博", "price", "268.00", "is_add_car", "1", "parts_replace_num", "0"));
        addToCart(seed("mallGoodsController/queryPartsDetail", "name_cn", "火花塞RM", "brand_name", "博世", "price", "45.50", "is_add_car", "1", "parts_replace_num", "0"));
        Activity cart = AppHost.open(PartsMallShoppingCartActivity.class, null);
        AppHost.idle();
        RecyclerView valid = cart.findViewById(R.id.recyclerView_goods);
        // Waiting for one row is enough to know the list has loaded; the second row is then read
        // without waiting.
        MallTest.waitRow(valid, "布雷博 刹车盘RM");
        assertTrue(AppHost.texts(MallTest.row(valid, "博世 火花塞RM")).contains("¥ 45.50"));
        MallTest.row(valid, "布雷博 刹车盘RM").findViewById(R.id.layout_check_goods).performClick();
        MallTest.row(valid, "博世 火花塞RM").findViewById(R.id.layout_check_goods).performClick();
        AppHost.idle();
        // Two distinct goods, each of quantity one, give two kinds and a total quantity of two.
        assertEquals("共选商品2种  总数量2", text(cart, R.id.tv_parts_mall_shopping_cart_type_count));
        java.util.Map<String, Object> address = new java.util.HashMap<>();
        address.put("name", "收货人RM");
        address.put("mobilePhone", "13900017801");
        address.put("address", "广东省 深圳市 南山区");
        address.put("dAddress", "科技园2号");
        address.put("isDefault", "1");
        // A receiving address is added straight through the API service, blocking on its first
        // response, before pay is tapped, so that an address exists on the backend when the
        // confirm screen opens.
        com.evsavel.partshelper.httputils.RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoodsAdd(address).blockingFirst();
        tap(cart, R.id.tv_parts_mall_shopping_cart_pay);
        Activity confirm = AppHost.start(shadowOf(cart).getNextStartedActivity());
        AppHost.idle();
        // the split order puts each of the two goods in the mall list, none in the warehouse list
        assertEquals(0, ((RecyclerView) confirm.findViewById(R.id.recyclerView_top)).getAdapter().getItemCount());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) confirm.findViewById(R.id.recyclerView_bottom)).getAdapter()).getData().size());
        ((android.widget.EditText) confirm.findViewById(R.id.et_confirm_order_remark)).setText("备注RM");
        MallTest.tap(confirm, R.id.tv_confirm_order_submit);
        // Submitting the order finishes the confirm screen; polling isFinishing for up to 5000 ms
        // waits for the submit round trip.
        assertTrue(AppHost.waitFor(confirm::isFinishing, 5000));
        // the ordered goods leave the cart
        backend.BackendServer server = AppHost.backend();
        // The cart removal is checked through the requests the backend received, and then a
        // freshly opened cart must show the empty-cart text.
        assertTrue(AppHost.waitFor(() -> !server.sent("shoppingCart/delCartGoods").isEmpty(), 5000));
        MallTest.waitRow(AppHost.open(PartsMallShoppingCartActivity.class, null).findViewById(R.id.recyclerView_goods), "您的购物车没有商品，快去逛逛吧~");
        android.os.Bundle tabs = new android.os.Bundle();
        tabs.putInt("orderType", 0);
        tabs.putInt("orderIndex", 0);
        Activity orders = AppHost.open(com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderMainActivity.class, tabs);
        // Re-reads every text under the order screen's decor view on each call, so waitFor sees
        // the list as it fills and the failure message shows what was on screen.
        java.util.function.Supplier<String> shown = () -> AppHost.texts(orders.getWindow().getDecorView()).toString();
        // the row previews one goods (each fills the width of its sideways list), either of the two
        assertTrue(shown.get(), AppHost.waitFor(() -> shown.get().matches(".*(布雷博 刹车盘RM|博世 火花塞RM).*共2种.*"), 5000));
    }
}
