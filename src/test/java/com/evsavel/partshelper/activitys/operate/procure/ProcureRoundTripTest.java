/*
 * Tests that the default purchase-order list shows orders whether their stored inventory state is
 * "1" or "2". The stored helper hands the backend a record carrying only an order id and that
 * state under the list-page path, before the list screen opens.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.support.v7.widget.RecyclerView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProcureRoundTripTest {

    /** Marks the order stored to the given state, as the server does when goods come in. */
    static void stored(String id, String state) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("inventoryState", state);
        // The record holds only id and inventoryState, so any other field the list shows has to
        // come from the order that saveOrder created under the same id.
        AppHost.backend().seed("purchaseMarketing/listPurchaseMaretingPage", o);
    }

    @Test
    public void ordersPartlyAndFullyStoredAreBothInTheDefaultList() throws Exception {
        AppHost.signIn();
        // Each order is saved first, and the returned id is then stored with its state, so both
        // orders exist before the manage screen loads its list.
        stored(ProcureTest.saveOrder("供应商RP甲", "采购员RP"), "1");
        stored(ProcureTest.saveOrder("供应商RP乙", "采购员RP"), "2");
        OperatePurchaseOrderManageActivity manage = AppHost.open(OperatePurchaseOrderManageActivity.class, null);
        // rows is applied to the list right after the screen opens, and its text form is also the
        // assertion message, so a failure prints what was listed.
        String shown = rows((RecyclerView) manage.findViewById(R.id.recyclerView)).toString();
        assertTrue(shown, shown.contains("供应商RP甲") && shown.contains("供应商RP乙"));
    }
}
