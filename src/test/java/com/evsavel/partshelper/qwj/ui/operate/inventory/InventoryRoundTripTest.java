/*
 * Runs a stock take through its screens: goods are picked with their plus buttons, the bill is
 * saved and confirmed, then the details screen that the save opens is checked, then the list. No
 * warehouse list is seeded, and the bill is expected under 主仓库. The audit is asked for but not
 * confirmed; the test checks only the question it raises and that the list shows the bill.
 */
package com.evsavel.partshelper.qwj.ui.operate.inventory;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InventoryRoundTripTest {

    @Test
    public void aStockTakeOfTwoGoodsInTheDefaultWarehouseShowsItOnItsDetailsAndListAndGoesToAudit() throws Exception {
        AppHost.signIn();
        // Stock quantities are 1 and 4; the counts picked below are 3 and 2, so the bill holds a
        // gain on one good and a loss on the other.
        AppHost.backend().seed("stockTakeControllerMarketing/listGoods", json("ID", "GI-RI1", "GoodsName", "滤芯RI", "Qty", "1", "CostPrice", "10"));
        AppHost.backend().seed("stockTakeControllerMarketing/listGoods", json("ID", "GI-RI2", "GoodsName", "火花塞RI", "Qty", "4", "CostPrice", "30"));
        Activity screen = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75217", "D009", "D014", "D015", "D016");
        click(screen.findViewById(R.id.txt_add_goods));
        Activity pick = AppHost.start(next(screen));
        RecyclerView goods = pick.findViewById(R.id.recyclerView);
        // Each img_add click adds one, giving counts of 3 and 2, which details show as 实际数量.
        for (int i = 0; i < 3; i++) click(rowWith(goods, "滤芯RI").findViewById(R.id.img_add));
        for (int i = 0; i < 2; i++) click(rowWith(goods, "火花塞RI").findViewById(R.id.img_add));
        click(pick.findViewById(R.id.tv_count_save));
        click(screen.findViewById(R.id.txt_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Activity detail = AppHost.start(next(screen));
        assertEquals("主仓库", InventoryTest.text(detail, R.id.txt_warehouse));
        // The number must be PD followed by exactly 12 digits, with nothing before or after.
        assertTrue(InventoryTest.text(detail, R.id.txt_details_sn).matches("PD[0-9]{12}"));
        String lines = shown(laidOut((RecyclerView) detail.findViewById(R.id.list)));
        assertTrue(lines, lines.contains("滤芯RI") && lines.contains("实际数量：3") && lines.contains("火花塞RI") && lines.contains("实际数量：2"));
        click(detail.findViewById(R.id.txt_click2));
        // The audit question is a popup window, so it is read from the application's latest popup
        // rather than the latest dialog.
        View ask = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("审核后本单将无法修改，是否继续？", ((android.widget.TextView) ask.findViewById(R.id.title)).getText().toString());
        Activity list = menu("0F0D5213-B864-47E9-8EA3-01BCB9E75218", "D014");
        assertTrue(shown(laidOut((RecyclerView) list.findViewById(R.id.list))).contains("盘点仓库：主仓库"));
    }
}
