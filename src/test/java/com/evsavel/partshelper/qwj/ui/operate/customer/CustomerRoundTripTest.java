/*
 * Saves one stored-value purchase and one times-pack purchase through the API, then reads both
 * pager tabs of the package records screen. The first tab must list only the stored-value sale,
 * and the second only the times sale. Each row must show a sheet number, made of a two-letter
 * prefix and twelve digits, followed by a full date-time.
 */
package com.evsavel.partshelper.qwj.ui.operate.customer;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerRoundTripTest {

    /**
     * Builds the form both purchase requests take: customer name, package name and amount.
     */
    static Map<String, Object> sale(String customer, String pack, String money) {
        Map<String, Object> form = new HashMap<>();
        form.put("customerName", customer);
        form.put("packName", pack);
        form.put("amountMoney", money);
        return form;
    }

    @Test
    public void eachTabOfThePackageRecordsListsOnlyItsOwnKindOfSale() throws Exception {
        AppHost.signIn();
        CustomerTest.api().saveCardPrePaidBuy(sale("储客RC", "充500送50RC", "500")).blockingFirst();
        CustomerTest.api().saveOperateCardTime(sale("次客RC", "洗车10次RC", "300")).blockingFirst();
        ComboRecordActivity screen = AppHost.open(ComboRecordActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.view_viewpager);
        // The first tab is the one shown on open, so its list is found from the activity.
        String stored = shown(laidOut((RecyclerView) screen.findViewById(R.id.list)));
        // The regex wants CZ plus twelve digits, then a comma and a yyyy-MM-dd HH:mm:ss time. The
        // whole text serves as the message, so a failure shows what was listed.
        assertTrue(stored, stored.contains("储客RC") && !stored.contains("次客RC") && stored.matches(".*CZ\\d{12}, \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"));
        pager.setCurrentItem(1);
        AppHost.idle();
        // Both tabs use R.id.list, so the second tab's list is looked up inside that fragment's
        // own view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        String times = shown(laidOut((RecyclerView) page.findViewById(R.id.list)));
        assertTrue(times, times.contains("次客RC") && !times.contains("储客RC") && times.matches(".*JK\\d{12}, \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"));
    }
}
