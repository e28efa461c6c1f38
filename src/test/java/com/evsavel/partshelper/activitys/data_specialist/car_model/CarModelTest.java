/*
 * Robolectric tests that drive the car-model and parts screens against the backend stub reached
 * through AppHost. Each test seeds records under a server path with seed, opens one activity with
 * extras, waits for rows that load asynchronously, then taps one. It then checks the Intent the
 * screen starts next, the text it shows, or both. Sign-in runs before every test. The row helpers
 * force a 480 by 20000 layout on each lookup, so rows far below a normal screen height are created
 * as child views and can be found by their text.
 */
package com.evsavel.partshelper.activitys.data_specialist.car_model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import me.yokeyword.indexablerv.IndexableLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarModelTest {

    /** Keeps a record of the server's own data under the path; values are strings or JSON. */
    static JsonObject seed(String path, Object... kv) throws Exception {
        // Reads kv as alternating key and value. A JsonElement value is added as-is, so nested
        // arrays survive. Any other value goes through String.valueOf, so a number is stored as a
        // string. An odd-length kv throws on kv[i + 1]. Tests read "id" from the returned object
        // to match later extras against the record.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return AppHost.backend().seed(path, o);
    }

    /**
     * Wraps the given objects in a JsonArray in argument order, for nested list fields such as the
     * brand list.
     */
    static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Lays the list out tall, waits for a row showing the text and taps it. */
    static void tapRow(RecyclerView list, String text) {
        // waitFor polls for up to 8000 ms and only returns a boolean, so the row is looked up
        // again before the click. The text doubles as the failure message, so a timeout names the
        // missing row.
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        row(list, text).performClick();
    }

    static View row(RecyclerView list, String text) {
        // Measuring with EXACTLY specs and calling layout is what makes getChildCount reflect the
        // adapter's rows. Doing it on every call picks up data that arrived after an earlier poll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child whose AppHost.texts contains the text is returned. A null result is
            // what the waitFor loops keep polling on.
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the title bar's right part. */
    static void tapTitleRight(Activity a) {
        ((View) ((MyTitleBar) a.findViewById(R.id.titleBar)).getRightImage().getParent()).performClick();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the extras the parts screens receive for a chosen model: the group id, the model's
     * fields as JSON, and CarModelList, whose first entry is used as a title line. Example:
     * partsTypeShows… expects the JSON fields rebuilt as "一汽G3 速腾G3 (2012-2018)". partsListShows…
     * instead expects the first list entry verbatim, with no space before the bracket.
     */
    static Bundle carModel(String groupId) {
        Bundle b = new Bundle();
        b.putString("groupId", groupId);
        b.putString("carModelContent", "{\"manufactor\":\"一汽G3\",\"brand\":\"大众G3\",\"car_model\":\"速腾G3\",\"production_year\":\"2012\",\"discontinuation_year\":\"2018\",\"max_power\":\"96\",\"gears_num\":\"6\"}");
        b.putStringArrayList("CarModelList", new ArrayList<>(Arrays.asList("一汽G3 速腾G3(2012-2018)", "2015款 1.6L")));
        return b;
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen opens as a signed-in user.
        AppHost.signIn();
    }

    @Test
    public void brandListShowsTheServersBrandsAndOpensItsSeries() throws Exception {
        // One initial-letter group, Q, holding one brand with an empty logo.
        seed("carInfo/queryCarBrandList", "首字母", "Q", "品牌列表", array(json("brand", "奇瑞G3", "logo", "")));
        CarModelActivity screen = AppHost.open(CarModelActivity.class, null);
        // IndexableLayout wraps its own RecyclerView; rows are looked up in that inner list.
        tapRow(((IndexableLayout) screen.findViewById(R.id.index_ableLayout)).getRecyclerView(), "奇瑞G3");
        // Robolectric's shadow records the Intent instead of launching the screen. The tap must
        // start the series query and pass the brand name on.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarSeriesQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("奇瑞G3", next.getStringExtra("brand"));
    }

    /**
     * String-only counterpart of seed's pairs, used for items nested inside an array.
     */
    static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    @Test
    public void seriesQueryShowsTheFirstFactorysModelsAndOpensTheGroup() throws Exception {
        // All three records share the brand. The screen is expected to show the factory's
        // manufactor and pass it on with the tapped series' carModel.
        seed("carInfo/queryCarSeriesList", "brand", "长城G3", "carModel", "哈弗H6G3");
        seed("carInfo/queryCarFactoryList", "brand", "长城G3", "manufactor", "长城汽车G3");
        seed("carInfo/queryCarSeries", "brand", "长城G3", "carSeries", "哈弗G3");
        Bundle extras = new Bundle();
        extras.putString("brand", "长城G3");
        CarSeriesQueryActivity screen = AppHost.open(CarSeriesQueryActivity.class, extras);
        tapRow(screen.findViewById(R.id.recyclerView), "哈弗H6G3");
        assertEquals("长城汽车G3", text(screen, R.id.tv_carModel_factor));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarModelGroupQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("长城汽车G3", next.getStringExtra("CarFactory"));
        assertEquals("哈弗H6G3", next.getStringExtra("CarSeries"));
    }

    @Test
    public void modelGroupListsTheSeriesModelsAndPassesTheChosenModelOn() throws Exception {
        // The expected list title is built as manufactor, space, carModel, then
        // "(productionYear-discontinuationYear)": "吉利汽车G3 博越G3(2016-2020)". The modelYear 2018
        // does not appear in it. maxPower reappears under the snake_case key max_power.
        seed("carInfo/queryCarModelList", "brand", "吉利G3", "manufactor", "吉利汽车G3", "carModel", "博越G3",
                "productionYear", "2016", "discontinuationYear", "2020", "modelYear", "2018", "maxPower", "130");
        Bundle extras = new Bundle();
        extras.putString("CarBrand", "吉利G3");
        extras.putString("CarFactory", "吉利汽车G3");
        extras.putString("CarSeries", "博越G3");
        CarModelGroupQueryActivity screen = AppHost.open(CarModelGroupQueryActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits on the adapter's item count instead of a row's text. It then lays the list out and
        // clicks the first child.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 8000);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarModelPartsTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("吉利汽车G3 博越G3(2016-2020)", next.getStringArrayListExtra("CarModelList").get(0));
        assertTrue(next.getStringExtra("carModelContent").contains("\"max_power\":\"130\""));
    }

    @Test
    public void vagueQueryListsModelsWithTheirCountAndOpensTheChosenOne() throws Exception {
        JsonObject model = seed("carInfo/queryCarModelListVague", "manufactor", "比亚迪G3", "carModel", "唐DM-G3", "productionYear", "2018", "discontinuationYear", "2022");
        CarModelListVagueQueryActivity screen = AppHost.open(CarModelListVagueQueryActivity.class, null);
        // The row shows manufactor and carModel joined by two spaces.
        tapRow(screen.findViewById(R.id.recyclerView), "比亚迪G3  唐DM-G3");
        // The counter must read "当前共N条" with N a positive integer that has no leading zero.
        assertTrue(text(screen, R.id.tv_Count).matches("当前共[1-9][0-9]*条"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarModelPartsTypeActivity.class.getName(), next.getComponent().getClassName());
        // The chosen model's record id travels on as groupId.
        assertEquals(model.get("id").getAsString(), next.getStringExtra("groupId"));
    }

    @Test
    public void partsTypeShowsTheModelAndOpensItsPartsList() throws Exception {
        CarModelPartsTypeActivity screen = AppHost.open(CarModelPartsTypeActivity.class, carModel("g-pt"));
        assertEquals("一汽G3 速腾G3 (2012-2018)", text(screen, R.id.tv_carModel_name));
        // gears_num "6" from carModelContent is rendered as "模拟6档".
        assertEquals("模拟6档", text(screen, R.id.tv_parts_type_carGearNumber));
        // The JSON carries no chassis field, and the chassis label is expected to be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_parts_type_carChassisNumber).getVisibility());
        // This tile opens the parts list and passes the groupId from the extras through unchanged.
        screen.findViewById(R.id.linear_parts_type_02).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartsListQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g-pt", next.getStringExtra("groupId"));
    }

    @Test
    public void partsListShowsTheGroupsPartsOfTheFirstCategoryAndOpensOne() throws Exception {
        // The first category's tieCode "T-G3" prefixes the second category's code "T-G3-01".
        seed("parts/queryOneCategory", "name", "保养G3", "tieCode", "T-G3");
        seed("parts/queryTwoCategory", "name", "机滤G3", "categoryCode", "T-G3-01");
        // Only this record carries the groupId passed in below. Its row text is "[brand]name".
        JsonObject part = seed("parts/queryPartsList", "groupId", "g-pl", "name", "机油滤清器G3", "brand", "曼牌");
        PartsListQueryActivity screen = AppHost.open(PartsListQueryActivity.class, carModel("g-pl"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> row(list, "[曼牌]机油滤清器G3") != null, 8000));
        // The click goes to the row's linear_left view, not the row itself.
        row(list, "[曼牌]机油滤清器G3").findViewById(R.id.linear_left).performClick();
        assertEquals("一汽G3 速腾G3(2012-2018)", text(screen, R.id.tv_partsList_title));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(part.get("id").getAsString(), next.getStringExtra("partsId"));
    }

    @Test
    public void gearboxListsOnlyPartsWhoseFirstEntryHasABrand() throws Exception {
        // Both records list one entry. Only the first entry's brand is non-empty ("美孚" against
        // "").
        seed("parts/queryGearBox", "name", "变速箱油G3", "list", array(json("brand", "美孚", "name", "ATF", "id", "p1")));
        seed("parts/queryGearBox", "name", "滤网G3", "list", array(json("brand", "", "name", "滤网", "id", "p2")));
        PartsTypeGearboxActivity screen = AppHost.open(PartsTypeGearboxActivity.class, carModel("g-gb"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> row(list, "变速箱油G3") != null, 8000));
        // Checked only after the branded row has appeared, so the list has loaded when the
        // unbranded one is found missing.
        assertEquals(null, row(list, "滤网G3"));
    }

    @Test
    public void brandPickerPreselectsThePassedIdsAndReturnsTheSelection() throws Exception {
        seed("parts/queryPartsBrand", "groupId", "g-br", "brand", "博世G3", "brandid", "b-g3-1");
        seed("parts/queryPartsBrand", "groupId", "g-br", "brand", "马勒G3", "brandid", "b-g3-2");
        Bundle extras = new Bundle();
        extras.putString("groupId", "g-br");
        extras.putString("componentCode", "C-br");
        // Preselects the second brand by id. Confirming without touching the list must return
        // exactly that brand's name and id.
        extras.putString("brandId", "b-g3-2");
        PartsBrandActivity screen = AppHost.open(PartsBrandActivity.class, extras);
        // The result of this wait is not asserted; it searches the texts of the whole window.
        AppHost.waitFor(() -> AppHost.texts(screen.getWindow().getDecorView()).contains("马勒G3"), 8000);
        tapTitleRight(screen);
        // The title bar's right action confirms the selection with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("马勒G3", shadowOf(screen).getResultIntent().getStringExtra("brand"));
        assertEquals("b-g3-2", shadowOf(screen).getResultIntent().getStringExtra("brandId"));
    }

    @Test
    public void partsDetailsShowsThePartAndReportsAnErrorOnIt() throws Exception {
        JsonObject part = seed("parts/queryPartsList", "name", "刹车片G3", "brand", "布雷博", "factoryNumber", "F-88", "categoryName", "制动");
        Bundle extras = new Bundle();
        extras.putString("partsId", part.get("id").getAsString());
        extras.putString("partsName", "刹车片G3");
        PartsDetailsActivity screen = AppHost.open(PartsDetailsActivity.class, extras);
        // The heading is "[brand]name": "[布雷博]刹车片G3".
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tv_details_brand_name).equals("[布雷博]刹车片G3"), 8000));
        tapTitleRight(screen);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ErrorRecoveryActivity.class.getName(), next.getComponent().getClassName());
        // goodsName is name, brand and factoryNumber joined by hyphens: "刹车片G3-布雷博-F-88".
        assertEquals("刹车片G3-布雷博-F-88", next.getStringExtra("goodsName"));
        assertEquals("制动", next.getStringExtra("categoryName"));
    }

    @Test
    public void goodsCloudDetailsShowsThePartFromTheGearboxList() throws Exception {
        JsonObject part = seed("parts/queryPartsList", "name", "火花塞G3", "brand", "NGK", "specificationModel", "BKR6E");
        Bundle extras = new Bundle();
        extras.putString("partsId", part.get("id").getAsString());
        extras.putString("partsName", "火花塞G3");
        GoodsCloudDetailsActivity screen = AppHost.open(GoodsCloudDetailsActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tv_goods_cloud_brand_name).equals("[NGK]火花塞G3"), 8000));
        // specificationModel is shown after the fixed prefix "规格型号：".
        assertEquals("规格型号：BKR6E", text(screen, R.id.tv_goods_cloud_model));
    }

    @Test
    public void bigPictureOpensAtThePassedPositionOfTheCommaSeparatedImages() throws Exception {
        Bundle extras = new Bundle();
        // Three comma-separated URLs should give three pager pages.
        extras.putString("images", "http://img/a.jpg,http://img/b.jpg,http://img/c.jpg");
        extras.putInt("position", 2);
        SlidingBigPictureActivity screen = AppHost.open(SlidingBigPictureActivity.class, extras);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // position 2 is zero-based, so the pager opens on the third and last image.
        assertEquals(2, pager.getCurrentItem());
    }
}
