/*
 * Checks that the new stock-take screen, opened through menu with one seeded warehouse, shows that
 * warehouse and refuses to save without goods. record then finds no stock take stored for the
 * warehouse's id, so nothing reached the backend.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.app.Activity;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EmptyStockTakeTest {

    @Test
    public void aStockTakeWithoutGoodsAsksForGoodsAndIsNotSaved() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("stockTakeSheetApi/storageList", json("storageName", "主仓E1", "id", "CK-E1"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75217", "D009");
        // The single seeded warehouse fills the field without any choice being made.
        assertEquals("主仓E1", InventoryTest.text(screen, R.id.txt_warehouse));
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请添加商品", toast());
        assertNull(record("stockTakeControllerMarketing", "storageID", "CK-E1"));
    }
}
