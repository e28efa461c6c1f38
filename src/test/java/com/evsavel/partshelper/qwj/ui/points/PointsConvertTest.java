/*
 * One Robolectric test follows a points exchange from start to finish. It seeds a customer with
 * 800 points, a default address and three cart entries. It then ticks all three in the convert
 * list, submits to the confirm screen, submits there, and reads the exchange back from the records
 * list. row is the lookup used here and by PointsTest for lists that must be laid out before their
 * rows can be found.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.points.PointsTest.seed;
import static com.evsavel.partshelper.qwj.ui.points.PointsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Converting points: the ticked cart goods go to the confirm screen with the customer's points and address, and the exchange to its records. */
@RunWith(RobolectricTestRunner.class)
public class PointsConvertTest {

    /** The row of the laid-out list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Each poll measures and lays out the list at 480 by 20000 pixels, so rows far down are
        // bound too. If the text never appears within 5000 ms, the assertion fails with the text
        // as its message.
        assertTrue(text, AppHost.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 20000);
            return AppHost.texts(list).contains(text);
        }, 5000));
        // After the wait, the first child with an entry equal to the text is returned. The match
        // is on a whole text entry, not a substring, and the result is null if no child matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theTickedGoodsGoToTheConfirmWithThePointsTotalAndTheDefaultAddress() throws Exception {
        AppHost.signIn();
        // The customer shown on both screens has 800 points.
        seed("index", "name", "会员P18", "integral", "800", "title", "积分商城", "score", "0");
        Map<String, Object> address = new HashMap<>();
        address.put("name", "积分收货人P18");
        address.put("mobilePhone", "13900000218");
        address.put("address", "苏州");
        address.put("dAddress", "观前街18号");
        address.put("isDefault", "1");
        // The address is added through the API itself, and blockingFirst waits for the reply.
        // isDefault "1" makes it the address the confirm screen fills in.
        RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoodsAdd(address).blockingFirst();
        // Each row holds a parts id, a name, points per piece and a count.
        String[][] goods = {{"PJ18-1", "雨刮P18", "100", "2"}, {"PJ18-2", "玻璃水P18", "50", "1"}};
        // (玻璃水P18 is a part the cart alone names, the confirm finds it by its parts_id; 汽车香薰 is of the shop's points catalog)
        seed("exchange-parts", "id", "PJ18-1", "name", "雨刮P18", "integral", "100", "exchange_restrictions", "1");
        // Each cart entry carries the count of that good, and every minimum is set to 1.
        for (String[] g : goods) seed("shopping-save", "parts_id", g[0], "name", g[1], "integral", g[2], "count", g[3], "exchange_restrictions", "1");
        // PG3 has only an id and a count. Its name and price come from the shop's catalog, which
        // the 汽车香薰 row and its 500 points in the record show.
        seed("shopping-save", "parts_id", "PG3", "count", "1");
        PointConvertListActivity list = AppHost.open(PointConvertListActivity.class, null);
        row(list.goodsList, "雨刮P18").findViewById(R.id.layout_check).performClick();
        row(list.goodsList, "玻璃水P18").findViewById(R.id.layout_check).performClick();
        row(list.goodsList, "汽车香薰").findViewById(R.id.layout_check).performClick();
        assertEquals("可用：800积分", list.pointTxt.getText().toString());
        // 750 = 100×2 + 50×1 + 500×1, the three ticked goods.
        assertEquals("750", list.totalTxt.getText().toString());
        tap(list, R.id.txt_submit);
        // The confirm screen is started asynchronously. peek polls without taking the intent, and
        // getNextStartedActivity then takes it.
        assertTrue(AppHost.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PointConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Starting from the intent hands the confirm screen the ticked goods and totals that the
        // list put in it.
        PointConfirmOrderActivity confirm = (PointConfirmOrderActivity) AppHost.start(next);
        assertEquals("可用：800积分", confirm.pointTxt.getText().toString());
        assertEquals("750", confirm.totalTxt.getText().toString());
        assertTrue(AppHost.waitFor(() -> confirm.addressLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("积分收货人P18", confirm.addressNameTxt.getText().toString());
        row(confirm.goodsList, "玻璃水P18");
        tap(confirm, R.id.txt_submit);
        // The record row lists the three goods, and the count 3 is 2 + 1 + 1 pieces.
        ConvertRecordActivity records = AppHost.open(ConvertRecordActivity.class, null);
        String record = AppHost.texts(row(records.list, "雨刮P18")).toString();
        assertTrue(record, record.contains("共3件商品，合计, 750积分") && record.contains("玻璃水P18, 50积分, x1") && record.contains("汽车香薰, 500积分, x1") && record.contains("雨刮P18, 100积分, x2"));
    }
}
