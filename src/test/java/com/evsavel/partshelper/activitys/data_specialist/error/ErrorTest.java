/*
 * Robolectric tests for the error-correction screens: sending a goods or VIN report, the list of
 * one's own reports in two tabs, and a report's detail view. Reports are sent through the app to
 * the backend stub. hasRecord then checks what was stored under the "errorCorrection" module.
 * Before every test the user signs in and NoDoubleClickUtils' last-click time is reset, so the
 * first tap of a test is not dropped as a repeat of one from an earlier test.
 */
package com.evsavel.partshelper.activitys.data_specialist.error;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.fragments.error.ErrorCorrectionReplyFragment;
import com.evsavel.partshelper.fragments.error.ErrorCorrectionUnReplyFragment;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ErrorTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * True when any record in the module has the key with exactly that string value. The has check
     * skips records lacking the key before get is called.
     */
    static boolean hasRecord(String module, String key, String value) throws Exception {
        BackendServer backend = AppHost.backend();
        return backend.records(module).stream().anyMatch(r -> r.has(key) && r.get(key).getAsString().equals(value));
    }

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        // Clears the double-click guard's remembered time left over from earlier tests.
        NoDoubleClickUtils.initLastClickTime();
    }

    @Test
    public void goodsErrorNeedsAnExplanationThenSendsTheReportAndCloses() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("errorType", "商品详情纠错");
        extras.putString("categoryName", "制动");
        extras.putString("goodsName", "刹车片-布雷博-F-1");
        extras.putString("carmodelGroupId", "part-g3-1");
        ErrorRecoveryActivity screen = AppHost.open(ErrorRecoveryActivity.class, extras);
        // A goods report hides the VIN row.
        assertEquals(View.GONE, screen.findViewById(R.id.linear_vin).getVisibility());
        screen.findViewById(R.id.btn_submit).performClick();
        // An empty explanation only raises a toast; the following assertion shows nothing reaches
        // the backend.
        assertEquals("请输入说明", ShadowToast.getTextOfLatestToast());
        assertFalse(hasRecord("errorCorrection", "comment", "价格不对G3"));
        ((EditText) screen.findViewById(R.id.et_explain_content)).setText("价格不对G3");
        // Moves the clock past the first tap so the second submit is not discarded by the
        // double-click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_submit).performClick();
        // Submission succeeds asynchronously; the screen finishes once the report is sent.
        assertTrue(AppHost.waitFor(screen::isFinishing, 5000));
        // The goods field is stored as categoryName, a space, then goodsName. The carmodelGroupId
        // extra is stored as partId.
        assertTrue(hasRecord("errorCorrection", "goods", "制动 刹车片-布雷博-F-1"));
        assertTrue(hasRecord("errorCorrection", "partId", "part-g3-1"));
    }

    @Test
    public void vinErrorWithoutADecodedModelSaysSoAndSendsTheVin() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("errorType", "VIN解析纠错");
        extras.putString("vin", "LVSHCAMB0G3000003");
        ErrorRecoveryActivity screen = AppHost.open(ErrorRecoveryActivity.class, extras);
        // With no decoded model in the extras, the model line reads "无解析结果" and the classify row
        // is hidden.
        assertEquals("无解析结果", text(screen, R.id.carModel_lineone));
        assertEquals(View.GONE, screen.findViewById(R.id.linear_classify).getVisibility());
        ((EditText) screen.findViewById(R.id.et_explain_content)).setText("解析不出G3");
        // No clock advance is needed here: this is the only submit since the guard was reset.
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.waitFor(screen::isFinishing, 5000));
        assertTrue(hasRecord("errorCorrection", "vin", "LVSHCAMB0G3000003"));
    }

    @Test
    public void mineErrorCorrectionShowsRepliedAndUnrepliedTabs() throws Exception {
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("已回复", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("未回复", pager.getAdapter().getPageTitle(1).toString());
        // The first tab's fragment is resumed on open.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorCorrectionReplyFragment && f.isResumed()));
        pager.setCurrentItem(1);
        // idle lets the pager switch settle before checking that the second tab's fragment is
        // resumed.
        AppHost.idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorCorrectionUnReplyFragment && f.isResumed()));
    }

    @Test
    public void detailsShowTheReportAndHideTheGoodsRowForAVinReport() throws Exception {
        Map<String, Object> report = new HashMap<>();
        report.put("vin", "LSVAM4187G3000004");
        report.put("comment", "年款不对");
        report.put("carmodel", "上汽大众 朗逸G3");
        // Creates the report through the app's own API service. blockingFirst waits for the
        // response, so the record exists before it is looked up by its carmodel.
        RetrofitUtil.getInstance().getApiService().queryAddVINErrorRecovery(report).blockingFirst();
        String id = AppHost.backend().records("errorCorrection").stream()
                .filter(r -> r.has("carmodel") && r.get("carmodel").getAsString().equals("上汽大众 朗逸G3")).findFirst().get().get("id").getAsString();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        // type 3 is passed with the id. The screen shows the state "未回复" and hides the goods
        // section for this VIN report.
        extras.putInt("type", 3);
        ErrorCorrectionDetailsActivity screen = AppHost.open(ErrorCorrectionDetailsActivity.class, extras);
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.vin).equals("LSVAM4187G3000004"), 5000));
        assertEquals("上汽大众 朗逸G3", text(screen, R.id.carmodel));
        assertEquals("未回复", text(screen, R.id.recoveryState));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_commodity).getVisibility());
    }
}
