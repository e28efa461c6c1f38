/*
 * Drives the storage-slip screens under Robolectric. Each test signs in through AppHost and puts
 * its data in place, either by sending the app's own Retrofit requests or by seeding AppHost's
 * backend. It then opens a screen, taps views with the shared OperateUiTest helpers and checks
 * toasts, shown text, the last request sent and the Intent the screen starts next. slip() is the
 * shared setup: it saves a slip, finds its id by plate and seeds the detail record with the state
 * a test needs. Robolectric only records started Intents, so follow-on screens are opened by
 * passing next() to AppHost.start.
 */
package com.evsavel.partshelper.qwj.ui.operate.deposit_slip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositSlipOrderListObject;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.click;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.extras;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.idOf;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.json;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.lastSent;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.rowWith;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.shown;
import static com.evsavel.partshelper.qwj.ui.operate.OperateUiTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Storage slips (寄存单): adding one with its goods, the slip list, detail, handing goods back; and the insurance type picker. */
@RunWith(RobolectricTestRunner.class)
public class DepositSlipTest {

    /**
     * Robolectric records each Intent given to startActivity instead of launching it. This takes
     * one recorded Intent off that record, and gives null when none is left.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A slip saved through the app's own request, taken in by the signed-in user, in the state the server keeps it. */
    static String slip(String plate, String state) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("customerName", "车主" + plate);
        form.put("mobilePhone", "13600000000");
        // ShareUtils.getUserName() is read at call time, so every caller signs in before calling
        // slip().
        form.put("pickName", ShareUtils.getUserName());
        // The one goods row gets the id "G-" plus the plate; the hand-back test expects exactly
        // that id in the getItem request.
        form.put("detailList", "[{'id':'G-" + plate + "','itemName':'轮毂" + plate + "','getState':'0'}]");
        // blockingFirst waits for the add response, so the record exists before idOf searches for
        // it.
        RetrofitUtil.getInstance().getApiService().depositSlipOrderAdd(form).blockingFirst();
        String id = idOf("storageSheetApi", "plateNumber", plate);
        AppHost.backend().seed("storageSheetApi/sheetDetail", json("id", id, "sheetState", state));
        return id;
    }

    /**
     * Saving is refused until at least one goods row exists. After the goods screen finishes, the
     * add request carries both the car's owner name and the goods name, and confirming the dialog
     * opens the new slip's detail by its id.
     */
    @Test
    public void addingASlipNeedsGoodsThenSavesAndOpensItsDetail() throws Exception {
        AppHost.signIn();
        Map<String, Object> car = new HashMap<>();
        car.put("plateNumber", "寄D501");
        car.put("customerName", "王D501");
        // A car is saved first because the add screen is opened with that car's id and fills the
        // plate from it.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(car).blockingFirst();
        DepositSlipAddOrderActivity screen = AppHost.open(DepositSlipAddOrderActivity.class, extras("id", idOf("carInfoMarketing", "plateNumber", "寄D501")));
        assertEquals("寄D501", screen.carNumberTxt.getText().toString());
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请先添加寄存商品", toast());
        click(screen.findViewById(R.id.txt_add));
        // The goods screen is only recorded as started, so it is opened by hand from the recorded
        // Intent.
        DepositSlipAddGoodsActivity goods = (DepositSlipAddGoodsActivity) AppHost.start(next(screen));
        goods.nameEdt.setText("雪地胎D501");
        click(goods.findViewById(R.id.txt_save));
        assertTrue(goods.isFinishing());
        click(screen.findViewById(R.id.txt_save));
        JsonObject sent = lastSent("storageSheetApi/addSheet");
        assertEquals("王D501", sent.get("customerName").getAsString());
        assertEquals("雪地胎D501", sent.getAsJsonArray("detailList").get(0).getAsJsonObject().get("itemName").getAsString());
        // The confirm dialog appears only after the save. Its yes button starts the detail screen,
        // whose sheetId must match the slip found by plate.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        Intent detail = next(screen);
        assertEquals(DepositSlipOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(idOf("storageSheetApi", "plateNumber", "寄D501"), detail.getStringExtra("sheetId"));
    }

    /**
     * Passing a goods object under "data" puts the screen into edit mode, which fills the form
     * from it. The position text lands in addressEdt.
     */
    @Test
    public void goodsFormShowsTheGoodsBeingEditedAndNeedsAName() throws Exception {
        AppHost.signIn();
        DepositSlipOrderListObject item = new DepositSlipOrderListObject();
        item.setItemName("备胎D502");
        item.setPosition("B区");
        Bundle extras = new Bundle();
        extras.putSerializable("data", item);
        DepositSlipAddGoodsActivity screen = AppHost.open(DepositSlipAddGoodsActivity.class, extras);
        assertEquals("B区", screen.addressEdt.getText().toString());
        // Clearing the name leaves the screen open and shows the name-required toast instead of
        // finishing.
        screen.nameEdt.setText("");
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请输入物品名称", toast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void slipDetailShowsASavedSlipAndOpensItForChange() throws Exception {
        AppHost.signIn("D060");
        // State "0" is the one shown as the saved label on the detail screen.
        String id = slip("寄D503", "0");
        DepositSlipOrderDetailsActivity screen = AppHost.open(DepositSlipOrderDetailsActivity.class, extras("sheetId", id, "plateNumber", "寄D503"));
        assertEquals("已保存", screen.tvRepairOrderDetailsState.getText().toString());
        assertEquals("寄D503", screen.tvRepairOrderDetailsNumber.getText().toString());
        // The goods name comes from the detailList that slip() sent, so it shows only if the
        // detail screen loads the goods rows of that slip.
        assertTrue(shown(rowWith(screen.recyclerViewProject, "轮毂寄D503")).contains("轮毂寄D503"));
        // The change button reopens the add screen for this slip, passing its id as "orderId"
        // rather than "sheetId".
        click(screen.changeTxt);
        Intent change = next(screen);
        assertEquals(DepositSlipAddOrderActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(id, change.getStringExtra("orderId"));
    }

    @Test
    public void handingBackNeedsPickedGoodsAndSendsThem() throws Exception {
        AppHost.signIn();
        // State "1" is used here; the hand-back screen takes the slip id as "orderId".
        String id = slip("寄D504", "1");
        DepositGetDefiniteActivity screen = AppHost.open(DepositGetDefiniteActivity.class, extras("orderId", id));
        // The first tap, with nothing picked, only shows a toast. Tapping the goods row picks it,
        // and the second tap sends its id and finishes the screen.
        click(screen.findViewById(R.id.txt_get));
        assertEquals("请选择领取物品", toast());
        click(rowWith(screen.list, "轮毂寄D504"));
        click(screen.findViewById(R.id.txt_get));
        assertTrue(screen.isFinishing());
        assertEquals("G-寄D504", lastSent("storageSheetApi/getItem").get("ids").getAsString());
    }

    @Test
    public void slipManageListsTheUsersSlipAndOpensIt() throws Exception {
        AppHost.signIn();
        String id = slip("寄D505", "0");
        DepositSlipManageActivity screen = AppHost.open(DepositSlipManageActivity.class, null);
        // A tap on a list row opens the detail screen and passes both the slip id and its plate,
        // which the detail screen reads as extras.
        click(rowWith((RecyclerView) screen.findViewById(R.id.list), "寄D505"));
        Intent detail = next(screen);
        assertEquals(id, detail.getStringExtra("sheetId"));
        assertEquals("寄D505", detail.getStringExtra("plateNumber"));
    }

    @Test
    public void savedTabListsOnlySavedSlips() throws Exception {
        AppHost.signIn();
        // Two slips in different states: "0" is expected on the saved tab and "1" is expected to
        // be kept off it.
        slip("寄D506", "0");
        slip("寄D507", "1");
        DepositSlipManageActivity screen = AppHost.open(DepositSlipManageActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.view_viewpager);
        // Page index 1 is the saved tab. idle lets the pager create and load that fragment before
        // its view is read.
        pager.setCurrentItem(1);
        AppHost.idle();
        // The fragment is taken from the adapter by the same index, so its view is the one the
        // pager just showed.
        View saved = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        String rows = shown(saved);
        assertTrue(rows, rows.contains("寄D506"));
        assertTrue(rows, !rows.contains("寄D507"));
    }

    @Test
    public void insuranceTypePickReturnsThePickedTypes() throws Exception {
        AppHost.signIn();
        // One insurance type is seeded for the picker list. An empty list passed as "data" means
        // nothing starts out picked.
        AppHost.backend().seed("insuranceOrderApi/insuranceTypeData", json("name", "车损险D508"));
        Bundle extras = new Bundle();
        extras.putSerializable("data", new ArrayList<InsuranceCompulsoryObject>());
        OperateChooseInsuranceActivity screen = AppHost.open(OperateChooseInsuranceActivity.class, extras);
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请选择险种", toast());
        click(rowWith(screen.list, "车损险D508"));
        // Each tapped row adds to the total shown; one tap gives a count of 1.
        assertEquals("合计数量 1", screen.totalTxt.getText().toString());
        click(screen.findViewById(R.id.txt_save));
        // The picked types are returned with result code 8 under the extra "company", not under
        // "data".
        assertEquals(8, shadowOf(screen).getResultCode());
        ArrayList<InsuranceCompulsoryObject> picked = (ArrayList<InsuranceCompulsoryObject>) shadowOf(screen).getResultIntent().getSerializableExtra("company");
        assertEquals("车损险D508", picked.get(0).getInsuranceName());
    }
}
