/*
 * Runs the operate section's customer and car screens end to end against the test backend under
 * Robolectric. Records are made either through the screens or straight through the app's Retrofit
 * API with addCustomer and addCar, which block on the request and then read the new id from the
 * answer or from the backend's stored records. Tests then open list, details, info and edit
 * screens, wait for their asynchronous loads with AppHost.waitFor, and check what the screens show
 * as well as what the backend stored or was sent. The sign-in codes change per test, and one
 * test's refusal depends on which codes are given.
 */
package com.evsavel.partshelper.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.select.OperateSelectCarListActivity;
import com.evsavel.partshelper.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.evsavel.partshelper.bean.OperateCustomerListBean;
import com.evsavel.partshelper.fragments.operate.OperateStoreFragment;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.evsavel.partshelper.activitys.operate.OperateTest.json;
import static com.evsavel.partshelper.activitys.operate.OperateTest.pick;
import static com.evsavel.partshelper.activitys.operate.OperateTest.rows;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapText;
import static com.evsavel.partshelper.activitys.operate.OperateTest.tapTitleRight;
import static com.evsavel.partshelper.activitys.operate.OperateTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarCustomerTest {

    /** Adds a customer through the app's own request and returns the id the backend gave it. */
    static String addCustomer(String name, String phone) {
        // Besides name and phone, the form carries levelID 1 and the signed-in shop's id from
        // ShareUtils.
        Map<String, Object> form = new HashMap<>();
        form.put("customerName", name);
        form.put("mobilePhone", phone);
        form.put("levelID", "1");
        form.put("shopName", ShareUtils.getShopId());
        // blockingFirst waits for the request's first answer, so the id is known before the method
        // returns.
        Object rows = RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(form).blockingFirst().getData();
        // The data is declared as a plain Object, so Gson turns it back into a JSON tree. The ID
        // of the array's first element is the new customer's.
        return new Gson().toJsonTree(rows).getAsJsonArray().get(0).getAsJsonObject().get("ID").getAsString();
    }

    /** Adds a car with its owner through the app's own request and returns the car's record id. */
    static String addCar(String plate, String name, String phone) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("customerName", name);
        form.put("mobilePhone", phone);
        form.put("carTypeID", "1");
        // The add-car answer is not read. The car's id is found afterwards among the backend's
        // stored records.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(form).blockingFirst();
        // The first stored record whose plateNumber equals the plate wins, so a plate added twice
        // yields whichever of its records records lists first.
        for (JsonObject car : AppHost.backend().records("carInfoMarketing")) {
            if (car.has("plateNumber") && plate.equals(car.get("plateNumber").getAsString())) return car.get("id").getAsString();
        }
        // If no stored record has the plate, the test fails with the plate as its message.
        throw new AssertionError(plate);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The rows a list holds, as JSON text. */
    static String shown(RecyclerView list) {
        // The adapter's data is serialised instead of the views, so rows that are off screen or
        // not yet bound count too.
        return new Gson().toJson(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /**
     * Takes key and value pairs the same way as pick in the car-model tests.
     */
    static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void aCustomerAddedFromTheManageScreenIsListedThere() throws Exception {
        AppHost.signIn("B002", "B006");
        OperateCustomerManageActivity manage = AppHost.open(OperateCustomerManageActivity.class, null);
        // the title row: 客户管理 with 返回, 扫一扫 and 新增, above the tabs
        assertEquals("[客户管理, 返回, 扫一扫, 新增, 车辆]", AppHost.texts(manage.getWindow().getDecorView()).subList(0, 5).toString());
        // The add button opens a popup, and that popup's tv_popup_manage_add_customer entry starts
        // the add customer screen.
        tap(manage.findViewById(R.id.layout_customer_manage_add));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_manage_add_customer));
        OperateAddCustomerActivity add = (OperateAddCustomerActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_add_customer_name)).setText("客户G5甲");
        ((EditText) add.findViewById(R.id.et_add_customer_phone)).setText("13900005501");
        // The rank field opens a bottom wheel dialog. Idling lets the dialog show before pick
        // turns the wheel to 金卡会员 and confirms.
        tap(add.findViewById(R.id.tv_add_customer_rank));
        AppHost.idle();
        pick("金卡会员");
        assertEquals("金卡会员", ((TextView) add.findViewById(R.id.tv_add_customer_rank)).getText().toString());
        tap(add.findViewById(R.id.layout_bottom));
        // Saving is asynchronous, so the test waits up to 5000 ms for the screen to finish before
        // it reads the toast.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        assertEquals("添加成功", toast());
        // One customer and two cars with new owners are added straight through the API. Together
        // with the customer added on screen, that makes four customers for the 客户 tab.
        addCustomer("客户G5戊", "13900005505");
        addCar("沪G5006", "车主G5己", "13900005506");
        addCar("沪G5007", "车主G5庚", "13900005507");

        OperateCustomerManageActivity list = AppHost.open(OperateCustomerManageActivity.class, null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager is the 客户 tab, read here as the fragment manager's second fragment.
        // Its list loads asynchronously, hence the wait for data.
        RecyclerView rows = list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000));
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // The customer added on screen is found by name in the adapter data, so its phone can be
        // checked on the bean rather than on the view.
        OperateCustomerListBean.ItemsBean row = (OperateCustomerListBean.ItemsBean) data.stream()
                .filter(o -> "客户G5甲".equals(((OperateCustomerListBean.ItemsBean) o).getCustomerName())).findFirst().get();
        assertEquals("13900005501", row.getMobilePhone());
        // The list of row texts prints with commas between items, so one row's name, phone and
        // rank read as 客户G5甲, 13900005501, 金卡会员.
        assertTrue(rows(rows).toString().contains("客户G5甲, 13900005501, 金卡会员"));
        // the owners added with their cars are customers too
        for (String name : new String[]{"客户G5戊", "车主G5己", "车主G5庚"}) assertTrue(name, rows(rows).toString().contains(name));
        // Four: 客户G5甲, 客户G5戊, 车主G5己 and 车主G5庚.
        assertEquals("客户数量：4", ((TextView) list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.txt_customer)).getText().toString());
        tap(list.findViewById(R.id.layout_customer_manage_back));
        // The back layout closes the list screen itself.
        assertTrue(list.isFinishing());
    }
    @Test
    public void aCarAddedFromTheManageScreenOpensItsDetails() throws Exception {
        AppHost.signIn("B001", "B002");
        // One car type is seeded, marked as the default. The type the add car screen shows before
        // saving is read, so the details screen can be compared with whatever the form chose.
        AppHost.backend().seed("carInfoMarketing/listCarTypeMarketing", json("name", "轿车G5", "isDefault", "true"));
        OperateCustomerManageActivity manage = AppHost.open(OperateCustomerManageActivity.class, null);
        tap(manage.findViewById(R.id.layout_customer_manage_add));
        // This time the popup's tv_popup_manage_add_car entry is tapped, which starts the add car
        // screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_manage_add_car));
        OperateAddCarActivity add = (OperateAddCarActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_add_car_phone)).setText("13900005502");
        ((EditText) add.findViewById(R.id.et_add_car_name)).setText("车主G5乙");
        ((EditText) add.findViewById(R.id.et_add_car_number)).setText("沪g5002");
        String type = ((TextView) add.findViewById(R.id.tv_add_car_type)).getText().toString();
        tap(add.findViewById(R.id.layout_bottom));
        // After the save the add car screen finishes and starts the new car's details, which are
        // taken from its started activity.
        assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        OperateCarDetailsActivity details = (OperateCarDetailsActivity) AppHost.start(shadowOf(add).getNextStartedActivity());
        // The plate was typed in lower case as 沪g5002 and is expected back upper-cased as 沪G5002.
        assertEquals("沪G5002", ((TextView) details.findViewById(R.id.tv_car_details_number)).getText().toString());
        assertEquals("车主G5乙", ((TextView) details.findViewById(R.id.tv_car_details_customer_name)).getText().toString());
        assertEquals(type, ((TextView) details.findViewById(R.id.tv_car_details_carType)).getText().toString());
        // the owner's rank is the shop's default one, and the owner's details list the car
        assertEquals("普通客户", text(details, R.id.tv_car_details_customer_rank));
        OperateCustomerManageActivity list = AppHost.open(OperateCustomerManageActivity.class, null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView rows = list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // The wait is on the owner's row text, because the list loads after the screen opens.
        assertTrue(AppHost.waitFor(() -> rows(rows).toString().contains("车主G5乙"), 5000));
        assertTrue(rows(rows).toString().contains("车主G5乙, 13900005502, 普通客户"));
        tapText(rows, "车主G5乙");
        // The intent that opened the owner's details is kept, so the same screen can be reopened
        // with its extras after the second car is added.
        Intent open = shadowOf(list).getNextStartedActivity();
        OperateCustomerDetailsActivity owner = (OperateCustomerDetailsActivity) AppHost.start(open);
        assertEquals("普通客户", text(owner, R.id.tv_car_details_customer_rank));
        assertTrue(rows(owner.findViewById(R.id.recyclerView_car)).toString().contains("沪G5002"));
        tap(owner.findViewById(R.id.tv_car_details_car_show));
        // tv_car_details_car_show on the owner's details starts an add car screen. The test types
        // only the plate, so the owner must come from that screen's own state.
        OperateAddCarActivity second = (OperateAddCarActivity) AppHost.start(shadowOf(owner).getNextStartedActivity());
        ((EditText) second.findViewById(R.id.et_add_car_number)).setText("沪g5003");
        tap(second.findViewById(R.id.layout_bottom));
        assertTrue(AppHost.waitFor(second::isFinishing, 5000));
        OperateCustomerDetailsActivity again = AppHost.open(OperateCustomerDetailsActivity.class, open.getExtras());
        // The two plates may come in either order, so the pattern accepts both.
        assertTrue(AppHost.waitFor(() -> rows(again.findViewById(R.id.recyclerView_car)).toString().matches(".*沪G5002.*沪G5003.*|.*沪G5003.*沪G5002.*"), 5000));
        // the owner's second car makes no second customer on the 客户 list
        OperateCustomerManageActivity after = AppHost.open(OperateCustomerManageActivity.class, null);
        ((ViewPager) after.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView listed = after.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> rows(listed).toString().contains("车主G5乙"), 5000));
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts less one is
        // exactly how often the name occurs. One means a single customer row for the owner of both
        // cars.
        assertEquals(1, rows(listed).toString().split("车主G5乙", -1).length - 1);
        // both cars are cars of the 车辆 tab and of the repair order's car list, with their owner
        RecyclerView cars = after.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // On the 车辆 tab the order is fixed: the later plate 沪G5003 must come before 沪G5002, each
        // followed by its owner.
        assertTrue(AppHost.waitFor(() -> rows(cars).toString().matches(".*沪G5003, 车主G5乙.*沪G5002, 车主G5乙.*"), 5000));
        Bundle repair = new Bundle();
        // type 1 is the extra the repair-order tile passes, so the select list opens as it does
        // for a repair order.
        repair.putInt("type", 1);
        OperateSelectCarListActivity select = AppHost.open(OperateSelectCarListActivity.class, repair);
        RecyclerView picker = select.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> rows(picker).toString().matches(".*沪G5003, 车主G5乙.*沪G5002, 车主G5乙.*"), 5000));
        // searched by their owner's name, the car added on the owner's details is found too
        ((EditText) select.findViewById(R.id.et_input)).setText("车主G5乙");
        // Only text is typed here and no search key is sent. Idling lets the filtering run, and
        // both cars must still be listed under their owner's name.
        AppHost.idle();
        assertTrue(rows(picker).toString(), rows(picker).toString().matches(".*沪G5003, 车主G5乙.*沪G5002, 车主G5乙.*"));
    }

    @Test
    public void aReturningCustomersPhoneBringsTheCustomerInForEachNewCar() throws Exception {
        AppHost.signIn("B001", "B002");
        // This customer holds the phone that later brings up the 老客户 question, and its id is used
        // to open the details at the end.
        String id = addCustomer("客户G46甲", "13900004601");
        // a phone no customer holds asks nothing
        backend.BackendServer server = AppHost.backend();
        OperateAddCarActivity fresh = AppHost.open(OperateAddCarActivity.class, null);
        // Focus moves to the phone field and then on to the plate field once the phone is filled.
        // The lookup of the phone is expected to run on that move.
        fresh.findViewById(R.id.et_add_car_phone).requestFocus();
        ((EditText) fresh.findViewById(R.id.et_add_car_phone)).setText("13900004699");
        fresh.findViewById(R.id.et_add_car_number).requestFocus();
        // the lookup's 加载中 (up 300 ms at least) closes on its answer, and no 老客户 question follows it
        assertTrue(AppHost.waitFor(() -> {
            // Each poll moves the main looper 300 ms on, so the timed loading dialog can close.
            // The wait succeeds only when the lookup request is among the sent ones and the latest
            // dialog is hidden.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return !server.sent("carInfoMarketing/listCustomerInfoCardInfoMarketing").isEmpty() && !ShadowDialog.getLatestDialog().isShowing();
        }, 5000));
        // The same phone is entered for two cars, each on a fresh add car screen, so the question
        // must come back for every new car.
        for (String plate : new String[]{"沪G4601", "沪G4602"}) {
            OperateAddCarActivity add = AppHost.open(OperateAddCarActivity.class, null);
            add.findViewById(R.id.et_add_car_phone).requestFocus();
            ((EditText) add.findViewById(R.id.et_add_car_phone)).setText("13900004601");
            add.findViewById(R.id.et_add_car_number).requestFocus();
            // the 老客户 question, not the lookup's 加载中
            assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null, 5000));
            // Answering yes is expected to fill the name field with the found customer's name. The
            // plate is typed only after that.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
            assertTrue(AppHost.waitFor(() -> text(add, R.id.et_add_car_name).equals("客户G46甲"), 5000));
            ((EditText) add.findViewById(R.id.et_add_car_number)).setText(plate);
            tap(add.findViewById(R.id.layout_bottom));
            assertTrue(AppHost.waitFor(add::isFinishing, 5000));
        }
        // the second car too is the customer's, not the first car's
        OperateCustomerDetailsActivity details = AppHost.open(OperateCustomerDetailsActivity.class, extras("id", id));
        // Both cars must sit under the customer's own id, in either order.
        assertTrue(AppHost.waitFor(() -> rows(details.findViewById(R.id.recyclerView_car)).toString().matches(".*沪G4601.*沪G4602.*|.*沪G4602.*沪G4601.*"), 5000));
    }

    @Test
    public void customerDetailsOpenFromTheListAndTheirEditSavesTheCustomer() throws Exception {
        AppHost.signIn("B001", "B003");
        String id = addCustomer("客户G5丙", "13900005503");
        OperateCustomerManageActivity manage = AppHost.open(OperateCustomerManageActivity.class, null);
        ((ViewPager) manage.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView rows = manage.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // tapText fails at once when no laid-out row shows the text, so the test first waits for
        // the list's data.
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000));
        tapText(rows, "客户G5丙");
        OperateCustomerDetailsActivity details = (OperateCustomerDetailsActivity) AppHost.start(shadowOf(manage).getNextStartedActivity());
        assertEquals("客户G5丙", text(details, R.id.tv_car_details_customer_name));
        tap(details.findViewById(R.id.tv_car_details_customer_update));
        OperateUpdateCustomerActivity update = (OperateUpdateCustomerActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
        assertEquals("13900005503", text(update, R.id.et_update_customer_phone));
        // The store shown on the edit screen must be the signed-in shop's name from ShareUtils.
        assertEquals(ShareUtils.getShopName(), text(update, R.id.tv_add_customer_store));
        ((EditText) update.findViewById(R.id.et_update_customer_name)).setText("客户G5丁");
        tapTitleRight(update);
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertEquals("修改成功", toast());
        // The backend's stored customer record, found by the id addCustomer returned, must carry
        // the new name.
        assertTrue(AppHost.backend().records("customerInfoMarketing").stream()
                .anyMatch(c -> c.get("id").getAsString().equals(id) && c.get("customerName").getAsString().equals("客户G5丁")));
    }

    @Test
    public void aCompanyCustomersEditKeepsItsUnitWhenTheUnitIsNotPickedAgain() throws Exception {
        AppHost.signIn("B001", "B003");
        Map<String, Object> form = new HashMap<>();
        form.put("customerName", "客户G5己");
        form.put("mobilePhone", "13900005506");
        form.put("levelID", "1");
        // cusromerType 2 together with customerUnitID and unitName makes a customer with a unit.
        // The unit name on the edit screen confirms this.
        form.put("cusromerType", 2);
        form.put("customerUnitID", "U-56");
        form.put("unitName", "单位G56");
        Object added = RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(form).blockingFirst().getData();
        String id = new Gson().toJsonTree(added).getAsJsonArray().get(0).getAsJsonObject().get("ID").getAsString();
        OperateUpdateCustomerActivity update = AppHost.open(OperateUpdateCustomerActivity.class, extras("id", id));
        assertEquals("单位G56", text(update, R.id.tv_update_customer_company_name));
        // Saving without picking the unit again must still store the unit id U-56.
        tapTitleRight(update);
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertTrue(AppHost.backend().records("customerInfoMarketing").stream()
                .anyMatch(c -> c.get("id").getAsString().equals(id) && c.get("customerUnitID").getAsString().equals("U-56")));
    }

    @Test
    public void customerInfoShowsTheCustomerAndRefusesTheEditWithoutB003() throws Exception {
        // Only B001 is given at sign-in, so the info screen's title-bar edit must be refused.
        AppHost.signIn("B001");
        String id = addCustomer("客户G5戊", "13900005504");
        OperateCustomerDetailsActivity details = AppHost.open(OperateCustomerDetailsActivity.class, extras("id", id));
        tap(details.findViewById(R.id.layout_car_details_customer));
        OperateCustomerInfoActivity info = (OperateCustomerInfoActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
        assertEquals("13900005504", text(info, R.id.tv_mobile_phone));
        assertEquals("客户G5戊", text(info, R.id.tv_customer_name));
        tapTitleRight(info);
        assertEquals("权限不足", toast());
        // After the refusal no edit screen may have been started.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void carInfoOpensFromTheCarDetailsAndItsEditSavesTheMileage() throws Exception {
        AppHost.signIn("B001", "B003");
        String id = addCar("沪G5006", "车主G5己", "13900005506");
        OperateCarDetailsActivity details = AppHost.open(OperateCarDetailsActivity.class, extras("id", id));
        assertEquals("沪G5006", text(details, R.id.tv_car_details_number));
        // layout_details_carNumber opens the car's info screen, and that screen's title-bar right
        // area opens its edit screen.
        tap(details.findViewById(R.id.layout_details_carNumber));
        OperateCarInfoActivity info = (OperateCarInfoActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
        assertEquals("沪G5006", text(info, R.id.tv_plate_number));
        tapTitleRight(info);
        OperateUpdateCarActivity update = (OperateUpdateCarActivity) AppHost.start(shadowOf(info).getNextStartedActivity());
        assertEquals("车主G5己", text(update, R.id.et_update_car_name));
        ((EditText) update.findViewById(R.id.et_update_car_new_mileage)).setText("12345");
        tapTitleRight(update);
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        assertEquals("修改成功", toast());
        // The mileage is stored under the key milage, so the check reads that key.
        assertTrue(AppHost.backend().records("carInfoMarketing").stream()
                .anyMatch(c -> c.get("id").getAsString().equals(id) && c.get("milage").getAsString().equals("12345")));
    }

    @Test
    public void theCarEditKeepsTheCommercialInsuranceDateApartFromTheCompulsoryOne() throws Exception {
        AppHost.signIn("B001", "B003");
        String id = addCar("沪G5009", "车主G5癸", "13900005509");
        Map<String, Object> form = new HashMap<>();
        form.put("id", id);
        // the server holds the two dates under the names the car's details read
        form.put("compulsoryInsuranceTime", "2026-03-01");
        form.put("commercialInsuranceTime", "2026-09-01");
        // The add-car request is reused with the car's id to put both insurance dates on the
        // backend before the edit screen loads them.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(form).blockingFirst();
        OperateUpdateCarActivity update = AppHost.open(OperateUpdateCarActivity.class, extras("id", id));
        // startsWith lets the screen show more after the date, such as a time.
        assertTrue(AppHost.waitFor(() -> text(update, R.id.tv_update_car_compulsory_insurance_date).startsWith("2026-03-01"), 5000));
        assertTrue(text(update, R.id.tv_update_car_commercial_insurance_date).startsWith("2026-09-01"));
        tapTitleRight(update);
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        // After a save with no change, commercialInsuranceDate must still hold the commercial date
        // and not the compulsory one.
        assertTrue(AppHost.backend().records("carInfoMarketing").stream()
                .anyMatch(c -> c.get("id").getAsString().equals(id) && c.get("commercialInsuranceDate").getAsString().startsWith("2026-09-01")));
    }

    @Test
    public void changingTheCarsOwnerShowsThePickedCustomerOnTheCarDetails() throws Exception {
        AppHost.signIn("B001", "B003");
        addCustomer("客户G56甲", "13900005601");
        String id = addCar("沪G5601", "车主G56乙", "13900005602");
        OperateCarDetailsActivity details = AppHost.open(OperateCarDetailsActivity.class, extras("id", id));
        assertEquals("车主G56乙", text(details, R.id.tv_car_details_customer_name));
        tap(details.findViewById(R.id.txt_change));
        // Changing the owner opens a customer list. Tapping a customer raises a confirm dialog,
        // and its yes button makes the change.
        CardMoneyBuySelectCarListActivity owners = (CardMoneyBuySelectCarListActivity) AppHost.start(shadowOf(details).getNextStartedActivity());
        tapText(owners.findViewById(R.id.recyclerView), "客户G56甲");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(AppHost.waitFor(owners::isFinishing, 5000));
        assertEquals("绑定客户更换成功", toast());
        OperateCarDetailsActivity again = AppHost.open(OperateCarDetailsActivity.class, extras("id", id));
        // A freshly opened details screen reads the car again, so it shows the backend's stored
        // owner and not a value left on the old screen.
        assertEquals("客户G56甲", text(again, R.id.tv_car_details_customer_name));
        assertEquals("13900005601", text(again, R.id.tv_car_details_customer_phone));
        // the car's old owner stays a customer beside the new one
        OperateCustomerManageActivity list = AppHost.open(OperateCustomerManageActivity.class, null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        View tab = list.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000));
        // Both the old and the new owner stay listed, which gives the count of two.
        assertTrue(rows(rows).toString(), rows(rows).toString().contains("车主G56乙, 13900005602") && rows(rows).toString().contains("客户G56甲, 13900005601"));
        assertEquals("客户数量：2", ((TextView) tab.findViewById(R.id.txt_customer)).getText().toString());
    }

    @Test
    public void aCarAddedForACompanyCustomerAloneKeepsTheCustomersUnit() throws Exception {
        AppHost.signIn("B001", "B003");
        // seed returns the stored record, and its id goes in as customerId, so the edit screen
        // opens for that customer with no car yet.
        JsonObject k = AppHost.backend().seed("customerInfoMarketing/queryCustomerInfoDetailByIdMarketing", json("customerName", "客户G57甲",
                "mobilePhone", "13900005701", "cusromerType", "2", "unitName", "单位G57", "customerUnitID", "UNIT-G57"));
        OperateUpdateCarActivity update = AppHost.open(OperateUpdateCarActivity.class, extras("customerId", k.get("id").getAsString()));
        assertTrue(AppHost.waitFor(() -> text(update, R.id.tv_update_car_company_name).equals("单位G57"), 5000));
        ((EditText) update.findViewById(R.id.et_update_car_number)).setText("沪G5701");
        tapTitleRight(update);
        assertTrue(AppHost.waitFor(update::isFinishing, 5000));
        // The last request sent to addCustomerCarRelationsMarketing is the one this save made, and
        // it must carry the customer's unit id.
        List<JsonObject> sent = AppHost.backend().sent("carInfoMarketing/addCustomerCarRelationsMarketing");
        assertEquals("UNIT-G57", sent.get(sent.size() - 1).get("customerUnitID").getAsString());
    }

    @Test
    public void theVipScreenOpensOnTheStoredValueTabWithTheCustomersCards() throws Exception {
        AppHost.signIn("B001");
        String id = addCustomer("客户G5庚", "13900005507");
        AppHost.backend().seed("customerInfoMarketing/queryCardMoneyDetailMarketing", json("customerID", id, "packName", "储值卡G5庚", "balance", "300"));
        Bundle extras = extras("id", id);
        // index 1 is expected to open the VIP screen on its second page, the stored-value tab.
        extras.putInt("index", 1);
        OperateVIPActivity vip = AppHost.open(OperateVIPActivity.class, extras);
        assertEquals(1, ((ViewPager) vip.findViewById(R.id.viewPager)).getCurrentItem());
        // The stored-value page is found by its fragment type rather than by its place in the
        // manager's list.
        View stored = vip.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OperateStoreFragment).findFirst().get().getView();
        assertTrue(rows(stored.findViewById(R.id.recyclerView)).contains("储值卡G5庚"));
    }

    @Test
    public void theSellOrRechargePopupsCloseShowsTheClosePictureAndClosesIt() throws Exception {
        AppHost.signIn("B001");
        String id = addCustomer("客户G5壬", "13900005509");
        OperateCustomerDetailsActivity details = AppHost.open(OperateCustomerDetailsActivity.class, extras("id", id));
        tap(details.findViewById(R.id.layout_carDetails_add));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ImageView close = popup.getContentView().findViewById(R.id.img_popup_cancel);
        // Comparing constant states checks that the close image is the icon_close drawable, since
        // two loads of one drawable are separate objects.
        assertEquals(details.getDrawable(R.drawable.icon_close).getConstantState(), close.getDrawable().getConstantState());
        tap(close);
        assertFalse(popup.isShowing());
    }

    @Test
    public void historyChecksOfTheCarStartAtTheUnchangedOnesAndFilterByChangeState() throws Exception {
        AppHost.signIn("B001");
        String id = addCar("沪G5008", "车主G5辛", "13900005508");
        String path = "carInfoMarketing/listCarProblemMarketingPage";
        // Two checks are seeded for the car: 刹车片G5 with changeState 2 and 雨刮G5 with changeState 1.
        AppHost.backend().seed(path, json("carID", id, "plateNumber", "沪G5008", "SectionName", "刹车片G5", "changeState", "2"));
        AppHost.backend().seed(path, json("carID", id, "plateNumber", "沪G5008", "SectionName", "雨刮G5", "changeState", "1"));
        OperateHistoryConsumeActivity history = AppHost.open(OperateHistoryConsumeActivity.class, extras("id", id, "customerId", ""));
        ((ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page 3 is the history-check tab. Idling lets its fragment be created before it is looked
        // up.
        AppHost.idle();
        View page = history.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HistoryCheckFragment).findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.list);
        // The tab opens on the unchanged rows, so only the changeState 1 row 雨刮G5 may show.
        assertTrue(AppHost.waitFor(() -> !shown(list).contains("刹车片G5") && shown(list).contains("雨刮G5"), 5000));
        ((RadioButton) page.findViewById(R.id.view_changed)).setChecked(true);
        // Checking view_changed swaps the list over to the changeState 2 row 刹车片G5.
        assertTrue(AppHost.waitFor(() -> shown(list).contains("刹车片G5") && !shown(list).contains("雨刮G5"), 5000));
    }
}
