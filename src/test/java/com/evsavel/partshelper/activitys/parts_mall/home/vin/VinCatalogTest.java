/*
 * Robolectric tests of looking up a car model by VIN and then browsing the parts mall for it. Each
 * test signs in, then the query helper types a VIN into the input screen and starts whatever
 * activity that screen launched. The first test goes on from a picked model row to the goods list,
 * filters it by category through a popup, and waits for the parts list to refill from the backend.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapTitleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIN query places a VIN by its maker code in the car-model catalog, and the mall lists the parts that fit the model. */
@RunWith(RobolectricTestRunner.class)
public class VinCatalogTest {

    /**
     * Returns the results screen launched by the input screen's title-bar right action; the cast
     * fails with ClassCastException if that action started some other activity.
     */
    static VINQueryActivity query(String vin) throws Exception {
        InputVINActivity input = AppHost.open(InputVINActivity.class, null);
        ((EditText) input.findViewById(R.id.et_input)).setText(vin);
        tapTitleRight(input);
        return (VINQueryActivity) AppHost.start(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void aVinOfAKnownMakerListsItsModelsAndTheMallThePartsThatFitThePickedOne() throws Exception {
        AppHost.signIn();
        VINQueryActivity models = query("LHGCV1658K8000001");
        RecyclerView list = models.findViewById(R.id.recyclerView);
        assertTrue(rows(list).toString(), rows(list).contains("广汽本田 本田 雅阁 2020款"));
        assertFalse(rows(list).toString(), rows(list).contains("东风本田 本田 思域 2019款"));
        View row = MallVinTest.row(list, "广汽本田 本田 雅阁 2020款");
        row.findViewById(R.id.linear_vin_title).performClick();
        // Lets the work queued by the click run before the started intent is read below.
        AppHost.idle();
        Activity goods = AppHost.start(shadowOf(models).getNextStartedActivity());
        assertEquals(PartsMallGoodsListActivity.class, goods.getClass());
        tap(goods.findViewById(R.id.tv_goods_query_type));
        // The category picker is the application's latest popup window, not a view of the goods
        // screen, so it is reached through the shadow application.
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView_one);
        tapIn(categories, "点火系统", R.id.layout_item_popup_name);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok));
        RecyclerView parts = goods.findViewById(R.id.recyclerView_goods);
        // The parts list refills asynchronously after the filter is confirmed, so the test polls
        // for up to 5000 ms before it checks the other rows.
        assertTrue(AppHost.waitFor(() -> rows(parts).contains("NGK 铱金火花塞"), 5000));
        assertTrue(rows(parts).toString(), rows(parts).contains("ILKAR7B11 | 90919-01253"));
        assertFalse(rows(parts).toString(), rows(parts).contains("博世 火花塞"));
    }

    @Test
    public void aVinOfAMakerTheCatalogCannotPlaceFindsNoModel() throws Exception {
        AppHost.signIn();
        VINQueryActivity models = query("WDD2050421F000001");
        // With no model found, the count label is hidden and the list shows the not-found text as
        // a row instead.
        assertEquals(View.GONE, models.findViewById(R.id.tv_count).getVisibility());
        assertTrue(rows(models.findViewById(R.id.recyclerView)).toString(), rows(models.findViewById(R.id.recyclerView)).contains("未查询到该VIN对应的车型"));
    }
}
