/*
 * Robolectric tests of the points mall: the home, the hot goods, a good's detail, the exchange
 * list, the confirm screen, the exchange records and their detail, the rule page, and the record
 * of point changes. Each test signs in, seeds records under app/app-integral/ with seed, opens a
 * screen through AppHost and checks what it shows or which activity it starts. Names and ids built
 * from nanoTime keep each test's rows apart in the backend that other tests also write to. The
 * static helpers are reused by the other points tests.
 */
package com.evsavel.partshelper.qwj.ui.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointMallHomeObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
    }

    /**
     * Reads pairs as key, value, key, value, and stores every value as a string. An odd-length
     * array fails with ArrayIndexOutOfBoundsException. The record the backend returns is passed
     * back, and callers read its "id".
     */
    static JsonObject seed(String path, String... pairs) throws Exception {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return AppHost.backend().seed("app/app-integral/" + path, o);
    }

    /** The newest record holding the value (other tests' exchanges to the same address stay in the shared backend). */
    static JsonObject record(String key, String value) throws Exception {
        JsonObject found = null;
        for (JsonObject r : AppHost.backend().records("app")) {
            // The loop goes on past the first match, so the last matching record in the backend's
            // order wins.
            if (r.has(key) && r.get(key).getAsString().equals(value)) found = r;
        }
        return found;
    }

    /** Taps the view a while after the last tap (ButterKnife and the app both drop quick repeats). */
    static void tap(Activity activity, int id) {
        // The last-click time is reset and a second is idled before clicking; afterwards the main
        // looper is idled so the click's work has run.
        NoDoubleClickUtils.initLastClickTime();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View row(RecyclerView list, String text) {
        // Unlike PointsConvertTest.row, this matches a substring of the joined texts and does no
        // layout, so only rows the list has already laid out can be found.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).toString().contains(text), 5000));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first child whose joined texts contain the text, or null if none does.
            if (AppHost.texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static Bundle extra(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /** The latest toast's text, also when utilcode's ToastUtils shows it in its own view. */
    static String toast() {
        // Same as the pay tests' toast: it idles first, reads a plain toast's text or the first
        // text in its own view, and returns null without a toast.
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    @Test
    public void pointMallShowsTheCustomersPointsAndOpensTheRecords() throws Exception {
        String name = "会员" + System.nanoTime();
        // A unique member name lets the wait tell this test's home data from data seeded earlier.
        seed("index", "name", name, "integral", "880", "title", "积分商城", "score", "0");
        PointMallActivity mall = AppHost.open(PointMallActivity.class, null);
        assertTrue(AppHost.waitFor(() -> name.equals(mall.nameTxt.getText().toString()), 5000));
        assertEquals("880", mall.pointsTxt.getText().toString());
        // 积分记录 is a row of the home list, and clicking it starts PointRecordActivity.
        row(mall.list, "积分记录").performClick();
        assertEquals(PointRecordActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointMallsListAndTopButtonsShowTheirPicturesOpenTheListAndScrollBack() throws Exception {
        seed("index", "name", "会员TOP", "integral", "10", "title", "积分商城", "score", "0");
        PointMallActivity mall = AppHost.open(PointMallActivity.class, null);
        ImageView list = mall.findViewById(R.id.img_list), top = mall.findViewById(R.id.img_top);
        // Comparing constant states checks that the same drawable resource is shown, not just any
        // picture.
        assertEquals(mall.getDrawable(R.mipmap.icon_list_cart).getConstantState(), list.getDrawable().getConstantState());
        assertEquals(mall.getDrawable(R.drawable.icon_scroll_top).getConstantState(), top.getDrawable().getConstantState());
        tap(mall, R.id.img_list);
        assertEquals(PointConvertListActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        // The test scrolls down 100 first so that the top button has something to undo. Tapping it
        // must bring the scroll back to 0.
        mall.scrollLayout.scrollTo(0, 100);
        assertTrue(mall.scrollLayout.getScrollY() > 0);
        tap(mall, R.id.img_top);
        assertEquals(0, mall.scrollLayout.getScrollY());
    }

    @Test
    public void convertGoodsListsTheHotGoodsAndOpensOne() throws Exception {
        String name = "机油" + System.nanoTime();
        // is_hot "1" matches the list opened with type "0" and title 热门兑换. Clicking the row must
        // pass the seeded record's id as goodId.
        String id = seed("exchange-parts", "name", name, "integral", "120", "is_hot", "1").get("id").getAsString();
        Bundle extras = extra("title", "热门兑换");
        extras.putString("type", "0");
        PointConvertGoodsActivity goods = AppHost.open(PointConvertGoodsActivity.class, extras);
        row(goods.list, name).performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(PointConvertGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("goodId"));
    }

    @Test
    public void goodDetailCountsThePointsAndAddsToTheList() throws Exception {
        String part = "P" + System.nanoTime();
        JsonObject good = new JsonObject();
        // parts_exchange_restrictions "2" makes two pieces the minimum, which the screen shows as
        // 2件起兑.
        for (String[] kv : new String[][]{{"parts_id", part}, {"parts_name", "滤芯"}, {"parts_integral", "50"}, {"parts_exchange_restrictions", "2"}}) {
            good.addProperty(kv[0], kv[1]);
        }
        good.add("parts_pic", new com.google.gson.JsonArray());
        AppHost.backend().seed("app/app-integral/parts-detail", good);
        seed("index", "name", "会员PD", "integral", "880", "title", "积分商城", "score", "0");
        PointConvertGoodDetailActivity detail = AppHost.open(PointConvertGoodDetailActivity.class, extra("goodId", part));
        assertTrue(AppHost.waitFor(() -> "滤芯".equals(detail.titleTxt.getText().toString()), 5000));
        assertEquals("可用：880积分", detail.usePointTxt.getText().toString());
        assertEquals("2件起兑", detail.countTxt.getText().toString());
        // The total starts at one piece, 50 points. Adding to the list below the two-piece minimum
        // is refused; one add makes 2 × 50 = 100, and that is accepted.
        assertEquals("50", detail.totalTxt.getText().toString());
        tap(detail, R.id.txt_addcart);
        assertEquals("该商品2件起兑", toast());
        tap(detail, R.id.txt_add);
        assertEquals("100", detail.totalTxt.getText().toString());
        tap(detail, R.id.txt_addcart);
        assertTrue("添加成功".equals(toast()));
        // The cart entry must also have reached the backend, not only produced the toast.
        assertTrue(record("parts_id", part) != null);
        // a good of the shop's points catalog starts at one piece
        PointConvertGoodDetailActivity catalog = AppHost.open(PointConvertGoodDetailActivity.class, extra("goodId", "PG2"));
        assertTrue(AppHost.waitFor(() -> "1件起兑".equals(catalog.countTxt.getText().toString()), 5000));
        tap(catalog, R.id.txt_addcart);
        assertEquals("添加成功", toast());
    }

    @Test
    public void convertListTotalsTheCheckedGoodsAndDeletesOne() throws Exception {
        String name = "刹车油" + System.nanoTime(), gone = "防冻液" + System.nanoTime();
        // 30 points × 2 pieces gives 60 once the row is ticked, and the total stays 0 until then.
        seed("shopping-save", "name", name, "integral", "30", "count", "2", "exchange_restrictions", "1");
        seed("shopping-save", "parts_id", gone, "name", gone, "integral", "20", "count", "1", "exchange_restrictions", "1");
        PointConvertListActivity list = AppHost.open(PointConvertListActivity.class, null);
        View item = PointsConvertTest.row(list.goodsList, name);
        assertEquals("0", list.totalTxt.getText().toString());
        item.findViewById(R.id.layout_check).performClick();
        assertEquals("60", list.totalTxt.getText().toString());
        // 删除 takes the part off the list, also when the list is opened again
        PointsConvertTest.row(list.goodsList, gone).findViewById(R.id.txt_goods_delete).performClick();
        AppHost.idle();
        PointConvertListActivity again = AppHost.open(PointConvertListActivity.class, null);
        PointsConvertTest.row(again.goodsList, name);
        // The deleted part must be absent after reopening, since the name of the part kept above
        // is already found in the new list.
        assertFalse(AppHost.texts(again.goodsList).contains(gone));
    }

    @Test
    public void confirmOrderTakesTheDefaultAddressAndSubmits() throws Exception {
        java.util.Map<String, Object> address = new java.util.HashMap<>();
        address.put("name", "积分收货人");
        address.put("mobilePhone", "13900000021");
        address.put("address", "杭州");
        address.put("dAddress", "西湖路1号");
        address.put("isDefault", "1");
        com.evsavel.partshelper.httputils.RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoodsAdd(address).blockingFirst();
        // The home object carries a balance of 500 and one part at 40 points × 3 pieces, so the
        // total is 120.
        PointMallHomeObject home = new Gson().fromJson("{\"customer\":{\"integral_balance\":\"500\"},"
                + "\"parts\":[{\"id\":\"P1\",\"name\":\"雨刮\",\"integral\":\"40\",\"count\":\"3\",\"exchange_restrictions\":\"1\"}]}", PointMallHomeObject.class);
        Bundle extras = new Bundle();
        extras.putSerializable("data", home);
        PointConfirmOrderActivity confirm = AppHost.open(PointConfirmOrderActivity.class, extras);
        assertEquals("120", confirm.totalTxt.getText().toString());
        assertEquals("可用：500积分", confirm.pointTxt.getText().toString());
        assertTrue(AppHost.waitFor(() -> confirm.addressLayout.getVisibility() == View.VISIBLE, 5000));
        String name = confirm.addressNameTxt.getText().toString();
        tap(confirm, R.id.txt_submit);
        AppHost.idle();
        // The exchange is found by the consignee name the screen showed. record returns the newest
        // match, so exchanges made by other tests to the same address are skipped.
        JsonObject made = record("consignee_name", name);
        assertEquals("3", made.getAsJsonArray("parts").get(0).getAsJsonObject().get("count").getAsString());
        // the new exchange is under review (审核中), and 更多's 撤销 closes it (已关闭)
        ConvertRecordDetailActivity detail = AppHost.open(ConvertRecordDetailActivity.class, extra("id", made.get("id").getAsString()));
        assertTrue(AppHost.waitFor(() -> "审核中".equals(detail.statusTxt.getText().toString()), 5000));
        ((View) detail.titleView.getRightImage().getParent()).performClick();
        // The 更多 button is the parent of the title's right image. Item 1 of its list is 撤销, and
        // its confirmation is yes.
        android.widget.ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        more.performItemClick(more.getAdapter().getView(1, null, more), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("撤销成功", toast());
        ConvertRecordDetailActivity reopened = AppHost.open(ConvertRecordDetailActivity.class, extra("id", made.get("id").getAsString()));
        assertTrue(AppHost.waitFor(() -> "已关闭".equals(reopened.statusTxt.getText().toString()), 5000));
    }

    @Test
    public void convertRecordsListTheOrdersAndOpenOne() throws Exception {
        String sn = "JF" + System.nanoTime();
        // status_txt is set to the order number so the row can be found by it. Clicking the row
        // passes the record's id as "id".
        String id = seed("apply-order-add", "order_sn", sn, "status_txt", sn).get("id").getAsString();
        ConvertRecordActivity records = AppHost.open(ConvertRecordActivity.class, null);
        row(records.list, sn).performClick();
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void convertRecordDetailShowsTheOrder() throws Exception {
        String sn = "JF" + System.nanoTime();
        // The detail screen shows order_sn, consignee_name as the address line, and
        // total_integral.
        String id = seed("apply-order-add", "order_sn", sn, "consignee_name", "李四", "total_integral", "240", "status", "1").get("id").getAsString();
        ConvertRecordDetailActivity detail = AppHost.open(ConvertRecordDetailActivity.class, extra("id", id));
        assertTrue(AppHost.waitFor(() -> sn.equals(detail.ordersnTxt.getText().toString()), 5000));
        assertEquals("李四", detail.adressTxt.getText().toString());
        assertEquals("240", detail.totalTxt.getText().toString());
    }

    @Test
    public void integralRuleOpensTheRulePage() {
        PointIntegralRuleActivity rule = AppHost.open(PointIntegralRuleActivity.class, null);
        // The rule page must have content, and one of its texts must be exactly 规则.
        assertTrue(rule.layoutIntegralRule.getChildCount() > 0);
        assertTrue(AppHost.texts(rule.getWindow().getDecorView()).contains("规则"));
    }

    @Test
    public void pointRecordListsTheChanges() throws Exception {
        String type = "签到" + System.nanoTime();
        seed("integral-change", "type", type, "dms_name", "门店");
        PointRecordActivity record = AppHost.open(PointRecordActivity.class, null);
        // A change row joins its type and dms_name with a hyphen.
        row(record.list, type + "-门店");
    }
}
