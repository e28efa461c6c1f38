/*
 * Robolectric tests for the car-model, parts and mall screens of the parts mall, run against an
 * in-process backend seeded per test. Most tests follow the same path. They seed records with
 * seed, json and array, open a screen through AppHost.open with a Bundle of extras, and locate and
 * click a list row with row or tapRow. They then read the Intent the screen started through next,
 * or the result it set. signIn runs before every test, so each screen starts signed in with the
 * click helpers reset.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.car_model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.data_specialist.DataSpecialistTest;
import com.evsavel.partshelper.activitys.parts_mall.home.error.ErrorRecoveryActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.fragments.parts_mall.car_model.PartsMallCarBrandFragment;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import me.yokeyword.indexablerv.IndexableLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallCarModelTest {

    /** Keeps a record of the server's own data under the path; values are strings or JSON. */
    static JsonObject seed(String path, Object... kv) throws Exception {
        // The returned record is what later tests read "id" from, so an id the backend assigned
        // can be matched against what a screen passes on.
        return AppHost.backend().seed(path, json(kv));
    }

    /**
     * Builds an object from alternating key/value arguments. A JsonElement value is nested as it
     * is, and any other value is stored through String.valueOf, so json("n", 3) gives {"n":"3"}.
     * Keys must be Strings or the cast throws, and an odd argument count throws at kv[i + 1].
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
     * Wraps the given objects in a JsonArray in argument order, for nested list fields such as the
     * brand list or extendDatas.
     */
    static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /**
     * Forces a measure and layout of 480 by 20000 pixels so the RecyclerView binds children
     * without a real window. It then scans only its direct children for one whose texts contain
     * the given text. Returns null when no bound child matches, including rows that would lie
     * beyond the 20000-pixel height.
     */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the row showing the text and taps it. */
    static void tapRow(RecyclerView list, String text) {
        // Polls for up to 8000 ms because rows appear only after the screen's request completes.
        // The text is the assertion message, so a failure names the missing row.
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        // The row is looked up again rather than reused, since each row call lays the list out
        // anew. idle then runs the work the click posted before the test reads the started Intent.
        row(list, text).performClick();
        AppHost.idle();
    }

    /**
     * The click goes to the parent view of the MyTitleBar's right image. The id names the title
     * bar, which differs between screens (title_bar here, titleBar on the brand picker).
     */
    static void tapTitleRight(Activity a, int id) {
        ((View) ((MyTitleBar) a.findViewById(id)).getRightImage().getParent()).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started Intent from the activity's shadow, so each call consumes one start. It
     * fails if the component class differs, and throws a NullPointerException if nothing was
     * started.
     */
    static Intent next(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Bundle shared by the parts-type, parts-list and gearbox tests. carModelContent is a JSON
     * string with a chassis_num of B17 and no engine field, and CarModelList holds two display
     * lines.
     */
    static Bundle carModel(String groupId) {
        Bundle b = new Bundle();
        b.putString("groupId", groupId);
        b.putString("carModelContent", "{\"manufactor\":\"东风日产G3\",\"car_model\":\"轩逸G3\",\"production_year\":\"2016\",\"discontinuation_year\":\"2020\",\"chassis_num\":\"B17\",\"gears_num\":\"5\"}");
        b.putStringArrayList("CarModelList", new ArrayList<>(Arrays.asList("东风日产G3 轩逸G3(2016-2020)", "2018款 1.6L")));
        return b;
    }

    /**
     * Runs before each test. DataSpecialistTest.clickable() is shared with another test class.
     */
    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        NoDoubleClickUtils.initLastClickTime();
        DataSpecialistTest.clickable();
    }

    @Test
    public void brandListOpensTheSeriesWithBrandAndLogo() throws Exception {
        // The brand list is seeded grouped under an initial letter, with the brands as a nested
        // array carrying name and logo.
        seed("carInfoMarketing/queryAllCarBrandsListMarketing", "首字母", "W", "品牌列表", array(json("brand", "五菱G3", "logo", "http://logo/wl.png")));
        Bundle extras = new Bundle();
        extras.putString("modelType", "mall");
        // modelType "mall" goes in here and is expected to be passed unchanged to the series
        // screen.
        CarModelActivity screen = AppHost.open(CarModelActivity.class, extras);
        // Brand rows live inside the IndexableLayout's own RecyclerView, not a top-level list.
        tapRow(((IndexableLayout) screen.findViewById(R.id.index_ableLayout)).getRecyclerView(), "五菱G3");
        Intent next = next(screen, CarSeriesQueryActivity.class);
        assertEquals("五菱G3", next.getStringExtra("carBrand"));
        assertEquals("http://logo/wl.png", next.getStringExtra("carLogo"));
        assertEquals("mall", next.getStringExtra("modelType"));
    }

    @Test
    public void brandListTakesAHandTypedModelAsItsResult() throws Exception {
        // Opened without extras, so no modelType is set for this path.
        CarModelActivity screen = AppHost.open(CarModelActivity.class, null);
        tapTitleRight(screen, R.id.title_bar);
        // The title-bar tap is expected to show a dialog, and the latest dialog shown is taken as
        // that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_car_model_message)).setText("宏光MINI G3");
        dialog.findViewById(R.id.btn_update).performClick();
        // A result code of 200 is expected here rather than Activity.RESULT_OK, with the typed
        // text in "carModel".
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("宏光MINI G3", shadowOf(screen).getResultIntent().getStringExtra("carModel"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void seriesQueryOpensTheGroupWithTheFactoryAndNoSeriesPicked() throws Exception {
        // Series, model and factory lists are seeded for the same brand, and the test taps the
        // model row rather than the series row.
        seed("carInfoMarketing/queryCarSeriesMarketing", "brand", "红旗G3", "carSeries", "H系列G3");
        seed("carInfoMarketing/queryCarModelMarketing", "brand", "红旗G3", "carModel", "H5G3");
        seed("carInfoMarketing/queryCarFactoryListMarketing", "brand", "红旗G3", "manufactor", "一汽红旗G3");
        Bundle extras = new Bundle();
        extras.putString("carBrand", "红旗G3");
        extras.putString("carLogo", "http://logo/hq.png");
        CarSeriesQueryActivity screen = AppHost.open(CarSeriesQueryActivity.class, extras);
        tapRow(screen.findViewById(R.id.recyclerView), "H5G3");
        Intent next = next(screen, CarModelGroupQueryActivity.class);
        assertEquals("一汽红旗G3", next.getStringExtra("CarFactory"));
        assertEquals("H5G3", next.getStringExtra("CarCarModel"));
        // After a model row is tapped, CarSeries is expected to be an empty string, not null.
        assertEquals("", next.getStringExtra("CarSeries"));
        assertEquals("http://logo/hq.png", next.getStringExtra("CarLogo"));
    }

    @Test
    public void modelGroupOpensTheGoodsListForTheChosenModel() throws Exception {
        // The group record carries years and a sales name, which make up the content string
        // checked below.
        JsonObject model = seed("carInfoMarketing/queryCarModeGroupListMarketing", "brand", "荣威G3", "manufactor", "上汽G3", "carModel", "RX5G3",
                "modelYear", "2021", "salesName", "旗舰版", "productionYear", "2020", "discontinuationYear", "2023");
        Bundle extras = new Bundle();
        extras.putString("CarBrand", "荣威G3");
        extras.putString("CarFactory", "上汽G3");
        extras.putString("CarCarModel", "RX5G3");
        extras.putString("CarSeries", "");
        CarModelGroupQueryActivity screen = AppHost.open(CarModelGroupQueryActivity.class, extras);
        tapRow(screen.findViewById(R.id.recyclerView), "旗舰版");
        EventCarInfoBean car = (EventCarInfoBean) next(screen, PartsMallGoodsListActivity.class).getSerializableExtra("carInfo");
        // Built by concatenation with no separators: manufactor "上汽G3" + carModel "RX5G3" +
        // modelYear "2021" + "款" + salesName "旗舰版" + "(" + "2020" + "-" + "2023" + ")".
        assertEquals("上汽G3RX5G32021款旗舰版(2020-2023)", car.getContent());
        // The group id must be the id the backend assigned to the seeded record.
        assertEquals(model.get("id").getAsString(), car.getGroupId());
    }

    @Test
    public void vagueQueryListsModelsAndOpensTheChosenOne() throws Exception {
        JsonObject model = seed("carInfo/queryCarModelListVague", "manufactor", "长安G3", "carModel", "CS75G3", "productionYear", "2019", "discontinuationYear", "2024");
        CarModelListVagueQueryActivity screen = AppHost.open(CarModelListVagueQueryActivity.class, null);
        // The row shows manufactor and model separated by two spaces. The CarModelList entry
        // checked below uses one space and appends the years.
        tapRow(screen.findViewById(R.id.recyclerView), "长安G3  CS75G3");
        Intent next = next(screen, CarModelPartsTypeActivity.class);
        assertEquals(model.get("id").getAsString(), next.getStringExtra("groupId"));
        assertEquals("长安G3 CS75G3(2019-2024)", next.getStringArrayListExtra("CarModelList").get(0));
    }

    @Test
    public void partsTypeShowsTheModelAndOpensTheGearbox() throws Exception {
        // Opens with the shared car-model bundle.
        CarModelPartsTypeActivity screen = AppHost.open(CarModelPartsTypeActivity.class, carModel("g-mpt"));
        // The chassis number is read from carModelContent, which has no engine field, and the
        // engine-number view is expected to be hidden.
        assertEquals("B17", text(screen, R.id.tv_parts_type_carChassisNumber));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_parts_type_carEngineNumber).getVisibility());
        // Tapping the first option is expected to open the gearbox screen with the groupId
        // forwarded.
        screen.findViewById(R.id.linear_parts_type_01).performClick();
        assertEquals("g-mpt", next(screen, PartsTypeGearboxActivity.class).getStringExtra("groupId"));
    }

    @Test
    public void partsListShowsTheGroupsPartsAndReportsAMismatch() throws Exception {
        // A first-level category, a second-level category whose code starts with the first's
        // tieCode, and a part under groupId g-mpl are seeded.
        seed("parts/queryOneCategory", "name", "制动G3", "tieCode", "T-M");
        seed("parts/queryTwoCategory", "name", "刹车片G3", "categoryCode", "T-M-1");
        seed("parts/queryPartsList", "groupId", "g-mpl", "name", "前刹车片G3", "brand", "博世", "factoryNumber", "0986");
        PartsListQueryActivity screen = AppHost.open(PartsListQueryActivity.class, carModel("g-mpl"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Part rows are labelled "[brand]name".
        assertTrue(AppHost.waitFor(() -> row(list, "[博世]前刹车片G3") != null, 8000));
        // The error link inside the row is tapped, not the row itself.
        row(list, "[博世]前刹车片G3").findViewById(R.id.tv_parts_item_error).performClick();
        Intent next = next(screen, ErrorRecoveryActivity.class);
        assertEquals("匹配关系纠错", next.getStringExtra("errorType"));
        // goodsName joins name, brand and factoryNumber with hyphens.
        assertEquals("前刹车片G3-博世-0986", next.getStringExtra("goodsName"));
        assertEquals("g-mpl", next.getStringExtra("carmodelGroupId"));
    }

    @Test
    public void gearboxShowsPlaceholdersForMissingFieldsAndListsBrandedParts() throws Exception {
        // The seeded gearbox record has a name and a nested part list, but no model or gravity
        // fields.
        seed("parts/queryGearBox", "name", "齿轮油G3", "list", array(json("brand", "嘉实多", "name", "齿轮油", "id", "p-m1")));
        PartsTypeGearboxActivity screen = AppHost.open(PartsTypeGearboxActivity.class, carModel("g-mgb"));
        assertTrue(AppHost.waitFor(() -> row(screen.findViewById(R.id.recyclerView), "齿轮油G3") != null, 8000));
        // The missing fields are expected to show the "暂无" placeholder, with a "重力：" label prefix
        // on the gravity value.
        assertEquals("暂无", text(screen, R.id.tv_gearbox_model));
        assertEquals("重力：暂无", text(screen, R.id.tv_gearbox_gravity));
    }

    @Test
    public void brandPickerWithNothingPickedReturnsEmptyStrings() throws Exception {
        seed("parts/queryPartsBrand", "groupId", "g-mbr", "brand", "法雷奥G3", "brandid", "b-m1");
        Bundle extras = new Bundle();
        extras.putString("groupId", "g-mbr");
        extras.putString("componentCode", "C-mbr");
        // An empty brandId means nothing is preselected when the picker opens.
        extras.putString("brandId", "");
        PartsBrandActivity screen = AppHost.open(PartsBrandActivity.class, extras);
        // The wait's result is not asserted, so the test goes on even if the brand never appears.
        AppHost.waitFor(() -> AppHost.texts(screen.getWindow().getDecorView()).contains("法雷奥G3"), 8000);
        tapTitleRight(screen, R.id.titleBar);
        // The brand picker is expected to return Activity.RESULT_OK, unlike the 200 returned by
        // the hand-typed model dialog.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("brand"));
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("brandId"));
    }

    @Test
    public void partsDetailsShowsThePartLeavingOutTheDNumber() throws Exception {
        // extendDatas is a key/value array. Its "D号" entry is expected to be left out of the
        // basic-info list, while the material entry is expected to be shown.
        JsonObject part = seed("parts/queryPartsList", "name", "空滤G3", "brand", "马勒", "categoryName", "滤清器",
                "extendDatas", array(json("key", "D号", "value", "D-1"), json("key", "材质", "value", "无纺布G3")));
        Bundle extras = new Bundle();
        extras.putString("partsId", part.get("id").getAsString());
        extras.putString("partsName", "空滤G3");
        PartsDetailsActivity screen = AppHost.open(PartsDetailsActivity.class, extras);
        // Waits until the header shows "[brand]name", which means the details request has been
        // answered.
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tv_details_brand_name).equals("[马勒]空滤G3"), 8000));
        RecyclerView info = screen.findViewById(R.id.recyclerView_basicInfo);
        assertTrue(row(info, "无纺布G3") != null);
        assertNull(row(info, "D-1"));
    }

    @Test
    public void goodsCloudDetailsShowsThePart() throws Exception {
        JsonObject part = seed("parts/queryPartsList", "name", "雨刮G3", "brand", "法雷奥", "factoryNumber", "VF-1");
        Bundle extras = new Bundle();
        extras.putString("partsId", part.get("id").getAsString());
        extras.putString("partsName", "雨刮G3");
        GoodsCloudDetailsActivity screen = AppHost.open(GoodsCloudDetailsActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tv_goods_cloud_brand_name).equals("[法雷奥]雨刮G3"), 8000));
        // The factory number is expected to be shown after the "出厂编码：" label.
        assertEquals("出厂编码：VF-1", text(screen, R.id.tv_goods_cloud_code));
    }

    @Test
    public void bigPictureShowsThePassedImageListFromItsPosition() throws Exception {
        Bundle extras = new Bundle();
        extras.putStringArrayList("imageList", new ArrayList<>(Arrays.asList("http://img/1.jpg", "http://img/2.jpg")));
        // A position of 1 selects the second image, since pager items count from zero.
        extras.putInt("position", 1);
        SlidingBigPictureActivity screen = AppHost.open(SlidingBigPictureActivity.class, extras);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void brandAndHistoryShowsTheBrandPickerFirst() throws Exception {
        PartsMallCarBrandAndQueryHistoryActivity screen = AppHost.open(PartsMallCarBrandAndQueryHistoryActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals("选择车型", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("查询历史", pager.getAdapter().getPageTitle(1).toString());
        // The first page counts as shown when a PartsMallCarBrandFragment is among the resumed
        // fragments.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PartsMallCarBrandFragment && f.isResumed()));
        // The back button in the custom header is expected to finish the screen.
        screen.findViewById(R.id.layout_left_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void displacementListsTheSeriesDisplacementsAndOpensTheModels() throws Exception {
        // A single package record supplies the displacement listed for the brand, factory and
        // series.
        seed("carInfoMarketing/queryCarModelGroupPackage", "brand", "哈弗G3", "manufactor", "长城G3", "carSeries", "H9G3", "displacement", "2.0T");
        Bundle extras = new Bundle();
        extras.putString("carBrand", "哈弗G3");
        // The factory extra is keyed "carFactor" on this path, not "CarFactory" as on the group
        // screens.
        extras.putString("carFactor", "长城G3");
        extras.putString("carSeries", "H9G3");
        PartsMallCarDisplacementActivity screen = AppHost.open(PartsMallCarDisplacementActivity.class, extras);
        // The header joins brand and series with a single space.
        assertEquals("哈弗G3 H9G3", text(screen, R.id.tv_car_brand));
        tapRow(screen.findViewById(R.id.recyclerView), "2.0T");
        Intent next = next(screen, PartsMallCarModelActivity.class);
        assertEquals("2.0T", next.getStringExtra("carDisplacement"));
        assertEquals("长城G3", next.getStringExtra("carFactor"));
    }

    @Test
    public void carModelRecordsTheChoiceAndOpensItsGoodsList() throws Exception {
        // The record carries the row title, a content value and a nested carModelInfo whose
        // nLevelID is expected to be forwarded.
        seed("carInfoMarketing/queryCarModelGroupPackage", "brand", "坦克G3", "manufactor", "长城G3", "carSeries", "300G3", "displacement", "2.0T",
                "title", "2022款 越野版G3", "value", "坦克300 2.0T 越野版", "carModelInfo", json("carModel", "坦克300", "nLevelID", "L-300"));
        Bundle extras = new Bundle();
        extras.putString("carBrand", "坦克G3");
        extras.putString("carFactor", "长城G3");
        extras.putString("carSeries", "300G3");
        extras.putString("carDisplacement", "2.0T");
        PartsMallCarModelActivity screen = AppHost.open(PartsMallCarModelActivity.class, extras);
        tapRow(screen.findViewById(R.id.recyclerView), "2022款 越野版G3");
        BackendServer backend = AppHost.backend();
        // The next screen starts only after the tap's follow-up work completes.
        // peekNextStartedActivity waits without consuming the Intent, so next can still read it.
        assertTrue(AppHost.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000));
        EventCarInfoBean car = (EventCarInfoBean) next(screen, PartsMallGoodsListActivity.class).getSerializableExtra("carInfo");
        assertEquals("坦克300 2.0T 越野版", car.getContent());
        assertEquals("L-300", car.getLevelID());
        // A "vin" record with the tapped title and the level id is expected to be written, as the
        // query-history entry for this choice.
        assertTrue(backend.records("vin").stream().anyMatch(r -> r.has("title") && r.get("title").getAsString().equals("2022款 越野版G3")
                && r.get("nLevelIDs").getAsString().equals("L-300")));
    }
}
