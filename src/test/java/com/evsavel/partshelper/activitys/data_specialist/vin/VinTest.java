/*
 * Robolectric tests for the VIN screens against the backend stub. A decoded VIN lists its matching
 * models, records a scan and links to model details. The scan report lists stored scans and
 * reopens the query for one, and the details screen shows a model's fields as label and value
 * rows. Tests seed records or post through the app's API, open a screen, wait for rows laid out
 * tall, then tap through and check the started Intent.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VinTest {

    /**
     * String-only pairs. The returned record carries the id the tests pass on as extras.
     */
    static JsonObject seed(String path, String... kv) throws Exception {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return AppHost.backend().seed(path, o);
    }

    /** Lays the list out tall and returns the row showing the text, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Polls up to 8000 ms with the text as the failure message, then looks the row up again
     * because waitFor only returns a boolean.
     */
    static View waitRow(RecyclerView list, String text) {
        assertTrue(text, AppHost.waitFor(() -> row(list, text) != null, 8000));
        return row(list, text);
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
    }

    @Test
    public void vinQueryListsTheDecodedModelsRecordsTheScanAndOpensTheDetails() throws Exception {
        // The details record is seeded first so that its id can be stored as the VIN record's
        // carmodelId.
        JsonObject details = seed("vin/queryVinDetails", "manufactor", "一汽-大众G3");
        seed("vin/queryVin", "vin", "LFV2A21K0G3000001", "manufactor", "一汽-大众", "brand", "大众", "carModel", "迈腾G3",
                "modelYear", "2019", "carmodelId", details.get("id").getAsString());
        Bundle extras = new Bundle();
        // The input is lower case with a trailing space. The screen shows it trimmed and
        // upper-cased after "VIN：".
        extras.putString("VINResult", "lfv2a21k0g3000001 ");
        VINQueryActivity screen = AppHost.open(VINQueryActivity.class, extras);
        assertEquals("VIN：LFV2A21K0G3000001", ((TextView) screen.findViewById(R.id.tv_vin_result)).getText().toString());
        // Row text is manufactor, brand and carModel separated by spaces, then modelYear followed
        // by "款".
        View row = waitRow(screen.findViewById(R.id.recyclerView), "一汽-大众 大众 迈腾G3 2019款");
        BackendServer backend = AppHost.backend();
        // Opening the query is expected to store a scan under "vin" with the upper-cased VIN.
        // carGroup is compared through toString so the match works whether it is stored as text or
        // JSON.
        assertTrue(AppHost.waitFor(() -> backend.records("vin").stream().anyMatch(r ->
                r.has("carGroup") && r.get("vin").getAsString().equals("LFV2A21K0G3000001") && r.get("carGroup").toString().contains("迈腾G3")), 5000));
        // The details link passes the model's carmodelId as "id".
        row.findViewById(R.id.tv_vin_details).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VINDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(details.get("id").getAsString(), next.getStringExtra("id"));
    }

    @Test
    public void scanReportListsTheRecordedScansAndReopensTheQuery() throws Exception {
        Map<String, Object> scan = new HashMap<>();
        scan.put("vin", "lsgpc52u0g3000002");
        scan.put("carGroup", "[{\"manufactor\":\"上汽通用G3\",\"carModel\":\"科鲁兹G3\"}]");
        // Stores a scan through the app's API, with blockingFirst waiting for the reply. The list
        // shows the VIN as stored, in lower case, but reopening the query passes it upper-cased.
        RetrofitUtil.getInstance().getApiService().queryAddVINScanRecord(scan).blockingFirst();
        ScanReportActivity screen = AppHost.open(ScanReportActivity.class, null);
        View row = waitRow(screen.findViewById(R.id.recyclerView), "VIN: lsgpc52u0g3000002");
        RecyclerView children = row.findViewById(R.id.recyclerView_vin_scan_group);
        // The nested list is laid out on its own so that its first group row exists as a child
        // view to click.
        children.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        children.layout(0, 0, 480, 800);
        children.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VINQueryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LSGPC52U0G3000002", next.getStringExtra("VINResult"));
    }

    @Test
    public void scanReportSearchWithNothingTypedAsksForInput() throws Exception {
        ScanReportActivity screen = AppHost.open(ScanReportActivity.class, null);
        ((EditText) screen.findViewById(R.id.input_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vinDetailsShowsTheModelsFieldsAsRows() throws Exception {
        JsonObject details = seed("vin/queryVinDetails", "manufactor", "广汽本田G3", "gearsNum", "7");
        Bundle extras = new Bundle();
        extras.putString("id", details.get("id").getAsString());
        VINDetailsActivity screen = AppHost.open(VINDetailsActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View row = waitRow(list, "广汽本田G3");
        // Each row pairs a label in tv_name with a value in tv_value: manufactor is labelled "厂家",
        // and gearsNum "7" appears in the row labelled "档位数".
        assertEquals("厂家", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("7", ((TextView) row(list, "档位数").findViewById(R.id.tv_value)).getText().toString());
    }
}
