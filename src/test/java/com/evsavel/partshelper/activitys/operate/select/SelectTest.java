/*
 * Robolectric tests of the selection screens used while building orders: choosing a car by plate
 * or from the car list, and picking recharge packages, insurers, storage locations, goods,
 * projects, replacement goods, recommended projects and goods, and member cards. Data is seeded in
 * the backend or created through the app's API service before a screen opens. Tests then tap rows,
 * plus and minus buttons and save buttons. Screens that start another screen are checked through
 * the next started intent; screens that hand a choice back are checked through their finish,
 * result code and result intent via the result helper. The car helper builds a car bean locally
 * for the recommend screens without any request.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.bean.OperateSelectVIPBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.parkingwang.keyboard.view.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.search;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapIn;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.addCar;
import static com.evsavel.partshelper.activitys.operate.scan.ScanTest.typePlate;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {

    /**
     * Builds a bundle from key/value string pairs, e.g. extras("storageID", "W-G5") gives one
     * string extra; an odd count throws.
     */
    static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    /**
     * Every goods added here has unit price 50.
     */
    static void addGoods(String name, String code) {
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", name);
        form.put("goodsCode", code);
        form.put("unitPrice", "50");
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
    }

    /**
     * Checks the screen has finished and returned the expected code before the intent is read; the
     * code differs per screen: 100 for cards and insurers, 29 for locations, 200 for projects, 300
     * for goods, 400 for replacements.
     */
    static Intent result(android.app.Activity screen, int code) {
        assertTrue(screen.isFinishing());
        assertEquals(code, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void aPlateOnFileStartsTheOrderOfTheChosenKindAndANewOneAddsTheCar() throws Exception {
        AppHost.signIn("A002", "B002");
        addCar("沪G52001", "车主G5寅", "");
        Bundle repair = new Bundle();
        // Type 1 is the kind that leads to a repair order.
        repair.putInt("type", 1);
        OperateSelectCarActivity select = AppHost.open(OperateSelectCarActivity.class, repair);
        ((InputView) select.findViewById(R.id.input_view)).performFirstFieldView();
        typePlate(select, "沪G52001");
        tap(select.findViewById(R.id.bt_change_ok));
        AppHost.idle();
        Intent order = shadowOf(select).getNextStartedActivity();
        assertEquals(OperateRepairAddOrderActivity.class.getName(), order.getComponent().getClassName());
        // A plate on file goes straight to the order with the car bean under "bean".
        assertEquals("沪G52001", ((OperateRepairOrderCarListBean) order.getSerializableExtra("bean")).getPlateNumber());
        OperateSelectCarActivity again = AppHost.open(OperateSelectCarActivity.class, repair);
        ((InputView) again.findViewById(R.id.input_view)).performFirstFieldView();
        typePlate(again, "沪G52002");
        tap(again.findViewById(R.id.bt_change_ok));
        AppHost.idle();
        Intent add = shadowOf(again).getNextStartedActivity();
        assertEquals(OperateAddCarActivity.class.getName(), add.getComponent().getClassName());
        // An unknown plate opens add car and passes the same type 1 along.
        assertEquals(1, add.getIntExtra("type", -1));
    }

    @Test
    public void theCarListFindsACarByItsOwnerAndOpensTheSaleOrder() throws Exception {
        AppHost.signIn("A019");
        addCar("沪G52003", "车主G5卯", "");
        Bundle sale = new Bundle();
        // Type 2 is the kind that leads to a sale order.
        sale.putInt("type", 2);
        OperateSelectCarActivity select = AppHost.open(OperateSelectCarActivity.class, sale);
        // Drawables are compared by constant state, because each lookup can give a new drawable
        // object for the same resource.
        assertEquals(select.getDrawable(R.mipmap.icon_saomiao).getConstantState(), ((ImageView) select.findViewById(R.id.img_change_scan)).getDrawable().getConstantState());
        assertEquals(select.getDrawable(R.drawable.icon_car_list).getConstantState(), ((ImageView) select.findViewById(R.id.img_change_carList)).getDrawable().getConstantState());
        tap(select.findViewById(R.id.img_change_carList));
        OperateSelectCarListActivity list = (OperateSelectCarListActivity) AppHost.start(shadowOf(select).getNextStartedActivity());
        ((EditText) list.findViewById(R.id.et_input)).setText("车主G5卯");
        // Lets the list search by the typed owner name before a row is tapped.
        AppHost.idle();
        // Tapping the row showing the plate starts the sale order with the found car.
        tapText(list.findViewById(R.id.recyclerView), "沪G52003");
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OperateSaleAddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("车主G5卯", ((OperateRepairOrderCarListBean) order.getSerializableExtra("bean")).getCustomerName());
    }

    @Test
    public void aRechargePackageGoesBackWithItsAmounts() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("cardTimesAndCardMoneyBuy/queryPackMoneyList",
                json("packName", "充1000送100G5", "packNameSelect", "充1000送100G5", "chargeMoney", "1000", "giftMoney", "100", "amountMoney", "1100"));
        OperateSelectCardMoneyActivity packs = AppHost.open(OperateSelectCardMoneyActivity.class, null);
        tapText(packs.findViewById(R.id.recyclerView), "充1000送100G5");
        // Code 100 carries the pack's amounts as strings.
        Intent back = result(packs, 100);
        assertEquals("1000", back.getStringExtra("chargeMoney"));
        assertEquals("1100", back.getStringExtra("amountMoney"));
    }

    @Test
    public void anInsurerGoesBackToTheCarForm() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("carInfoMarketing/queryInsuranceCompanyMarketing", json("name", "平安保险G5"));
        OperateSelectInsurerActivity insurers = AppHost.open(OperateSelectInsurerActivity.class, null);
        tapText(insurers.findViewById(R.id.recyclerView), "平安保险G5");
        assertEquals("平安保险G5", result(insurers, 100).getStringExtra("insurerName"));
    }

    @Test
    public void aStorageLocationOfTheWarehouseGoesBack() throws Exception {
        AppHost.signIn();
        // The seeded location and the opened screen share the storage id.
        AppHost.backend().seed("goodsMarketing/findLocationList", json("location", "A-01-G5", "storageID", "W-G5"));
        OperateSelectLocationActivity locations = AppHost.open(OperateSelectLocationActivity.class, extras("storageID", "W-G5"));
        tapText(locations.findViewById(R.id.recyclerView), "A-01-G5");
        assertEquals("A-01-G5", result(locations, 29).getStringExtra("location"));
    }

    @Test
    public void goodsGivenACountGoBackPricedAfterTheirDiscount() throws Exception {
        AppHost.signIn();
        // a discount rate is the share of the price paid (the sale screens take discountPrice off the total): 90 is 10% off
        Map<String, Object> form = new HashMap<>();
        form.put("goodsName", "机油G5");
        form.put("goodsCode", "JY-G5-11");
        form.put("unitPrice", "50");
        // Traced: 2 units at 50 make 100; at 90 the customer pays 90, so discountPrice is 100 - 90
        // = 10.00.
        form.put("discountNumber", "90");
        RetrofitUtil.getInstance().getApiService().addLocalGoods(form).blockingFirst();
        // Empty levelID, with only car type and car ids set.
        OperateSelectGoodsActivity goods = AppHost.open(OperateSelectGoodsActivity.class, extras("levelID", "", "carTypeId", "T-G5", "carId", "C-G5"));
        search(goods, "机油G5");
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // the minus shows once the goods are counted
        assertFalse(rowWith(list, "机油G5").findViewById(R.id.img_del).isShown());
        tapIn(list, "机油G5", R.id.img_add);
        // Two plus taps give a sale quantity of 2.
        tapIn(list, "机油G5", R.id.img_add);
        assertTrue(rowWith(list, "机油G5").findViewById(R.id.img_del).isShown());
        tap(goods.findViewById(R.id.tv_count_save));
        // The picked goods come back as a list under "goods_data"; only the first item is checked.
        List<?> picked = (List<?>) result(goods, 300).getSerializableExtra("goods_data");
        OperateSelectGoodsBean.ItemsBean item = (OperateSelectGoodsBean.ItemsBean) picked.get(0);
        assertEquals("2", item.getSaleQty());
        assertEquals("10.00", item.getDiscountPrice());
    }

    @Test
    public void tickedProjectsGoBackToTheOrder() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/listProjectPage", json("itemName", "四轮定位G5", "unitPrice", "120", "workHours", "1"));
        OperateSelectProjectActivity projects = AppHost.open(OperateSelectProjectActivity.class, extras("carTypeId", "T-G5", "levelID", ""));
        // Tapping the project row ticks it before saving.
        tapText(projects.findViewById(R.id.recyclerView), "四轮定位G5");
        tap(projects.findViewById(R.id.tv_count_save));
        List<?> picked = (List<?>) result(projects, 200).getSerializableExtra("project_data");
        assertEquals("四轮定位G5", ((OperateProjectListBean.ItemsBean) picked.get(0)).getItemName());
    }

    @Test
    public void theProjectListShowsAProjectAddedWhileItWasLeft() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/listProjectPage", json("itemName", "四轮定位G5甲", "unitPrice", "120", "workHours", "1"));
        // The intent is built by hand so the test can hold an ActivityController and stop and
        // restart the screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OperateSelectProjectActivity.class).putExtras(extras("carTypeId", "T-G5", "levelID", ""));
        ActivityController<OperateSelectProjectActivity> controller = Robolectric.buildActivity(OperateSelectProjectActivity.class, open).setup();
        AppHost.idle();
        controller.pause().stop();
        // This project is seeded while the screen is stopped, so it can only show if the list is
        // loaded again on return.
        AppHost.backend().seed("workOrderMarketing/listProjectPage", json("itemName", "四轮定位G5乙", "unitPrice", "80", "workHours", "1"));
        controller.restart().start().resume();
        AppHost.idle();
        List<String> shown = rows(controller.get().findViewById(R.id.recyclerView));
        // The shown rows are the failure message, so a failing run prints what was listed.
        assertTrue(shown.toString(), shown.contains("四轮定位G5甲") && shown.contains("四轮定位G5乙"));
    }

    @Test
    public void tickedRegularProjectsGoBackToTheWashOrder() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryDefaultProjectList", json("itemName", "精洗G5", "unitPrice", "40", "workHours", "1"));
        OperateSelectAlwaysProjectActivity projects = AppHost.open(OperateSelectAlwaysProjectActivity.class, extras("carTypeId", "T-G5", "levelID", ""));
        tapText(projects.findViewById(R.id.recyclerView), "精洗G5");
        tap(projects.findViewById(R.id.tv_count_save));
        // Only the result intent is checked here, not whether the screen finished or its result
        // code.
        Intent back = shadowOf(projects).getResultIntent();
        List<?> picked = (List<?>) back.getSerializableExtra("project_data");
        assertEquals("精洗G5", ((OperateProjectListBean.ItemsBean) picked.get(0)).getItemName());
    }

    @Test
    public void aReplacementGoodsGoesBackForTheRow() throws Exception {
        AppHost.signIn();
        addGoods("刹车片G5替", "SCP-G5-12");
        OperateSelectReplaceGoodsActivity replace = AppHost.open(OperateSelectReplaceGoodsActivity.class, extras("carTypeId", "T-G5"));
        search(replace, "刹车片G5替");
        tapText(replace.findViewById(R.id.recyclerView), "刹车片G5替");
        assertEquals("SCP-G5-12", ((OperateSelectGoodsBean.ItemsBean) result(replace, 400).getSerializableExtra("replace_data")).getGoodsCode());
    }
    /**
     * Builds a car bean without any request; carID is "C-" plus the plate and the level and car
     * type ids are fixed. The recommend screens get it as the "data" extra.
     */
    static OperateRepairOrderCarListBean car(String plate) {
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setCarID("C-" + plate);
        car.setPlateNumber(plate);
        car.setNLevelID("LY-G5");
        car.setCarTypeID("T-G5");
        car.setCarModel("速腾G5 1.4T");
        return car;
    }

    @Test
    public void recommendedProjectsForTheMileageLeadToTheirGoods() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryItemIDByLiyangID", json("itemID", "I-G5-1", "itemName", "更换机油G5", "unitPrice", "80", "workHours", "1", "discountNumber", "0"));
        // Mileage is passed as a string.
        Bundle extras = extras("mileage", "15000");
        extras.putSerializable("data", car("沪G52010"));
        OperateSelectProjectIntellectRecommendActivity projects = AppHost.open(OperateSelectProjectIntellectRecommendActivity.class, extras);
        tap(projects.findViewById(R.id.tv_operate_project_ok));
        // Confirming with no project ticked starts no screen.
        assertEquals(null, shadowOf(projects).getNextStartedActivity());
        tapText(projects.findViewById(R.id.recyclerView), "更换机油G5");
        tap(projects.findViewById(R.id.tv_operate_project_ok));
        Intent goods = shadowOf(projects).getNextStartedActivity();
        assertEquals(OperateSelectProjectRecommendGoodsActivity.class.getName(), goods.getComponent().getClassName());
        // Exactly the one ticked project is passed on under "project_data".
        assertEquals(1, ((List<?>) goods.getSerializableExtra("project_data")).size());
    }

    @Test
    public void theRecommendedGoodsScreenListsThePickedProjectsAndCountsTheirGoods() throws Exception {
        AppHost.signIn();
        // Three seeds follow: the recommended project, a component for it, and the goods offered
        // for that component.
        AppHost.backend().seed("workOrderMarketing/queryItemIDByLiyangID", json("itemID", "I-G5-2", "itemName", "更换空滤G5", "unitPrice", "30", "workHours", "1", "discountNumber", "0"));
        AppHost.backend().seed("workOrderMarketing/queryComponentByItemID", json("componentid", "CP-G5", "name", "空气滤清器G5"));
        AppHost.backend().seed("workOrderMarketing/queryCloudPartsListAI", json("goodsName", "空滤G5荐", "unitPrice", "45"));
        Bundle pick = extras("mileage", "20000");
        pick.putSerializable("data", car("沪G52011"));
        OperateSelectProjectIntellectRecommendActivity projects = AppHost.open(OperateSelectProjectIntellectRecommendActivity.class, pick);
        tapText(projects.findViewById(R.id.recyclerView), "更换空滤G5");
        tap(projects.findViewById(R.id.tv_operate_project_ok));
        OperateSelectProjectRecommendGoodsActivity goods = (OperateSelectProjectRecommendGoodsActivity) AppHost.start(shadowOf(projects).getNextStartedActivity());
        // The goods screen lists the project picked on the screen before.
        assertTrue(AppHost.texts(goods.findViewById(R.id.recyclerView_project)).stream().anyMatch(t -> t.contains("更换空滤G5")));
        // the project's recommended goods: plus and minus show their pictures and count a goods in and out
        RecyclerView list = goods.findViewById(R.id.recyclerView_goods);
        // The minus is hidden while the goods count is 0.
        assertFalse(rowWith(list, "空滤G5荐").findViewById(R.id.img_del).isShown());
        tapIn(list, "空滤G5荐", R.id.img_add);
        ImageView plus = rowWith(list, "空滤G5荐").findViewById(R.id.img_add), minus = rowWith(list, "空滤G5荐").findViewById(R.id.img_del);
        assertEquals(goods.getDrawable(R.mipmap.icon_list_add).getConstantState(), plus.getDrawable().getConstantState());
        assertEquals(goods.getDrawable(R.drawable.icon_list_del).getConstantState(), minus.getDrawable().getConstantState());
        // One plus tap raises the total count to 1, and the minus then shows.
        assertEquals("1", ((android.widget.TextView) goods.findViewById(R.id.tv_count_amount)).getText().toString());
        assertTrue(minus.isShown());
        tap(minus);
        // One minus tap brings the count back to 0 and hides the minus again.
        assertEquals("0", ((android.widget.TextView) goods.findViewById(R.id.tv_count_amount)).getText().toString());
        assertFalse(rowWith(list, "空滤G5荐").findViewById(R.id.img_del).isShown());
    }

    @Test
    public void recommendedGoodsForTheCarModelAreListed() throws Exception {
        AppHost.signIn();
        AppHost.backend().seed("workOrderMarketing/queryCloudPartsListAI", json("goodsName", "机滤G5推荐", "brandName", "马勒G5", "unitPrice", "45"));
        Bundle extras = new Bundle();
        extras.putSerializable("data", car("沪G52012"));
        OperateSelectGoodsIntellectRecommendActivity goods = AppHost.open(OperateSelectGoodsIntellectRecommendActivity.class, extras);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Waits up to 5000 ms for the list to fill, since the rows can arrive after the screen
        // opens.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0, 5000));
        tapIn(list, "机滤G5推荐", R.id.img_add);
        assertEquals("1", ((android.widget.TextView) goods.findViewById(R.id.tv_count_amount)).getText().toString());
    }

    @Test
    public void aCustomersTimesCardItemsAreListedForTheOrder() throws Exception {
        AppHost.signIn();
        // The card carries its items as a nested "list" array.
        JsonObject card = json("PackName", "保养套餐G5", "customerID", "CU-G5-1", "packID", "P-G5-1");
        JsonArray items = new JsonArray();
        items.add(json("FlowName", "洗车G5次卡", "FlowType", "2", "TotalQty", "10", "AmountQty", "8", "UnitPrice", "30"));
        card.add("list", items);
        AppHost.backend().seed("workOrderMarketing/queryCardTimesList", card);
        Bundle extras = extras("id", "CU-G5-1");
        extras.putInt("type", 0);
        OperateSelectVIPOldActivity vip = AppHost.open(OperateSelectVIPOldActivity.class, extras);
        ExpandableListView cards = vip.findViewById(R.id.expandableListView);
        assertEquals("保养套餐G5", ((OperateSelectVIPBean) cards.getExpandableListAdapter().getGroup(0)).getPackName());
        // The child row view is made straight from the adapter, with no reused view, and its plus
        // is tapped to count one item.
        tap(cards.getExpandableListAdapter().getChildView(0, 0, false, null, cards).findViewById(R.id.img_add));
        tap(vip.findViewById(R.id.tv_count_save));
        // One counted item comes back under "vip_data" with code 100.
        assertEquals(1, ((List<?>) result(vip, 100).getSerializableExtra("vip_data")).size());
    }

    @Test
    public void theMemberCardsOfTheCustomerAreListedAndACardsMinusLowersItsChosenCount() throws Exception {
        AppHost.signIn();
        // The seed returns the stored card with its generated id, used next as PackID to tie the
        // detail rows to this card.
        String card = AppHost.backend().seed("workOrderMarketing/queryCardTimesList", json("packName", "美容套餐G5", "customerID", "CU-G5-2", "canUse", "true")).get("id").getAsString();
        AppHost.backend().seed("workOrderMarketing/queryCardTimesDetailList", json("PackID", card, "FlowName", "洗车G5次", "FlowType", "2",
                "AmountQty", "3", "TotalQty", "5", "CardDetailID", "CD-G5", "isPassword", "否", "canUse", "true"));
        Bundle extras = extras("customerId", "CU-G5-2", "carId", "C-G5");
        extras.putInt("type", 0);
        OperateSelectVIPActivity vip = AppHost.open(OperateSelectVIPActivity.class, extras);
        assertTrue(rows(vip.findViewById(R.id.recyclerView)).contains("美容套餐G5"));
        // Tapping the card's layout opens its detail rows, which the next line waits up to 5000 ms
        // for.
        tap(rowWith(vip.findViewById(R.id.recyclerView), "美容套餐G5").findViewById(R.id.layout));
        assertTrue(AppHost.waitFor(() -> rows(vip.findViewById(R.id.recyclerView)).contains("洗车G5次"), 5000));
        assertFalse(rowWith(rowWith(vip.findViewById(R.id.recyclerView), "美容套餐G5").findViewById(R.id.recyclerView), "洗车G5次").findViewById(R.id.img_del).isShown());
        // Two plus taps put the item's count at 2.
        for (int i = 0; i < 2; i++) tapIn(rowWith(vip.findViewById(R.id.recyclerView), "美容套餐G5").findViewById(R.id.recyclerView), "洗车G5次", R.id.img_add);
        View child = rowWith(rowWith(vip.findViewById(R.id.recyclerView), "美容套餐G5").findViewById(R.id.recyclerView), "洗车G5次");
        ImageView minus = child.findViewById(R.id.img_del);
        assertEquals(vip.getDrawable(R.drawable.icon_list_del).getConstantState(), minus.getDrawable().getConstantState());
        assertTrue(minus.isShown());
        tap(minus);
        // One minus tap lowers the count from 2 to 1.
        assertEquals("1", ((TextView) child.findViewById(R.id.tv_count)).getText().toString());
        tap(vip.findViewById(R.id.layout_count_right));
        // Saving returns one item under "vip_data" with code 100.
        assertEquals(1, ((List<?>) result(vip, 100).getSerializableExtra("vip_data")).size());
    }
}
