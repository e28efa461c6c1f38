/*
 * Robolectric tests for the parts-mall error-correction screens: sending a mismatch report, the
 * tabs of the user's own reports, and the details of one report. The results of sending are
 * checked by reading the backend's "errorCorrection" records directly. The details test first
 * creates a report through the app's own Retrofit API service, then opens the screen with the id
 * the backend assigned.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.error;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.fragments.error.ErrorCorrectionReplyFragment;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MallErrorTest {

    /**
     * Returns the current text of the TextView with the given id.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Signs in and resets the click helper before each test, so the submit click below is not
     * treated as a repeat.
     */
    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        NoDoubleClickUtils.initLastClickTime();
    }

    @Test
    public void mismatchReportShowsTheModelAndSendsItWithTheGoods() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("errorType", "匹配关系纠错");
        extras.putString("categoryName", "刹车片");
        extras.putString("goodsName", "前刹车片-博世-0986");
        extras.putString("carmodelGroupId", "g-merr");
        // The model JSON has no years, and no VIN extra is passed, so the VIN row is expected to
        // be hidden.
        extras.putString("mCarModelContent", "{\"manufactor\":\"东风G3\",\"car_model\":\"奕炫G3\",\"gears_num\":\"6\",\"chassis_num\":\"C1\"}");
        ErrorRecoveryActivity screen = AppHost.open(ErrorRecoveryActivity.class, extras);
        // The first model line joins manufactor and car_model with a single space.
        assertEquals("东风G3 奕炫G3", text(screen, R.id.carModel_lineone));
        assertEquals(View.GONE, screen.findViewById(R.id.linear_vin).getVisibility());
        ((EditText) screen.findViewById(R.id.et_explain_content)).setText("不适配G3");
        screen.findViewById(R.id.btn_submit).performClick();
        // Sending is asynchronous, so the test waits up to 5000 ms for the screen to finish before
        // it reads the backend.
        assertTrue(AppHost.waitFor(screen::isFinishing, 5000));
        BackendServer backend = AppHost.backend();
        // goods is expected to be categoryName and goodsName joined by a space. carmodel is
        // checked only by its prefix, since more model fields may follow.
        assertTrue(backend.records("errorCorrection").stream().anyMatch(r -> r.has("carGroupId") && r.get("carGroupId").getAsString().equals("g-merr")
                && r.get("goods").getAsString().equals("刹车片 前刹车片-博世-0986") && r.get("carmodel").getAsString().startsWith("东风G3 奕炫G3")));
    }

    @Test
    public void mineErrorCorrectionOpensOnTheRepliedTab() throws Exception {
        MineErrorCorrectionActivity screen = AppHost.open(MineErrorCorrectionActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals("已回复", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("未回复", pager.getAdapter().getPageTitle(1).toString());
        // The replied tab counts as the one shown when its fragment is among the resumed
        // fragments.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorCorrectionReplyFragment && f.isResumed()));
    }

    @Test
    public void detailsShowTheReportAndHideTheModelRowForAGoodsReport() throws Exception {
        Map<String, Object> report = new HashMap<>();
        report.put("comment", "价格有误G3");
        report.put("goods", "滤清器 机滤-曼牌-W1");
        report.put("partId", "p-merr");
        // blockingFirst waits for the first response, so the record exists before the backend is
        // searched.
        RetrofitUtil.getInstance().getApiService().queryAddPartsDetailsGoodsNameErrorRecovery(report).blockingFirst();
        BackendServer backend = AppHost.backend();
        // Finds the new report by its partId. get() throws if no such record was written.
        String id = backend.records("errorCorrection").stream().filter(r -> r.has("partId") && r.get("partId").getAsString().equals("p-merr"))
                .findFirst().get().get("id").getAsString();
        Bundle extras = new Bundle();
        extras.putString("id", id);
        // Opens the details screen with a type of 2, the case in which only the goods section is
        // expected to be shown.
        extras.putInt("type", 2);
        ErrorCorrectionDetailsActivity screen = AppHost.open(ErrorCorrectionDetailsActivity.class, extras);
        // The report has no VIN, so the VIN field is expected to show the placeholder once the
        // details have loaded.
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.vin).equals("暂无"), 5000));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_carmodel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_commodity).getVisibility());
    }
}
