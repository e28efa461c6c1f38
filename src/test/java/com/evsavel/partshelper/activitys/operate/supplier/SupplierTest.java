/*
 * Exercises the supplier management screens. Each test first creates a supplier through the app's
 * own API service and blocks until the call returns, so the list screen finds it when it loads.
 * The test then locates the supplier in the list and taps it, and launches the details screen from
 * the intent the list recorded. The first test filters by name and checks the name, contact and
 * six-row table. The second sends only a name and checks the enabled label.
 */
package com.evsavel.partshelper.activitys.operate.supplier;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    @Test
    public void aSupplierFoundByNameOpensItsDetails() throws Exception {
        AppHost.signIn();
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", "供应商G5甲");
        form.put("contactor", "联系人G5");
        form.put("mobilePhone", "13900005521");
        form.put("bizScope", "轮胎G5");
        // blockingFirst waits for the add call's first response, so the list opened on the next
        // line already has this supplier on the backend.
        RetrofitUtil.getInstance().getApiService().addSuppliers(form).blockingFirst();
        OperateSupplierManageActivity manage = AppHost.open(OperateSupplierManageActivity.class, null);
        ((EditText) manage.findViewById(R.id.et_input)).setText("供应商G5甲");
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // Either condition ends the wait: the name appearing among the list's texts, or the typed
        // filter leaving exactly one row.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("供应商G5甲") || list.getAdapter().getItemCount() == 1, 5000));
        tapText(list, "供应商G5甲");
        // Robolectric only records the intent the tap produced, so AppHost.start is what actually
        // creates the details screen.
        OperateSupplierManageDetailsActivity details = (OperateSupplierManageDetailsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        assertEquals("供应商G5甲", ((TextView) details.findViewById(R.id.tv_supplier_details_name)).getText().toString());
        assertEquals("联系人G5", ((TextView) details.findViewById(R.id.tv_supplier_details_people)).getText().toString());
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        // The details table is expected to hold six rows, one of which shows the business scope
        // sent in the form.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(AppHost.texts(rows).contains("轮胎G5"));
    }

    @Test
    public void aNewSupplierShowsEnabledOnItsDetails() throws Exception {
        AppHost.signIn();
        Map<String, Object> form = new HashMap<>();
        form.put("supplierName", "供应商G6乙");
        // Only the name is sent, so the enabled label checked below is what the details show when
        // the form sets no state.
        RetrofitUtil.getInstance().getApiService().addSuppliers(form).blockingFirst();
        OperateSupplierManageActivity manage = AppHost.open(OperateSupplierManageActivity.class, null);
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("供应商G6乙"), 5000));
        tapText(list, "供应商G6乙");
        OperateSupplierManageDetailsActivity details = (OperateSupplierManageDetailsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        assertEquals("启用", ((TextView) details.findViewById(R.id.tv_supplier_details_enable)).getText().toString());
    }
}
