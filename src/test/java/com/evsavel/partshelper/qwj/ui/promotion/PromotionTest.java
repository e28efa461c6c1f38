/*
 * Robolectric tests of sales promotions: the list reached from the mall home, a promotion's
 * detail, the buy page with its goods pick and discount tiers, the gift pick with its tabs, the
 * promotion orders with their 待提交 and 已提交 pages, and the web orders page. Screens are either
 * opened directly or started from the intent the previous screen launched, so each step works on
 * what the screen before it handed on. click, rowWith, shown, page, next, record and menu come
 * from other test classes. Orders staged by buying are read back both through record and through
 * the order list pages, and stage adds further orders of the same seeded promotion.
 */
package com.evsavel.partshelper.qwj.ui.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallMainActivity;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.bean.promotion.SalesPromotionGoodObject;
import com.evsavel.partshelper.bean.promotion.SalesPromotionRulesObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.field;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.laidOut;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.row;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.menu;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.next;
import static com.evsavel.partshelper.qwj.ui.operate.finance.FinanceTest.record;
import static com.evsavel.partshelper.qwj.ui.operate.form.FormTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sales promotions: list, detail, buying with goods and gifts, orders, and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * Both text overloads cast the found view to TextView, so an id that names another kind of
     * view throws ClassCastException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * JsonParser.parseString reads leniently, so the single-quoted JSON used in these tests
     * parses.
     */
    static JsonObject doc(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** A rules object with gifts, as the buy screen hands it to the gift pick. */
    static SalesPromotionRulesObject rules(String same) {
        // is_same picks the wording and which tabs apply. give_num_one limits the first way,
        // either picks of other goods or whole groups of the same group ZG-1 of 2 parts, and
        // give_num_two limits the other gifts ZP-2.
        return new Gson().fromJson("{'id':'GZ-1','is_same':'" + same + "','give_num_one':'1','give_num_two':'2','partsIdArr':{"
                + "'one_way':[{'groupInfo':{'id':'ZG-1','name':'同组A','parts_count':'2'},'giftList':[{'parts_id':'ZP-1','parts_name':'同组赠品A','sales_count':'0'}]}],"
                + "'two_way':[{'parts_id':'ZP-2','parts_name':'其他赠品B','sales_count':'0'}],'three_way':[{'parts_id':'ZP-3','parts_name':'其他C','sales_count':'0'}]}}",
                SalesPromotionRulesObject.class);
    }

    /**
     * Opens the gift pick as the buy screen would: type 赠品, the rules under "data", and an empty
     * list of picked goods.
     */
    static Activity gifts(String same) {
        Bundle extras = extras("type", "赠品");
        extras.putParcelable("data", rules(same));
        extras.putParcelableArrayList("goods", new ArrayList<SalesPromotionGoodObject>());
        return AppHost.open(SalesPromotionChooseGiftActivity.class, extras);
    }

    /**
     * Returns the view of the first attached fragment of the type, and fails the test if none is
     * attached.
     */
    static View fragment(Activity screen, Class<?> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type);
    }

    @Test
    public void promotionListOpensTheTappedActivity() throws Exception {
        AppHost.signIn();
        // The seeded title is unique here, so its row and the id passed on can be matched to this
        // record.
        JsonObject p = AppHost.backend().seed("clever/app-store/store-activity-list", json("title", "春季促销L1"));
        // the mall home's 促销 更多 lists the promotions
        Activity home = AppHost.open(PartsMallMainActivity.class, null);
        // The 更多 link next to the mall home's promotions starts the list screen, which is started
        // from that intent.
        click(home.findViewById(R.id.tv_main_change_activities_more));
        Activity screen = AppHost.start(next(home));
        click(rowWith((RecyclerView) screen.findViewById(R.id.recyclerView), "春季促销L1"));
        Intent open = next(screen);
        assertEquals(SalesPromotionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(p.get("id").getAsString(), open.getStringExtra("id"));
        // the mall's own promotion: its detail reads 进行中 with the rules its row shows, and 购买 opens the buy page
        View mall = rowWith((RecyclerView) screen.findViewById(R.id.recyclerView), "保养季 机滤满减");
        // The rules text is read from the row, so the detail's explanation can be compared with it
        // below.
        String rules = ((TextView) mall.findViewById(R.id.item_tv_coalition_activities_gift)).getText().toString();
        assertEquals("进行中", ((TextView) mall.findViewById(R.id.item_tv_activities_state)).getText().toString());
        click(mall);
        Activity detail = AppHost.start(next(screen));
        assertTrue(AppHost.waitFor(() -> "保养季 机滤满减".equals(text(detail, R.id.txt_title)), 5000));
        assertEquals("进行中", text(detail, R.id.txt_state));
        assertEquals(rules, text(detail, R.id.txt_explain));
        click(detail.findViewById(R.id.txt_buy));
        Activity buy = AppHost.start(next(detail));
        // its buy page lists its goods; two picked, it stages an order listed under 待提交
        ExpandableListView groups = buy.findViewById(R.id.list_goods);
        // Clicking group 0 starts the add-goods page for that group.
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        Activity add = AppHost.start(next(buy));
        // Picking the two goods by their codes and confirming gives 2 pieces at 60.00 in all.
        for (String code : new String[]{"W712/95", "W610/6"}) click(rowWith((RecyclerView) add.findViewById(R.id.list), code).findViewById(R.id.layout));
        click(add.findViewById(R.id.txt_affrim));
        assertEquals("原价60.00 总数量2", text(buy, R.id.txt_number));
        // its rule as its words say, 满10个享9折 (groups of 2): below 10 pieces no discount, at 10 the total is 90%
        assertEquals("满组打折", text(buy, R.id.txt_gift_type));
        // Two pieces make 1 multiple of the group size 2, so 4 more multiples are needed to reach
        // 10 pieces.
        assertEquals("60.00 加油哦，还差4倍，就可以享受90.0折优惠", text(buy, R.id.txt_total) + " " + text(buy, R.id.txt_gift_content));
        // Eight adds of the first good bring the count to 10. Each add raises the original price
        // by 28.00, since (284.00 − 60.00) / 8 = 28.00.
        for (int i = 0; i < 8; i++) click(groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups).findViewById(R.id.img_goods_add));
        assertEquals("原价284.00 总数量10", text(buy, R.id.txt_number));
        // 10 pieces are 5 multiples, so the 90% rate applies: 284.00 × 0.9 = 255.60.
        assertEquals("255.60 已满5倍，可以享受90.0折优惠", text(buy, R.id.txt_total) + " " + text(buy, R.id.txt_gift_content));
        click(buy.findViewById(R.id.layout_address_empty));
        PartsMallReceivingGoodsBean.ItemsBean address = new Gson().fromJson("{'name':'收货人M1','mobilePhone':'13900000305','address':'地址M1'}", PartsMallReceivingGoodsBean.ItemsBean.class);
        // The address pick is answered as if an address were chosen, with an ItemsBean under
        // addressBean.
        shadowOf(buy).receiveResult(next(buy), 260, new Intent().putExtra("addressBean", address));
        // its maximum does not stop the 10 pieces
        click(buy.findViewById(R.id.txt_save));
        assertEquals("暂存成功", toast());
        // Page 1 of the orders screen is 待提交. The staged order's row shows its 2 kinds, 10 pieces
        // and the discounted 255.60.
        RecyclerView staged = page(AppHost.open(SalesPromotionOrderActivity.class, null), 1).findViewById(R.id.list);
        assertTrue(shown(rowWith(staged, "保养季 机滤满减")).contains("共选商品2种   总数量 10"));
        assertTrue(shown(rowWith(staged, "保养季 机滤满减")).contains("¥255.60"));
    }

    @Test
    public void onlyARunningPromotionCanBeBoughtAndBackOverTheBannerClosesIt() throws Exception {
        AppHost.signIn();
        // An activity with timeTxt 已结束 is seeded to test that buying is refused.
        JsonObject over = AppHost.backend().seed("clever/app-store/store-activity-detail", json("title", "促销D1", "timeTxt", "已结束"));
        Activity screen = AppHost.open(SalesPromotionDetailActivity.class, extras("id", over.get("id").getAsString()));
        assertEquals("促销D1", text(screen, R.id.txt_title));
        // the banner fills the page's top frame, back over its top left corner and share over its top right
        View frame = screen.findViewById(R.id.layout), banner = screen.findViewById(R.id.banner), share = screen.findViewById(R.id.img_share);
        int[] frameAt = new int[2], bannerAt = new int[2], backAt = new int[2];
        frame.getLocationOnScreen(frameAt);
        banner.getLocationOnScreen(bannerAt);
        screen.findViewById(R.id.img).getLocationOnScreen(backAt);
        // Positions and heights are joined into strings, so a failure shows both sides at once.
        assertEquals(frameAt[0] + "," + frameAt[1] + " " + frame.getHeight(), bannerAt[0] + "," + bannerAt[1] + " " + banner.getHeight());
        assertEquals(bannerAt[0] + "," + bannerAt[1], backAt[0] + "," + backAt[1]);
        assertEquals(frame, share.getParent());
        // The share button is a direct child of the frame, pinned to its top end.
        assertEquals(Gravity.TOP | Gravity.END, ((FrameLayout.LayoutParams) share.getLayoutParams()).gravity);
        click(screen.findViewById(R.id.txt_buy));
        assertEquals("该活动已结束", toast());
        JsonObject running = AppHost.backend().seed("clever/app-store/store-activity-detail", json("title", "促销D2", "timeTxt", "进行中"));
        screen = AppHost.open(SalesPromotionDetailActivity.class, extras("id", running.get("id").getAsString()));
        click(screen.findViewById(R.id.txt_buy));
        Intent buy = next(screen);
        assertEquals(SalesPromotionBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(running.get("id").getAsString(), buy.getStringExtra("id"));
        // The view with id img is the back button over the banner, and tapping it finishes the
        // screen.
        click(screen.findViewById(R.id.img));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void buyingPicksGoodsAppliesTheDiscountTierAndStagesTheOrder() throws Exception {
        AppHost.signIn();
        // The seeded view has one group of 2-piece multiples, a single good at 50, and one rule
        // giving an 80 discount rate from 1 multiple on.
        AppHost.backend().seed("app/app-store/promotion-add-view", doc("{'id':'CX-B3','title':'促销B3','timeTxt':'进行中','distanceTxt':'剩余3天','is_same':'2','promotion_rules_one':'1','promotion_rules_two':'1','is_money':'1','maximum':'9999',"
                + "'promotion_rules':[{'id':'GZ-B3','number':'1','discount_rate':'80'}],"
                + "'promotion_parts_group':[{'id':'ZU-B3','name':'机油组','parts_count':'2','partsList':[{'parts_id':'PJ-B3','parts_name':'机油B3','sales_price_original':'50'}]}]}"));
        Activity screen = AppHost.open(SalesPromotionBuyActivity.class, extras("id", "CX-B3"));
        ExpandableListView groups = screen.findViewById(R.id.list_goods);
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        Activity add = AppHost.start(next(screen));
        assertEquals(SalesPromotionAddGoodsActivity.class, add.getClass());
        click(rowWith((RecyclerView) add.findViewById(R.id.list), "机油B3").findViewById(R.id.layout));
        assertEquals("1", text(add, R.id.txt_count));
        click(add.findViewById(R.id.txt_affrim));
        // One picked piece shows its original 50.00 and a count of 1.
        assertEquals("原价50.00 总数量1", text(screen, R.id.txt_number));
        click(screen.findViewById(R.id.txt_save));
        // one piece of a two-piece group is not a whole multiple, a single group's too
        assertEquals("组1内商品总数需分别为2的整数倍，且每组需满足相同的倍数", toast());
        click(groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups).findViewById(R.id.img_goods_add));
        // A second piece makes 1 whole multiple, so the rule applies: 100 × 0.8 = 80.00.
        assertEquals("80.00", text(screen, R.id.txt_total));
        assertEquals("已满1倍，可以享受80.0折优惠", text(screen, R.id.txt_gift_content));
        click(screen.findViewById(R.id.layout_address_empty));
        PartsMallReceivingGoodsBean.ItemsBean address = new Gson().fromJson("{'name':'收货人B3','mobilePhone':'13900000303','address':'地址B3'}", PartsMallReceivingGoodsBean.ItemsBean.class);
        shadowOf(screen).receiveResult(next(screen), 260, new Intent().putExtra("addressBean", address));
        field(screen, "备注").setText("周五送B3");
        click(screen.findViewById(R.id.txt_save));
        // The staged order is found in the backend by its promotion id. Its amount, consignee and
        // remark must match what the screen showed and was given.
        JsonObject saved = record("app", "parts_promotion_id", "CX-B3");
        assertEquals("80.00", saved.get("total_amount").getAsString());
        assertEquals("收货人B3", saved.get("consignee_name").getAsString());
        assertEquals("周五送B3", saved.get("remark").getAsString());
        assertEquals("暂存成功", toast());
        // A second order of 4 pieces: 200.00 original, 160.00 after 80%.
        stage(4);
        // 待提交 lists both staged orders with their buttons, 已提交 neither
        Activity orders = AppHost.open(SalesPromotionOrderActivity.class, null);
        RecyclerView staged = page(orders, 1).findViewById(R.id.list);
        // Rows on the 待提交 page show their button bar; page 2, 已提交, holds neither order yet.
        assertEquals(View.VISIBLE, rowWith(staged, "¥80.00").findViewById(R.id.layout_status).getVisibility());
        assertTrue(shown(staged).contains("¥160.00"));
        assertTrue(!shown(page(orders, 2)).contains("¥80.00") && !shown(page(orders, 2)).contains("¥160.00"));
        // each reads 待提交, a number of its own, its promotion, when it was made, its goods, their kinds and original price
        String number = text(rowWith(staged, "¥160.00"), R.id.txt_order_number), made = text(rowWith(staged, "¥160.00"), R.id.txt_order_time);
        // The time must read yyyy-MM-dd HH:mm:ss, and the two staged orders must carry different,
        // non-empty numbers.
        assertTrue(made.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") && !number.isEmpty() && !number.equals(text(rowWith(staged, "¥80.00"), R.id.txt_order_number)));
        assertEquals("[促销B3, " + number + ", " + made + ", 共选商品1种   总数量 4, ¥160.00,   机油B3 (), x4, ¥200.00, 待提交, [删除], [填单], [提交]]", shown(rowWith(staged, "¥160.00")));
        // 填单 opens the first's buy page with its goods; 提交 there goes to pay its mall order
        click(rowWith(staged, "¥80.00").findViewById(R.id.txt_status_write));
        // 填单 reopens the first order's buy page with its 2 pieces, 100.00 and its remark.
        Activity edit = AppHost.start(next(orders));
        assertEquals("原价100.00 总数量2", text(edit, R.id.txt_number));
        assertEquals("周五送B3", field(edit, "备注").getText().toString());
        click(edit.findViewById(R.id.txt_sbumit));
        // Submitting starts the pay screen with the staged order's id and a mall order number
        // beginning with SO.
        JsonObject first = record("app", "total_amount", "80.00");
        Intent pay = next(edit);
        assertEquals(first.get("id").getAsString(), pay.getStringExtra("id"));
        assertTrue(pay.getStringExtra("orderSn").startsWith("SO"));
        // listed again, the submitted order reads 已提交 and its mall order's number and state, the other still 待提交
        RecyclerView all = page(AppHost.open(SalesPromotionOrderActivity.class, null), 0).findViewById(R.id.list);
        assertEquals("已提交 " + pay.getStringExtra("orderSn") + "(待付款)", text(rowWith(all, "¥80.00"), R.id.txt_order_status) + " " + text(rowWith(all, "¥80.00"), R.id.txt_order_shstatus));
        assertTrue(shown(rowWith(all, "¥80.00")).contains("已提交") && shown(rowWith(all, "¥160.00")).contains("待提交"));
        // the second is submitted on its details, which then read 已提交 with its mall order's number
        click(rowWith(staged, "¥160.00"));
        Activity detail = AppHost.start(next(orders));
        click(detail.findViewById(R.id.txt_status_submit));
        // Submitting from the detail needs the confirmation dialog; affirming it starts the pay
        // screen for that order.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        JsonObject second = record("app", "total_amount", "160.00");
        pay = next(detail);
        assertEquals(second.get("id").getAsString(), pay.getStringExtra("id"));
        assertEquals(second.get("order_sn").getAsString(), pay.getStringExtra("orderSn"));
        detail = AppHost.open(SalesPromotionOrderDetailActivity.class, extras("orderId", second.get("id").getAsString()));
        assertEquals("已提交", text(detail, R.id.txt_status));
        assertEquals(second.get("order_sn").getAsString(), text(detail, R.id.txt_order_number));
        // its status and icon show without the buttons
        assertTrue(detail.findViewById(R.id.txt_status).isShown() && detail.findViewById(R.id.img_status).isShown() && !detail.findViewById(R.id.txt_status_submit).isShown());
        // and its number, promotion, when it was made, its goods and original price
        assertEquals(number + " " + made, text(detail, R.id.txt_order_num) + " " + text(detail, R.id.txt_order_xdtime));
        assertEquals("促销B3 剩余3天 原价 200.00  总数量4", text(detail, R.id.txt_order_title) + " " + text(detail, R.id.txt_order_time) + " " + text(detail, R.id.txt_order_count));
        assertTrue(shown(laidOut((RecyclerView) detail.findViewById(R.id.list_order_goods))).contains("机油B3"));
        orders = AppHost.open(SalesPromotionOrderActivity.class, null);
        RecyclerView submitted = page(orders, 2).findViewById(R.id.list);
        // On the 已提交 page the first order's row hides its button bar.
        assertEquals(View.GONE, rowWith(submitted, "¥80.00").findViewById(R.id.layout_status).getVisibility());
        assertTrue(shown(submitted).contains("¥160.00"));
        assertEquals("已提交 " + second.get("order_sn").getAsString() + "(待付款)", text(rowWith(submitted, "¥160.00"), R.id.txt_order_status) + " " + text(rowWith(submitted, "¥160.00"), R.id.txt_order_shstatus));
        // After both submissions the 待提交 page holds neither order.
        assertTrue(!shown(page(orders, 1)).contains("¥80.00") && !shown(page(orders, 1)).contains("¥160.00"));
    }

    /** Stages an order of the pieces of 机油B3 in promotion CX-B3 on its buy page, as buying does. */
    static void stage(int pieces) throws Exception {
        // The first pick gives one piece, and pieces − 1 further adds make up the count. With
        // pieces 1 or less, no add is made. Each call stages a new order under 收货人S.
        Activity screen = AppHost.open(SalesPromotionBuyActivity.class, extras("id", "CX-B3"));
        ExpandableListView groups = screen.findViewById(R.id.list_goods);
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        Activity add = AppHost.start(next(screen));
        click(rowWith((RecyclerView) add.findViewById(R.id.list), "机油B3").findViewById(R.id.layout));
        click(add.findViewById(R.id.txt_affrim));
        for (int i = 1; i < pieces; i++) click(groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups).findViewById(R.id.img_goods_add));
        click(screen.findViewById(R.id.layout_address_empty));
        PartsMallReceivingGoodsBean.ItemsBean address = new Gson().fromJson("{'name':'收货人S','mobilePhone':'13900000304','address':'地址S'}", PartsMallReceivingGoodsBean.ItemsBean.class);
        shadowOf(screen).receiveResult(next(screen), 260, new Intent().putExtra("addressBean", address));
        click(screen.findViewById(R.id.txt_save));
        assertEquals("暂存成功", toast());
    }

    @Test
    public void giftPickOffersOtherGoodsUpToTheRulesCountAndHandsBackTheChoice() throws Exception {
        AppHost.signIn();
        Activity screen = gifts("2");
        // With is_same "2" the offer reads other goods up to give_num_one 1, or other gifts up to
        // give_num_two 2.
        assertEquals("可选其他1个或其他赠品2个", text(screen, R.id.txt_content));
        View other = fragment(screen, SalesPromotionSameOhterFragment.class);
        // The second add goes past the limit of 1, so it is refused with a toast and the count
        // stays 1.
        for (int i = 0; i < 2; i++) click(rowWith(laidOut((RecyclerView) other.findViewById(R.id.list)), "其他C").findViewById(R.id.img_goods_add));
        assertEquals("所选数量不能大于1", toast());
        assertEquals("1", text(screen, R.id.txt_count));
        click(screen.findViewById(R.id.txt_affrim));
        // Confirming finishes the pick, handing the choice back.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherGiftsTabCountsItsOwnChoiceAgainstTheSecondNumber() throws Exception {
        AppHost.signIn();
        Activity screen = gifts("2");
        // Tapping row 1 of the group list switches to the other-gifts tab.
        click(row((RecyclerView) screen.findViewById(R.id.list_group), 1));
        View others = fragment(screen, SalesPromotionOhterFragment.class);
        for (int i = 0; i < 2; i++) click(rowWith(laidOut((RecyclerView) others.findViewById(R.id.list)), "其他赠品B").findViewById(R.id.img_goods_add));
        // Two adds reach give_num_two, shown as 2 of 2, and the screen's count follows the tab.
        assertEquals("已选择2/2", ((TextView) others.findViewById(R.id.txt_choose_count)).getText().toString());
        assertEquals("2", text(screen, R.id.txt_count));
        View gift = rowWith(laidOut((RecyclerView) others.findViewById(R.id.list)), "其他赠品B");
        ImageView add = gift.findViewById(R.id.img_goods_add), minus = gift.findViewById(R.id.img_goods_del);
        assertEquals(screen.getDrawable(R.mipmap.icon_list_add).getConstantState(), add.getDrawable().getConstantState());
        assertEquals(screen.getDrawable(R.drawable.icon_list_del).getConstantState(), minus.getDrawable().getConstantState());
        // The minus button takes one back off, to 1 of 2.
        click(minus);
        assertEquals("已选择1/2", ((TextView) others.findViewById(R.id.txt_choose_count)).getText().toString());
        assertEquals("1", text(screen, R.id.txt_count));
    }

    @Test
    public void sameGroupGiftsAreCappedAtTheGroupSizeTimesTheGroups() throws Exception {
        AppHost.signIn();
        Activity screen = gifts("1");
        // With is_same "1" the first way offers one whole group of the same group instead of
        // single other goods.
        assertEquals("可选同组品1组或其他赠品2个", text(screen, R.id.txt_content));
        View same = fragment(screen, SalesPromotionSameFragment.class);
        assertTrue(shown(same).contains("组1(同组A)"));
        View list = fragment(screen, SalesPromotionSameListFragment.class);
        for (int i = 0; i < 3; i++) click(rowWith(laidOut((RecyclerView) list.findViewById(R.id.list)), "同组赠品A").findViewById(R.id.img_goods_add));
        // The cap is the group's parts_count 2 × give_num_one 1 = 2, so the third add is refused
        // and 2/2 stays.
        assertEquals("所选数量不能大于2", toast());
        assertEquals("已选择2/2", ((TextView) list.findViewById(R.id.txt_choose_count)).getText().toString());
    }

    @Test
    public void ordersListTheSavedOrdersAndOpenOne() throws Exception {
        AppHost.signIn();
        JsonObject o = AppHost.backend().seed("app/app-store/promotion-order-list", json("title", "促销订单O1", "promotion_order_sn", "CXD-O1"));
        Activity screen = AppHost.open(SalesPromotionOrderActivity.class, null);
        View all = page(screen, 0);
        // The row is found by its promotion_order_sn, and clicking it passes the seeded record's
        // id as orderId.
        click(rowWith(laidOut((RecyclerView) all.findViewById(R.id.list)), "CXD-O1"));
        Intent open = next(screen);
        assertEquals(SalesPromotionOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(o.get("id").getAsString(), open.getStringExtra("orderId"));
    }

    @Test
    public void anUnsubmittedOrderShowsItsGoodsAndIsDeletedOnConfirm() throws Exception {
        AppHost.signIn();
        // status "0" reads 待提交. The original price and count are shown as given, and the goods
        // come from the nested detaillist.
        JsonObject o = AppHost.backend().seed("app/app-store/promotion-order-view", doc("{'title':'促销订单O2','status':'0','timeTxt':'已结束','total_amount':'80.00',"
                + "'total_amount_original':'100.00','sales_count_total':'2','detaillist':[{'detail':[{'parts_name':'机油O2','sales_count':'2'}]}]}"));
        Activity screen = AppHost.open(SalesPromotionOrderDetailActivity.class, extras("orderId", o.get("id").getAsString()));
        assertEquals("待提交", text(screen, R.id.txt_status));
        assertEquals("原价 100.00  总数量2", text(screen, R.id.txt_order_count));
        assertTrue(shown(laidOut((RecyclerView) screen.findViewById(R.id.list_order_goods))).contains("机油O2"));
        click(screen.findViewById(R.id.txt_status_dlete));
        // Deleting asks for confirmation; after it is affirmed, the toast shows and the screen
        // finishes.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        assertEquals("已为您删除该订单", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderWebEntryLoadsTheOrdersPageWithTheUsersToken() throws Exception {
        // Opening this menu entry must start the web orders activity.
        Activity screen = menu("81DFDB33-1C7F-4520-AEFA-3FEA598C80CD", "Q029");
        assertEquals(SalesPromotionWebActivity.class, screen.getClass());
        // The loop goes down through first children until one is the WebView, however deeply the
        // layout nests it.
        ViewGroup content = screen.findViewById(R.id.layout_content);
        while (!(content.getChildAt(0) instanceof WebView)) content = (ViewGroup) content.getChildAt(0);
        WebView web = (WebView) content.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL carries the signed-in user's token from ShareUtils, then a uid, and ends
        // with quanxian=2.
        assertTrue(url.contains("pages/myOrder/myOrder?token=" + com.evsavel.partshelper.utils.ShareUtils.getToken() + "&uid="));
        assertTrue(url.endsWith("&quanxian=2"));
    }
}
