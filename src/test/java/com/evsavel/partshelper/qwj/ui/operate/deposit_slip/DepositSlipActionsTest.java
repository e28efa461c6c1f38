/*
 * Saves deposit slips with the request the add screen sends, then drives the details, list and
 * hand-back screens. A slip audited from its details must move from the saved tab to the audited
 * tab. The list must show each slip's short date and its own JC number. Handing back goods line by
 * line must take a slip from not received to partly, then wholly, received. Each test saves a
 * second slip as a control that must not change.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.form.FormTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Deposit slips as the add screen saves them: audited from the details, dated in the list, handed back by line. */
@RunWith(RobolectricTestRunner.class)
public class DepositSlipActionsTest {

    /** A slip saved with what the add screen sends (goods lines without ids, the date to the minute); returns its id. */
    static String slip(String plate) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("carID", "CAR-" + plate);
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("mobilePhone", "13600000000");
        // pickName is the signed-in user's name, as the add screen fills it.
        form.put("pickName", ShareUtils.getUserName());
        // The bill date has no seconds; the list later shows it as month-day hour:minute.
        form.put("billDate", "2026-06-01 10:20");
        form.put("storageTimeLen", "3");
        // Two goods lines named after the plate, so hand-back can find each line by name; the
        // lines carry no ids.
        form.put("detailList", "[{\"itemName\":\"轮毂" + plate + "\",\"qty\":\"4\"},{\"itemName\":\"轮胎" + plate + "\",\"qty\":\"4\"}]");
        RetrofitUtil.getInstance().getApiService().depositSlipOrderAdd(form).blockingFirst();
        // The slip id is found again by plate, so each plate passed here must be unique.
        return idOf("storageSheetApi", "plateNumber", plate);
    }

    /** The value the details' other-info list shows for the key. */
    static String info(DepositSlipOrderDetailsActivity screen, String key) {
        RecyclerView list = laidOut(screen.findViewById(R.id.recyclerView_other_info));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The key must match exactly, trailing space included, so callers pass 审核时间 with its
            // space.
            if (key.equals(((TextView) row.findViewById(R.id.item_tv_other_info_key)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.item_tv_other_info_value)).getText().toString().trim();
            }
        }
        // A missing key fails the test and lists the texts the rows did show.
        throw new AssertionError(key + " not in " + AppHost.texts(list));
    }

    @Test
    public void auditingASavedSlipShowsItAuditedWithItsAuditTime() throws Exception {
        AppHost.signIn();
        String id = slip("寄S1801");
        slip("寄S1802");
        // The slips are saved under the plain sign-in, and the audit is done after signing in with
        // D062.
        AppHost.signIn("D062");
        DepositSlipOrderDetailsActivity screen = AppHost.open(DepositSlipOrderDetailsActivity.class, extras("sheetId", id, "plateNumber", "寄S1801"));
        assertEquals("已保存", screen.tvRepairOrderDetailsState.getText().toString());
        // An unaudited slip shows an empty audit time, which the audit must fill.
        assertEquals("", info(screen, "审核时间 "));
        click(screen.findViewById(R.id.txt_audit));
        // The state changes only after the audit request returns, so it is polled for up to 5000
        // ms.
        assertTrue(AppHost.waitFor(() -> "已审核".equals(screen.tvRepairOrderDetailsState.getText().toString()), 5000));
        assertFalse(info(screen, "审核时间 ").isEmpty());
        // a new slip starts saved: 已保存 lists it, 已审核 the audited one only
        DepositSlipManageActivity list = AppHost.open(DepositSlipManageActivity.class, null);
        // Page 1 of the list holds saved slips and page 2 audited ones.
        String saved = shown(laidOut(page(list, 1).findViewById(R.id.list))), audited = shown(laidOut(page(list, 2).findViewById(R.id.list)));
        assertTrue(saved + audited, saved.contains("寄S1802") && !saved.contains("寄S1801") && audited.contains("寄S1801") && !audited.contains("寄S1802"));
    }

    @Test
    public void theSlipListShowsEachSlipsDateAndItsOwnNumber() throws Exception {
        AppHost.signIn();
        slip("寄S1803");
        slip("寄S1804");
        DepositSlipManageActivity screen = AppHost.open(DepositSlipManageActivity.class, null);
        View row = rowWith((RecyclerView) screen.findViewById(R.id.list), "寄S1804");
        // The list cuts the saved bill date down to month-day hour:minute.
        assertEquals("06-01 10:20", ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        String number = ((TextView) row.findViewById(R.id.txt_ordersn)).getText().toString();
        String other = ((TextView) rowWith((RecyclerView) screen.findViewById(R.id.list), "寄S1803").findViewById(R.id.txt_ordersn)).getText().toString();
        // Each number reads 单号： then JC and twelve digits, and the two slips must not share one.
        assertTrue(number + " " + other, number.matches("单号：JC\\d{12}") && other.matches("单号：JC\\d{12}") && !number.equals(other));
    }

    /** Hands back the slip's goods line of that name from the hand-back screen, as the user ticks it. */
    static String handBack(String id, String goods) throws Exception {
        DepositGetDefiniteActivity screen = AppHost.open(DepositGetDefiniteActivity.class, extras("orderId", id));
        click(rowWith(screen.list, goods));
        // The row click ticks that one line, and txt_get sends the hand-back.
        click(screen.findViewById(R.id.txt_get));
        // Returns the ids sent with getItem, so a caller can check a line was really chosen.
        return lastSent("storageSheetApi/getItem").get("ids").getAsString();
    }

    static String receiveStatus(String plate) throws Exception {
        DepositSlipManageActivity screen = AppHost.open(DepositSlipManageActivity.class, null);
        return ((TextView) rowWith((RecyclerView) screen.findViewById(R.id.list), plate).findViewById(R.id.txt_receive_status)).getText().toString();
    }

    @Test
    public void handingBackGoodsByLineMarksThemReceivedAndTheSlipPartlyThenWhollyReceived() throws Exception {
        AppHost.signIn();
        String id = slip("寄S1805");
        slip("寄S1806");
        // Handing back one of two lines makes the slip partly received, while the control slip
        // stays unreceived.
        assertFalse(handBack(id, "轮胎寄S1805").isEmpty());
        assertEquals("部分领取", receiveStatus("寄S1805"));
        assertEquals("未领取", receiveStatus("寄S1806"));
        DepositSlipOrderDetailsActivity details = AppHost.open(DepositSlipOrderDetailsActivity.class, extras("sheetId", id, "plateNumber", "寄S1805"));
        String goods = AppHost.texts(laidOut(details.findViewById(R.id.recyclerView_project))).toString();
        // Each goods row reads its status, then its name, as in 已领取 轮胎寄S1805.
        assertTrue(goods, goods.contains("已领取 轮胎寄S1805") && goods.contains("未领取 轮毂寄S1805"));
        handBack(id, "轮毂寄S1805");
        // With the second line back too, every line is received and the slip reads 已领取.
        assertEquals("已领取", receiveStatus("寄S1805"));
    }
}
