/*
 * Walks the car-model picker from the add car screen against the server's catalog. A brand opens a
 * popup of its makers and series, a series opens the displacement screen, a displacement opens the
 * model screen, and the picked model comes back into the add car screen's model field. Each step
 * takes the intent the previous screen started and starts it through AppHost, so the screens chain
 * the way a user opens them.
 */
package com.evsavel.partshelper.activitys.operate.carModel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server's car-model catalog, walked from the add car screen: brand, its makers' series, displacement, model. */
@RunWith(RobolectricTestRunner.class)
public class CarCatalogTest {

    @Test
    public void theModelPickedByBrandSeriesAndDisplacementFillsTheAddCarScreen() throws Exception {
        AppHost.signIn("B002");
        OperateAddCarActivity add = AppHost.open(OperateAddCarActivity.class, null);
        tap(add.findViewById(R.id.tv_add_car_model));
        // The add car screen starts the brand screen for a result, so the intent comes from the
        // for-result record, not from the plain started activity.
        OperateCarBrandActivity brands = (OperateCarBrandActivity) AppHost.start(shadowOf(add).getNextStartedActivityForResult().intent);
        tapText(((IndexableLayout) brands.findViewById(R.id.index_ableLayout)).getRecyclerView(), "大众");
        AppHost.idle();
        // The series are not a screen of their own. They show in the app's latest popup window,
        // and that window's recyclerView is read here.
        RecyclerView series = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        List<String> makers = rows(series);
        assertTrue(makers.toString(), makers.containsAll(List.of("一汽-大众", "速腾", "迈腾", "上汽大众", "朗逸")));
        tapText(series, "速腾");
        Intent next = shadowOf(brands).getNextStartedActivity();
        OperateCarDisplacementActivity displacements = (OperateCarDisplacementActivity) AppHost.start(next);
        List<String> sizes = rows(displacements.findViewById(R.id.recyclerView));
        // Only the tapped series' displacements may be listed: 1.4T and 1.2T must be there, and
        // 2.0T must not.
        assertTrue(sizes.toString(), sizes.containsAll(List.of("1.4T", "1.2T")) && !sizes.contains("2.0T"));
        tapText(displacements.findViewById(R.id.recyclerView), "1.4T");
        OperateCarModelActivity models = (OperateCarModelActivity) AppHost.start(shadowOf(displacements).getNextStartedActivity());
        List<String> shown = rows(models.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("速腾 2019款 280TSI DSG舒适型"));
        // The model list holds only models of the picked displacement, so a 200TSI model of the
        // same series must be absent.
        assertFalse(shown.toString(), shown.contains("速腾 2019款 200TSI DSG时尚型"));
        tapText(models.findViewById(R.id.recyclerView), "280TSI DSG豪华型");
        AppHost.idle();
        // The field joins maker, series and model with spaces: 一汽-大众 + 速腾 + 2019款 280TSI DSG豪华型.
        // The maker comes from the series popup, so the pick travels back through every screen of
        // the chain.
        assertEquals("一汽-大众 速腾 2019款 280TSI DSG豪华型", ((TextView) add.findViewById(R.id.tv_add_car_model)).getText().toString());
    }
}
