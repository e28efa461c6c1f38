/*
 * Drives OperateSettleCouponActivity with two coupons seeded for one sheet, and checks that the
 * coupon passed in as couponId starts ticked. It also checks that taps toggle the selection count,
 * and that confirming returns result code 28 with the still-ticked coupons under "checks".
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateSettleCouponObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coupons a settled order hands out. */
@RunWith(RobolectricTestRunner.class)
public class SettleCouponTest {

    @Test
    public void theOfferedCouponStartsPickedAndThePicksGoBack() throws Exception {
        AppHost.signIn();
        String path = "workOrderMarketing/queryCouponListForGive";
        // The first coupon's assigned id is passed as couponId, which is what makes it start
        // ticked.
        String offered = AppHost.backend().seed(path, json("sheetID", "SH-F701", "actName", "赠券F701")).get("id").getAsString();
        AppHost.backend().seed(path, json("sheetID", "SH-F701", "actName", "赠券F702"));
        OperateSettleCouponActivity screen = AppHost.open(OperateSettleCouponActivity.class, extras("sheetId", "SH-F701", "couponId", offered));
        assertEquals("已选择1张", screen.countTxt.getText().toString());
        // Ticking the second coupon raises the count from 1 to 2.
        click(rowWith(screen.list, "赠券F702"));
        assertEquals("已选择2张", screen.countTxt.getText().toString());
        // Tapping the already-ticked coupon unticks it, leaving only F702.
        click(rowWith(screen.list, "赠券F701"));
        click(screen.affirmTxt);
        assertEquals(28, shadowOf(screen).getResultCode());
        // The picks come back as a serializable ArrayList under the "checks" extra.
        ArrayList<OperateSettleCouponObject> checks = (ArrayList<OperateSettleCouponObject>) shadowOf(screen).getResultIntent().getSerializableExtra("checks");
        assertEquals(1, checks.size());
        assertEquals("赠券F702", checks.get(0).getActName());
    }
}
