/*
 * Robolectric tests for the VIN screens: the query history list and the details of one model. The
 * history test writes a record through the app's Retrofit API service, and the details test seeds
 * the backend directly. Each then opens the screen and finds rows by text with a local row helper.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallVinTest {

    /**
     * Lays the list out at 480 by 20000 pixels so rows bind without a window, then returns the
     * first direct child whose texts contain the text, or null.
     */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
    }

    @Test
    public void historyListsTheVinQueriesAndOpensTheGoodsListOfOne() throws Exception {
        Map<String, Object> record = new HashMap<>();
        record.put("vin", "LGBF5AE00G3000006");
        // The record carries a VIN, group and level ids, display text, and model info as a JSON
        // string.
        record.put("queryType", 3);
        record.put("groupIds", "g-mvin");
        record.put("liyangId", "L-mvin");
        record.put("carText", "日产G3 天籁 2.0L");
        record.put("cardmodelInfo", "{\"manufactor\":\"东风日产\",\"carModel\":\"天籁G3\"}");
        // Waits for the save to be answered before the history screen loads.
        RetrofitUtil.getInstance().getApiService().queryAddVINOrCarModelRecord(record).blockingFirst();
        ScanReportActivity screen = AppHost.open(ScanReportActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> row(list, "日产G3 天籁 2.0L") != null, 8000));
        // The same row is expected to show both the car text and the VIN.
        assertTrue(AppHost.texts(row(list, "日产G3 天籁 2.0L")).contains("LGBF5AE00G3000006"));
        row(list, "日产G3 天籁 2.0L").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartsMallGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LGBF5AE00G3000006", next.getStringExtra("vin"));
        // The record's liyangId is expected to be passed on as the "nLevelIds" extra.
        assertEquals("L-mvin", next.getStringExtra("nLevelIds"));
        // The car model is expected to be read out of the cardmodelInfo JSON string.
        assertEquals("天籁G3", ((EventCarInfoBean) next.getSerializableExtra("carInfo")).getCarModel());
    }

    @Test
    public void vinDetailsShowTheModelNamedByItsLevelIds() throws Exception {
        JsonObject model = new JsonObject();
        // The id is set by hand so that it equals the nLevelIds extra the screen is opened with.
        model.addProperty("id", "L-G3-77");
        model.addProperty("manufactor", "北京奔驰G3");
        model.addProperty("doorsNum", "4");
        AppHost.backend().seed("vin/queryVinLiYangDetails", model);
        Bundle extras = new Bundle();
        extras.putString("nLevelIds", "L-G3-77");
        VINDetailsActivity screen = AppHost.open(VINDetailsActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> row(list, "北京奔驰G3") != null, 8000));
        // Each detail row pairs a field label with its value in tv_value, so the door count is
        // looked up through the row labelled "车门数".
        assertEquals("4", ((TextView) row(list, "车门数").findViewById(R.id.tv_value)).getText().toString());
    }
}
