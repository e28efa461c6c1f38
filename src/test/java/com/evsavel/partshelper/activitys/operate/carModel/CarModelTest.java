/*
 * Drives each car-model picking screen on its own with seeded backend answers, and checks what it
 * shows and what extras it hands to the next screen. seedCatalogue stores one
 * queryCarModelGroupPackage entry that carries a brand, maker, series, displacement and model.
 * pick builds the string extras a screen would receive, and text reads a TextView. The brand,
 * displacement and model tests share that one entry, while the series and group tests seed their
 * own paths, so each test seeds the backend before it opens the screen it checks.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.indexablerv.IndexableLayout;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarModelTest {

    /** The server's car catalogue entry for one brand, series, displacement and model. */
    static void seedCatalogue() throws Exception {
        JsonObject brand = json("brand", "宝马G5", "logo", "");
        JsonArray brands = new JsonArray();
        brands.add(brand);
        // The tests below tap this one record's brand, series, displacement and title values in
        // turn. Its maker 华晨宝马G5 is the value the displacement screen should receive.
        JsonObject entry = json("首字母", "B", "manufactor", "华晨宝马G5", "displacement", "2.0TG5", "title", "宝马3系G5 2.0T", "value", "宝马3系G5 2.0T");
        entry.add("品牌列表", brands);
        JsonArray series = new JsonArray();
        series.add("3系G5");
        entry.add("carSeries", series);
        entry.add("carModelInfo", json("carModel", "3系G5", "transmissionType", "自动"));
        AppHost.backend().seed("carInfoMarketing/queryCarModelGroupPackage", entry);
    }

    /**
     * Keys sit at even indexes and values right after them. An odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    static Bundle pick(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theBrandGridOpensTheSeriesOfTheTappedBrandAndTheSeriesItsDisplacements() throws Exception {
        AppHost.signIn("B002");
        seedCatalogue();
        OperateAddCarActivity add = AppHost.open(OperateAddCarActivity.class, null);
        tap(add.findViewById(R.id.tv_add_car_model));
        // The add car screen starts the brand screen for a result, so the for-result record holds
        // its intent.
        Intent next = shadowOf(add).getNextStartedActivityForResult().intent;
        OperateCarBrandActivity brands = (OperateCarBrandActivity) AppHost.start(next);
        tapText(((IndexableLayout) brands.findViewById(R.id.index_ableLayout)).getRecyclerView(), "宝马G5");
        AppHost.idle();
        RecyclerView series = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        tapText(series, "3系G5");
        // The series is tapped in the brand screen's popup, but it is the brand screen that starts
        // the next screen, so its started activity is read.
        Intent displacements = shadowOf(brands).getNextStartedActivity();
        assertEquals(OperateCarDisplacementActivity.class.getName(), displacements.getComponent().getClassName());
        // carFactor carries the entry's manufactor, not the brand name, and carSeries the tapped
        // series.
        assertEquals("华晨宝马G5", displacements.getStringExtra("carFactor"));
        assertEquals("3系G5", displacements.getStringExtra("carSeries"));
    }

    @Test
    public void theDisplacementsOfTheSeriesLeadToItsModels() throws Exception {
        AppHost.signIn();
        seedCatalogue();
        OperateCarDisplacementActivity screen = AppHost.open(OperateCarDisplacementActivity.class,
                pick("carBrandLogo", "", "carBrand", "宝马G5", "carFactor", "华晨宝马G5", "carSeries", "3系G5"));
        // The header joins brand and series with one space: 宝马G5 + 3系G5.
        assertEquals("宝马G5 3系G5", text(screen, R.id.tv_car_brand));
        tapText(screen.findViewById(R.id.recyclerView), "2.0TG5");
        Intent models = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperateCarModelActivity.class.getName(), models.getComponent().getClassName());
        // The tapped displacement is passed on unchanged as carDisplacement.
        assertEquals("2.0TG5", models.getStringExtra("carDisplacement"));
    }

    @Test
    public void aPickedModelFillsTheAddCarScreenAndClosesThePicker() throws Exception {
        AppHost.signIn("B002");
        seedCatalogue();
        OperateAddCarActivity add = AppHost.open(OperateAddCarActivity.class, null);
        // The add car screen is opened first, so the picked model has an add car screen to arrive
        // at. The model screen must then finish on its own.
        OperateCarModelActivity screen = AppHost.open(OperateCarModelActivity.class,
                pick("carBrandLogo", "", "carBrand", "宝马G5", "carFactor", "华晨宝马G5", "carSeries", "3系G5", "carDisplacement", "2.0TG5"));
        tapText(screen.findViewById(R.id.recyclerView), "宝马3系G5 2.0T");
        AppHost.idle();
        assertTrue(screen.isFinishing());
        assertEquals("宝马3系G5 2.0T", text(add, R.id.tv_add_car_model));
    }

    @Test
    public void theSeriesScreenListsTheFactoryModelsAndOpensTheirGroup() throws Exception {
        AppHost.signIn();
        // Each of the three paths the series screen reads gets one row, so the factor header and
        // the single model row are known values.
        AppHost.backend().seed("carInfoMarketing/queryCarFactoryListMarketing", json("manufactor", "一汽大众G5"));
        AppHost.backend().seed("carInfoMarketing/queryCarSeriesMarketing", json("carSeries", "速腾G5"));
        AppHost.backend().seed("carInfoMarketing/queryCarModelMarketing", json("carModel", "速腾G5 1.4T"));
        OperateCarSeriesActivity screen = AppHost.open(OperateCarSeriesActivity.class, pick("carBrand", "大众G5", "carLogo", ""));
        assertEquals("一汽大众G5", text(screen, R.id.tv_carModel_factor));
        tapText(screen.findViewById(R.id.recyclerView), "速腾G5 1.4T");
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperateCarModelGroupActivity.class.getName(), group.getComponent().getClassName());
        // The group screen's extras use Car-prefixed keys (CarCarModel, CarFactory), unlike the
        // lower-case keys of the displacement and model screens.
        assertEquals("速腾G5 1.4T", group.getStringExtra("CarCarModel"));
        assertEquals("一汽大众G5", group.getStringExtra("CarFactory"));
    }

    @Test
    public void aModelPickedFromTheGroupListFillsTheAddCarScreen() throws Exception {
        AppHost.signIn("B002");
        AppHost.backend().seed("carInfoMarketing/queryCarModleListMarketing",
                json("manufactor", "一汽大众G5", "carModel", "速腾G5", "modelYear", "2020款", "salesName", "舒适型", "productionYear", "2020", "discontinuationYear", "2021"));
        OperateAddCarActivity add = AppHost.open(OperateAddCarActivity.class, null);
        OperateCarModelGroupActivity screen = AppHost.open(OperateCarModelGroupActivity.class,
                pick("CarLogo", "", "CarBrand", "大众G5", "CarFactory", "一汽大众G5", "CarCarModel", "速腾G5", "CarSeries", ""));
        tapText(screen.findViewById(R.id.recyclerView), "舒适型");
        AppHost.idle();
        assertTrue(screen.isFinishing());
        // The text joins maker, series, model year and sales name with no spaces, then the
        // production and discontinuation years in brackets: 一汽大众G5 + 速腾G5 + 2020款 + 舒适型 +
        // (2020-2021).
        assertEquals("一汽大众G5速腾G52020款舒适型(2020-2021)", text(add, R.id.tv_add_car_model));
    }
}
