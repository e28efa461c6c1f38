/*
 * Drives the car brand-and-history screen under Robolectric against the test backend held by
 * AppHost, tapping list rows by their visible text and checking the Intent the screen starts next.
 * row lays a RecyclerView out at a fixed size so its rows become children, tapRow waits for a
 * matching row and clicks it, and page switches the ViewPager and returns that page's fragment.
 * The brand test seeds a brand group and a series entry under one path, then follows brand row to
 * series popup to the displacement screen. The history test stores a query record through the
 * app's API service and reopens it from the history tab.
 */
package com.evsavel.partshelper.fragments.parts_mall.car_model;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.home.car_model.PartsMallCarBrandAndQueryHistoryActivity;
import com.evsavel.partshelper.activitys.parts_mall.home.car_model.PartsMallCarDisplacementActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarPickerTest {

    /**
     * Measuring and laying out at 480 by 20000 pixels with EXACTLY specs makes the list bind and
     * attach rows even though no real window exists, and the tall height leaves room for many
     * rows; returns the first child whose texts from AppHost.texts contain the text, or null when
     * none do.
     */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static void tapRow(RecyclerView list, String text) {
        // Polls for up to 8000 ms because rows appear only after the backend reply arrives; the
        // text is the assertion message, so a failure names the missing row.
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        // The row is looked up again because the wait yields only a boolean, not the view.
        row(list, text).performClick();
        // Idling runs the work the click posted, such as a popup or a started activity, before the
        // caller inspects it.
        AppHost.idle();
    }

    /**
     * Selecting the item makes the pager create that page's fragment, and idling lets it attach;
     * the first attached fragment of the type is cast and returned, and get() throws
     * NoSuchElementException when there is none.
     */
    static <T extends Fragment> T page(PartsMallCarBrandAndQueryHistoryActivity screen, int index, Class<T> type) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index);
        AppHost.idle();
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen opens for a signed-in user.
        AppHost.signIn();
    }

    @Test
    public void brandPickerShowsTheBrandsAndItsSeriesPopupOpensTheDisplacements() throws Exception {
        JsonObject entry = new JsonObject();
        entry.addProperty("brand", "北汽G3");
        JsonArray brands = new JsonArray();
        brands.add(entry);
        JsonObject group = new JsonObject();
        group.addProperty("首字母", "B");
        group.add("品牌列表", brands);
        // The group carries its letter under 首字母 and its brands under 品牌列表, with one brand whose
        // name the test later taps.
        AppHost.backend().seed("carInfoMarketing/queryCarModelGroupPackage", group);
        JsonObject series = new JsonObject();
        series.addProperty("brand", "北汽G3");
        series.addProperty("manufactor", "北京汽车G3");
        JsonArray names = new JsonArray();
        names.add("BJ40G3");
        series.add("carSeries", names);
        // The series entry goes under the same path as the brand group and names the same brand,
        // so the popup that tapping the brand opens lists BJ40G3.
        AppHost.backend().seed("carInfoMarketing/queryCarModelGroupPackage", series);
        PartsMallCarBrandAndQueryHistoryActivity screen = AppHost.open(PartsMallCarBrandAndQueryHistoryActivity.class, null);
        PartsMallCarBrandFragment brand = page(screen, 0, PartsMallCarBrandFragment.class);
        tapRow(((IndexableLayout) brand.getView().findViewById(R.id.index_ableLayout)).getRecyclerView(), "北汽G3");
        // Tapping the brand opens a popup window; its list of series is read from the latest popup
        // the application showed.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(popup.findViewById(R.id.recyclerView), "BJ40G3");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartsMallCarDisplacementActivity.class.getName(), next.getComponent().getClassName());
        // Factory, series and brand extras all come from the seeded series entry, so a change to
        // any extra key breaks these checks.
        assertEquals("北京汽车G3", next.getStringExtra("carFactor"));
        assertEquals("BJ40G3", next.getStringExtra("carSeries"));
        assertEquals("北汽G3", next.getStringExtra("carBrand"));
    }

    @Test
    public void historyListsTheChosenModelsAndReopensTheGoodsList() throws Exception {
        Map<String, Object> record = new HashMap<>();
        record.put("groupIds", "g-hist");
        record.put("queryType", 2);
        record.put("title", "2019款 舒适版");
        record.put("carText", "速腾G3 1.4T 舒适版");
        // cardmodelInfo is a JSON string nested inside the record; its carModel and nLevelID must
        // reach the launched EventCarInfoBean.
        record.put("cardmodelInfo", "{\"carModel\":\"速腾G3\",\"brand\":\"大众\",\"nLevelID\":\"L-st\"}");
        // blockingFirst waits for the API reply, so the record is stored before the history tab
        // queries it.
        RetrofitUtil.getInstance().getApiService().queryAddVINOrCarModelRecord(record).blockingFirst();
        PartsMallCarBrandAndQueryHistoryActivity screen = AppHost.open(PartsMallCarBrandAndQueryHistoryActivity.class, null);
        PartsMallCarModelHistoryFragment history = page(screen, 1, PartsMallCarModelHistoryFragment.class);
        tapRow(history.getView().findViewById(R.id.recyclerView), "速腾G3 1.4T 舒适版");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartsMallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        // The car travels as a Serializable extra; its group id comes from the record's groupIds
        // value, not from cardmodelInfo.
        EventCarInfoBean car = (EventCarInfoBean) next.getSerializableExtra("carInfo");
        assertEquals("速腾G3", car.getCarModel());
        assertEquals("L-st", car.getLevelID());
        assertEquals("g-hist", car.getGroupId());
    }
}
