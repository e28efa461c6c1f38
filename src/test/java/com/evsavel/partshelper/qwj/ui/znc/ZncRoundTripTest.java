/*
 * Follows one stock count from the check screen through its record list and record detail, then
 * back to the check screen. Two goods are seeded into one partition, and their counts are edited
 * and saved. The test then opens the saved record's detail to compare each line's stock, counted
 * number and difference. Finally it reopens the check screen to see which count it now shows.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZncRoundTripTest {

    /**
     * Seeds one stock goods in the given partition. Its parts_id is built from the name, so goods
     * in one test need distinct names to become distinct parts.
     */
    static JsonObject stock(String area, String name, String count) throws Exception {
        JsonObject good = new JsonObject();
        good.addProperty("parts_id", "P-" + name);
        good.addProperty("name_cn", name);
        good.addProperty("brand_name", "博世");
        good.addProperty("partition", area);
        good.addProperty("count", count);
        return AppHost.backend().seed("intell/app-store/intell-stock", good);
    }

    @Test
    public void aStockCountOfTwoGoodsIsListedAndItsRecordShowsBoth() throws Exception {
        AppHost.signIn("E001", "E002", "E003", "F001", "F002", "G002");
        JsonObject area = new JsonObject();
        area.addProperty("name", "盘点区RZ");
        AppHost.backend().seed("intell/app-store/partition", area);
        stock("盘点区RZ", "空滤RZ", "5");
        stock("盘点区RZ", "机滤RZ", "4");
        StockCheckActivity check = AppHost.open(StockCheckActivity.class, null);
        ((EditText) rowWith(check.list, "空滤RZ").findViewById(R.id.edt_goods_number)).setText("7");
        ((EditText) rowWith(check.list, "机滤RZ").findViewById(R.id.edt_goods_number)).setText("3");
        // Both edited counts differ from the seeded ones, so the save is not refused as unchanged.
        click(check.findViewById(R.id.txt_save));
        StockCheckRecordActivity records = AppHost.open(StockCheckRecordActivity.class, null);
        RecyclerView list = ZncTest.page(records, StockCheckRecordFragment.class, R.id.list);
        // The new record must be the first laid-out row, and it counts 2 kinds, one for each
        // edited goods.
        assertTrue(shown(laidOut(list).getChildAt(0)).contains("共选数量 2种"));
        click(list.getChildAt(0));
        Activity detail = AppHost.start(shadowOf(records).getNextStartedActivity());
        RecyclerView lines = laidOut(detail.findViewById(R.id.list_goods));
        // Each detail line ends with counted minus stock: 7 - 5 = 2 here, and 3 - 4 = -1 for 机滤RZ
        // on the next line.
        assertTrue(shown(rowWith(lines, "空滤RZ")).contains("实际库存 5, 实盘数量 7, 2"));
        assertTrue(shown(rowWith(lines, "机滤RZ")).contains("实际库存 4, 实盘数量 3, -1"));
        assertEquals("共选商品 2种", ((StockRecordDetailActivity) detail).countTxt.getText().toString());
        // A fresh check screen shows 7 for 空滤RZ, so saving replaced the seeded count of 5.
        StockCheckActivity again = AppHost.open(StockCheckActivity.class, null);
        assertEquals("7", ((EditText) rowWith(again.list, "空滤RZ").findViewById(R.id.edt_goods_number)).getText().toString());
    }
}
