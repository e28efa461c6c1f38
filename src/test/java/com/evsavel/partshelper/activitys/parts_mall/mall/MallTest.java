/*
 * Robolectric tests of the parts mall screens, together with helpers that other mall tests import.
 * Data is seeded into the test backend as flat key/value JSON built by json and array, and each
 * screen is opened through AppHost. Rows are found by laying out a RecyclerView at a fixed size
 * and matching the texts its children show. The tap helpers advance the shadow clock by one second
 * before clicking and idle the main looper afterwards. The @Before method resets the double-click
 * timer and clears sticky EventBus events before each test.
 */
package com.evsavel.partshelper.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.DataSpecialistTest;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.MallCategoryBrandListBean;
import com.evsavel.partshelper.bean.operate.OperateGoodsObject;
import com.evsavel.partshelper.fragments.parts_mall.HomeFragment;
import com.evsavel.partshelper.fragments.parts_mall.MallFragment;
import com.evsavel.partshelper.fragments.parts_mall.ShoppingCartFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Seeds one record under the backend path and returns what the backend's seed returns; the
     * tests read fields such as id from that result.
     */
    static JsonObject seed(String path, Object... kv) throws Exception {
        return AppHost.backend().seed(path, json(kv));
    }

    /**
     * Takes alternating keys and values. A JsonElement value is added as is, anything else as its
     * String.valueOf text, so ("price", 10) stores "10" as a string. An odd count of arguments
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }

    /**
     * Works like json but for array items: JsonElements are added as is, other items as their
     * String.valueOf text.
     */
    static JsonArray array(Object... items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            if (o instanceof JsonElement) a.add((JsonElement) o);
            else a.add(String.valueOf(o));
        }
        return a;
    }

    /**
     * Lays the list out at 480 by 20000 pixels so the RecyclerView attaches rows, then returns the
     * first child whose texts contain the given text, or null. Only children attached by that
     * layout are searched.
     */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Polls row for up to 8000 ms and fails with the text as the message; on success it lays the
     * list out once more and returns the row.
     */
    static View waitRow(RecyclerView list, String text) {
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        return row(list, text);
    }

    /** Taps the view showing the text (or its first clickable parent), after the double-tap guard's interval. */
    static void tapText(View root, String text) {
        // find returns null when no TextView shows exactly this text. The walk up through the
        // parents stops at the first clickable view, so the tapped view may be an enclosing row
        // rather than the label.
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        // Idling afterwards runs whatever the click posted before the caller checks the result.
        AppHost.idle();
    }

    /**
     * Searches depth-first in child order, the root included, and returns the first TextView whose
     * whole text equals the given text; a partial match does not count.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Does the same one-second clock advance and idle as tapText, but on a view found by id.
     */
    static void tap(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        AppHost.idle();
    }

    /** The latest toast's text, also when it shows a view of its own (utilcode's ToastUtils). */
    static String toast() {
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view is read through the first text under that view; null means no
        // toast has been shown.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent and asserts that its component is the given class.
     */
    static Intent next(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns the first fragment in content_frame that is not hidden, or null if there is none.
     */
    static Fragment shown(android.support.v4.app.FragmentActivity a) {
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content_frame && !f.isHidden()).findFirst().orElse(null);
    }

    /**
     * Builds the details screen's extras from a record's id. dbId is that id with a db- prefix,
     * image holds two comma-separated URLs, and data carries a stock object with dmsQty 3 and
     * shopQry "5". A record without an id throws NullPointerException.
     */
    static Bundle goods(JsonObject record) {
        Bundle b = new Bundle();
        b.putString("id", record.get("id").getAsString());
        b.putString("dbId", "db-" + record.get("id").getAsString());
        b.putString("image", "http://img/g1.jpg,http://img/g2.jpg");
        OperateGoodsObject stock = new OperateGoodsObject();
        stock.setDmsQty(3);
        stock.setShopQry("5");
        b.putSerializable("data", stock);
        return b;
    }

    static MallCategoryBrandListBean.ListBean brand(String json) {
        return new Gson().fromJson(json, MallCategoryBrandListBean.ListBean.class);
    }

    /**
     * Runs before each test: signs in with A001, resets the double-click timer, calls
     * DataSpecialistTest.clickable, and removes sticky EventBus events left by earlier tests.
     */
    @Before
    public void signIn() throws Exception {
        AppHost.signIn("A001");
        NoDoubleClickUtils.initLastClickTime();
        DataSpecialistTest.clickable();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void mainOpensOnTheMallTabAndSwitchesTabsByTapAndByEvent() throws Exception {
        PartsMallMainActivity screen = AppHost.open(PartsMallMainActivity.class, null);
        assertTrue(shown(screen) instanceof MallFragment);
        tapText(screen.findViewById(R.id.commonTabLayout), "查适配");
        assertTrue(shown(screen) instanceof HomeFragment);
        // Posting the string "2" on the default EventBus switches to the cart fragment and sets
        // isMallShowIndex to 2.
        EventBus.getDefault().post("2");
        AppHost.idle();
        assertTrue(shown(screen) instanceof ShoppingCartFragment);
        assertEquals(2, PartsMallMainActivity.isMallShowIndex);
    }

    @Test
    public void goodsDetailsShowTheGoodsWithStockAndPriceAndAddItToTheCart() throws Exception {
        JsonObject g = seed("mallGoodsController/queryPartsDetail", "name_cn", "刹车盘G3", "brand_name", "布雷博", "code", "BD-1",
                "factory_code", "09.A", "price", "268.00", "unit_name", "个", "is_add_car", "1", "parts_replace_num", "0");
        PartsMallGoodsDetailsActivity screen = AppHost.open(PartsMallGoodsDetailsActivity.class, goods(g));
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tv_title_goods).equals("刹车盘G3"), 8000));
        // The price field shows the seeded 268.00 after ¥ and a space. The stock line shows the
        // dmsQty of 3 that goods put in the extras.
        assertEquals("¥ 268.00", text(screen, R.id.tv_goods_details_retail_price));
        assertEquals("智能仓 3", text(screen, R.id.item_tv_goods_query_stock));
        // a part of the mall's own (catalog 前刹车片) is that part, beside the shop's
        PartsMallGoodsDetailsActivity mall = AppHost.open(PartsMallGoodsDetailsActivity.class, goods(json("id", "P1004")));
        assertTrue(AppHost.waitFor(() -> text(mall, R.id.tv_goods_details_brand_goods).equals("博世 前刹车片"), 8000));
        assertEquals("¥ 238.00", text(mall, R.id.tv_goods_details_retail_price));
        // Back on the first details screen, add opens a popup confirmed with 确定. The backend must
        // then hold a cart record for this goods id with qty 1.
        tap(screen, R.id.tv_goods_details_shopping_cart_add);
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        BackendServer backend = AppHost.backend();
        assertTrue(AppHost.waitFor(() -> backend.records("shoppingCart").stream().anyMatch(r ->
                r.get("goodsID").getAsString().equals(g.get("id").getAsString()) && r.get("qty").getAsString().equals("1")), 5000));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsNotOnSaleCannotBeAddedAndNoReplacementIsSaid() throws Exception {
        // is_add_car is "2" here, against the "1" of the goods that can be added in the other
        // tests. parts_replace_num "0" goes with the no-replacement toast checked below.
        JsonObject g = seed("mallGoodsController/queryPartsDetail", "name_cn", "下架件G3", "price", "10", "is_add_car", "2", "parts_replace_num", "0");
        PartsMallGoodsDetailsActivity screen = AppHost.open(PartsMallGoodsDetailsActivity.class, goods(g));
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tv_title_goods).equals("下架件G3"), 8000));
        tap(screen, R.id.tv_goods_details_shopping_cart_add);
        // This message is read through toast, which also handles a toast with a custom view; the
        // next one is read as plain toast text.
        assertEquals("商品未上架，无法加入购物车", toast());
        tap(screen, R.id.tv_goods_details_replace_count);
        assertEquals("无替换件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replaceListsTheReplacementPartsAndOpensOne() throws Exception {
        JsonObject r = seed("mallGoodsController/queryReplaceParts", "parts_id", "p-orig-G3", "name_cn", "替换刹车片G3", "brand_name", "菲罗多");
        Bundle extras = new Bundle();
        extras.putString("id", "p-orig-G3");
        PartsMallGoodsReplaceActivity screen = AppHost.open(PartsMallGoodsReplaceActivity.class, extras);
        View row = waitRow(screen.findViewById(R.id.recyclerView), "菲罗多 替换刹车片G3");
        row.findViewById(R.id.item_layout_goods_query_details_top).performClick();
        // The replacement row opens details with p-orig-G3, the id the replace screen was opened
        // with, not an id of the replacement record.
        assertEquals("p-orig-G3", next(screen, PartsMallGoodsDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void cartTotalsTheTickedValidGoodsAndCountsTheInvalidOnes() throws Exception {
        seed("shoppingCart/listCartPage", "GoodsID", "cg-G3-1", "Qty", "2", "status", "1", "price", "10.50", "name_cn", "机滤G3C", "brand_name", "曼");
        seed("shoppingCart/listCartPage", "GoodsID", "cg-G3-2", "Qty", "1", "status", "1", "price", "4", "name_cn", "空滤G3C", "brand_name", "曼");
        seed("shoppingCart/listCartPage", "GoodsID", "cg-G3-3", "Qty", "1", "status", "0", "price", "9", "name_cn", "失效件G3C", "brand_name", "曼");
        PartsMallShoppingCartActivity screen = AppHost.open(PartsMallShoppingCartActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView_goods);
        waitRow(list, "曼 机滤G3C").findViewById(R.id.layout_check_goods).performClick();
        row(list, "曼 空滤G3C").findViewById(R.id.layout_check_goods).performClick();
        // Only the two valid rows are ticked: 2 × 10.50 + 1 × 4 = 25.00, over 2 kinds and a
        // quantity of 3. The status 0 row is listed among invalid goods and stays out of the
        // totals.
        assertEquals("共选商品2种  总数量3", text(screen, R.id.tv_parts_mall_shopping_cart_type_count));
        assertEquals("¥ 25.00", text(screen, R.id.tv_parts_mall_shopping_cart_amount));
        assertTrue(row(screen.findViewById(R.id.recyclerView_goods_invalid), "曼 失效件G3C") != null);
        // The pattern accepts any count from 1 up, not just 1.
        assertTrue(text(screen, R.id.tv_parts_mall_shopping_cart_invalid_count).matches("失效商品 [1-9][0-9]* 件"));
    }

    @Test
    public void cartReloadKeepsOnlyTheTickedGoodsSelected() throws Exception {
        seed("shoppingCart/listCartPage", "GoodsID", "cg-R-1", "Qty", "1", "status", "1", "price", "4", "name_cn", "机滤RL", "brand_name", "曼");
        seed("shoppingCart/listCartPage", "GoodsID", "cg-R-2", "Qty", "1", "status", "1", "price", "4", "name_cn", "空滤RL", "brand_name", "曼");
        PartsMallShoppingCartActivity screen = AppHost.open(PartsMallShoppingCartActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView_goods);
        waitRow(list, "曼 机滤RL");
        // Ticks the first laid-out child, whichever of the two it is. Both cost 4 at quantity 1,
        // so the expected totals after the reload are the same either way.
        list.getChildAt(0).findViewById(R.id.layout_check_goods).performClick();
        // callFresh reloads the cart. The assertions need the tick to survive the reload and the
        // unticked row to stay unticked.
        screen.refreshLayout.callFresh();
        AppHost.idle();
        assertEquals("共选商品1种  总数量1", text(screen, R.id.tv_parts_mall_shopping_cart_type_count));
        assertEquals("¥ 4.00", text(screen, R.id.tv_parts_mall_shopping_cart_amount));
    }

    @Test
    public void categoryAllShowsTheChosenCategorysChildrenAndOpensTheQueryForOne() throws Exception {
        // The leaf's erp_cate_id array is what reaches the query screen, joined with a comma into
        // the bean id c-G3-1,c-G3-2.
        JsonObject leaf = json("name", "全合成G3", "erp_cate_id", array("c-G3-1", "c-G3-2"));
        seed("app/app-store/mall-cate", "name", "油品G3", "children", array(json("name", "机油G3", "children", array(leaf))));
        PartsMallCategoryAllActivity screen = AppHost.open(PartsMallCategoryAllActivity.class, null);
        waitRow(screen.findViewById(R.id.recyclerView_left), "油品G3").findViewById(R.id.layout_category_all_left).performClick();
        View section = waitRow(screen.findViewById(R.id.recyclerView_right), "机油G3");
        GridView grid = section.findViewById(R.id.grid_view);
        // performItemClick is given a freshly made view for position 0, so the first grid item is
        // clicked without laying out the grid.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = next(screen, PartsMallGoodsQueryActivity.class);
        assertEquals("category", next.getStringExtra("type"));
        assertEquals("c-G3-1,c-G3-2", ((MallCategoryBrandListBean.ListBean) next.getSerializableExtra("bean")).getId());
    }

    @Test
    public void goodsQueryListsTheCategorysGoodsAndOpensTheDetailsWithTheirStock() throws Exception {
        // dmsQty is seeded as the string "7" and arrives in the details extras as the int 7.
        JsonObject g = seed("intell/app-store/get-parts-list", "categoryId", "11", "name_cn", "防冻液G3", "brand_name", "壳牌", "dmsQty", "7");
        MallCategoryBrandListBean.ListBean category = new MallCategoryBrandListBean.ListBean();
        category.setId("11");
        category.setName_cn("冷却液G3");
        Bundle extras = new Bundle();
        extras.putSerializable("bean", category);
        extras.putString("type", "category");
        PartsMallGoodsQueryActivity screen = AppHost.open(PartsMallGoodsQueryActivity.class, extras);
        assertEquals("冷却液G3", text(screen, R.id.tv_goods_query_type));
        waitRow(screen.findViewById(R.id.recyclerView), "壳牌 防冻液G3").findViewById(R.id.item_layout_goods_query_details_top).performClick();
        Intent details = next(screen, PartsMallGoodsDetailsActivity.class);
        assertEquals(g.get("id").getAsString(), details.getStringExtra("id"));
        assertEquals(7, ((OperateGoodsObject) details.getSerializableExtra("data")).getDmsQty());
        // the mall's own part of the category: its stock at the shop, in the list and on its details
        View part = row(screen.findViewById(R.id.recyclerView), "曼牌 机油滤清器");
        assertEquals("商城 0", ((TextView) part.findViewById(R.id.item_tv_goods_query_retail_mall)).getText().toString());
        part.findViewById(R.id.item_layout_goods_query_details_top).performClick();
        // The details screen is opened with the extras that the query screen put in its intent.
        PartsMallGoodsDetailsActivity shown = AppHost.open(PartsMallGoodsDetailsActivity.class, next(screen, PartsMallGoodsDetailsActivity.class).getExtras());
        // Waits up to 8000 ms for the label to begin with 商城 before comparing the whole text.
        assertTrue(AppHost.waitFor(() -> text(shown, R.id.item_tv_goods_query_retail_mall).startsWith("商城 "), 8000));
        assertEquals("商城 0", text(shown, R.id.item_tv_goods_query_retail_mall));
    }

    @Test
    public void goodsListShowsTheCarsMatchingGoodsAndOpensOne() throws Exception {
        // Seeds a category tree, then goods keyed by groupId g-G3-list, the group id that the car
        // info below carries.
        seed("app-store/get-data-cate-tree", "name", "保养件G3", "code", "K-G3", "cate_ids", "c1", "second_ids", "s1",
                "children", array(json("name", "机油G3L", "code", "K-G3-1", "id", "s-G3-1")));
        JsonObject g = seed("mallGoodsController/queryPartsList", "groupId", "g-G3-list", "name_cn", "全合成机油G3L", "brand_name", "美孚G3L");
        EventCarInfoBean car = new EventCarInfoBean();
        car.setGroupId("g-G3-list");
        car.setContent("大众 速腾 2019款");
        Bundle extras = new Bundle();
        extras.putSerializable("carInfo", car);
        extras.putString("vin", "LFV3A23C0G3000009");
        PartsMallGoodsListActivity screen = AppHost.open(PartsMallGoodsListActivity.class, extras);
        assertEquals("大众 速腾 2019款", text(screen, R.id.tv_goods_list_car_model));
        // When a car is passed in, the car-model details link is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_goods_list_carModel_details).getVisibility());
        waitRow(screen.findViewById(R.id.recyclerView_goods), "美孚G3L 全合成机油G3L").findViewById(R.id.item_layout_parts_mall_details_top).performClick();
        assertEquals(g.get("id").getAsString(), next(screen, PartsMallGoodsDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void brandGoodsListsTheBrandsGoodsAndOpensItsIntroduction() throws Exception {
        // The brandId b-G3-m matches the id in the brand bean built below, which ties these goods
        // to that brand.
        seed("intell/app-store/get-parts-list", "brandId", "b-G3-m", "name_cn", "火花塞G3B", "brand_name", "电装G3");
        MallCategoryBrandListBean.ListBean brand = brand("{\"id\":\"b-G3-m\",\"name_cn\":\"电装G3\",\"app_content\":\"日本汽车零部件供应商\"}");
        Bundle extras = new Bundle();
        extras.putSerializable("bean", brand);
        MallGoodsBrandActivity screen = AppHost.open(MallGoodsBrandActivity.class, extras);
        assertEquals("电装G3", text(screen, R.id.tv_mall_brand_name));
        waitRow(screen.findViewById(R.id.recyclerView), "电装G3 火花塞G3B");
        tap(screen, R.id.layout_tv_mall_brand_info);
        assertEquals("电装G3", ((MallCategoryBrandListBean.ListBean) next(screen, MallGoodsBrandDetailsActivity.class).getSerializableExtra("bean")).getName_cn());
    }

    @Test
    public void brandDetailsIndentOnlyALongIntroduction() throws Exception {
        Bundle extras = new Bundle();
        // A long introduction is shown indented by two ideographic spaces (U+3000); the short one
        // below is shown as given.
        extras.putSerializable("bean", brand("{\"name_cn\":\"博世G3\",\"app_content\":\"博世集团是德国的工业企业之一，从事汽车与智能交通技术、工业技术、消费品和能源及建筑技术的产业。\"}"));
        MallGoodsBrandDetailsActivity screen = AppHost.open(MallGoodsBrandDetailsActivity.class, extras);
        assertEquals("博世G3", text(screen, R.id.tv_brand_name));
        assertTrue(text(screen, R.id.tv_brand_name_info).startsWith("\u3000\u3000博世集团"));
        // The same extras bundle is reused, and putSerializable replaces the bean before the
        // second screen opens.
        extras.putSerializable("bean", brand("{\"name_cn\":\"博世G3\",\"app_content\":\"短介绍\"}"));
        MallGoodsBrandDetailsActivity shortOne = AppHost.open(MallGoodsBrandDetailsActivity.class, extras);
        assertEquals("短介绍", text(shortOne, R.id.tv_brand_name_info));
    }

    @Test
    public void carModelDetailsShowTheModelNamedByItsLevelIds() throws Exception {
        // The nLevelIds extra L-G3-cmd matches the seeded id. The screen lists the record's fields
        // as rows, with fuelType shown in the 燃油类型 row.
        seed("vin/queryVinLiYangDetails", "id", "L-G3-cmd", "manufactor", "一汽丰田G3", "fuelType", "汽油");
        Bundle extras = new Bundle();
        extras.putString("nLevelIds", "L-G3-cmd");
        PartsMallCarModelDetailsActivity screen = AppHost.open(PartsMallCarModelDetailsActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitRow(list, "一汽丰田G3");
        assertTrue(AppHost.texts(row(list, "燃油类型")).contains("汽油"));
    }
}
