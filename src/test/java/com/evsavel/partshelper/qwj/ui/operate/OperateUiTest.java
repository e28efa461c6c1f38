/*
 * Collects the view and backend helpers that the operate screens' tests share, and tests several
 * pick screens with them. Lists are measured and laid out by hand before rows are read, because a
 * RecyclerView binds rows only during layout. Every tap goes through click, which clears the app's
 * and butterknife's tap guards and then lets the main looper run. The backend helpers read what
 * the app sent or kept, while json and extras build seed records and launch extras from
 * alternating key and value strings. Each pick test seeds the backend, opens the screen with its
 * extras, taps a row, and checks the result code and the serializable extra the screen returns.
 */
package com.evsavel.partshelper.qwj.ui.operate;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.bean.SettleChooseUnitObject;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens of qwj/ui/operate, and helpers that the group's other tests share. */
@RunWith(RobolectricTestRunner.class)
public class OperateUiTest {

    /** Lays the list out, tall enough to hold every row. */
    public static RecyclerView laidOut(RecyclerView list) {
        // The size is 480 by 20000 pixels, both EXACTLY, so the list gets a fixed size far taller
        // than its rows and binds a view holder for each of them; a short height would leave later
        // rows without holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    /** Lays the list out and returns its row's view. */
    public static View row(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, so asking
        // for a position past the data fails here with a NullPointerException.
        return laidOut(list).findViewHolderForAdapterPosition(row).itemView;
    }

    /** Lays the list out and returns the first row that shows the text. */
    public static View rowWith(RecyclerView list, String text) {
        return childWith(laidOut(list), text);
    }

    /** The first child of the group that shows the text. */
    public static View childWith(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Matches when any text of the child or its descendants contains the given text, so a
            // longer text around it also matches; the first such child in order wins.
            if (shown(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        // The message lists every text the group shows, so a failing test reports what was
        // actually on screen.
        throw new AssertionError("nothing shows " + text + " in " + shown(group));
    }

    /** The rows the list's adapter holds (headers and the load-more footer left out). */
    public static int count(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter; a list with any other adapter fails here with
        // ClassCastException.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Taps the view as a user would, past the app's double-tap guard. */
    public static void click(View view) throws Exception {
        // Resets the app's own double-tap timestamp, so two clicks made within milliseconds of
        // each other in a test both go through.
        NoDoubleClickUtils.initLastClickTime();
        // butterknife re-enables its clicks from a posted task, which an earlier failed test may have left unrun
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setting it through null changes it for every butterknife
        // debouncing listener at once.
        enabled.set(null, true);
        // performClick returns false when the view has no click listener, so tapping an inert view
        // fails the test instead of passing silently.
        assertTrue(view.performClick());
        // Runs the tasks the click posted, so the screen's reaction can be seen as soon as click
        // returns.
        AppHost.idle();
    }

    /** Types the text into the search box and presses the keyboard's search key. */
    public static void search(Activity screen, int box, String text) {
        EditText edit = screen.findViewById(box);
        edit.setText(text);
        // Calls the edit's editor-action handling as the keyboard's search key would, so the
        // screen's listener receives IME_ACTION_SEARCH.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** The latest toast's text, also when it shows a view of its own (utilcode's ToastUtils). */
    public static String toast() {
        // Posted tasks run first, since a toast shown from a posted task would otherwise not yet
        // be the latest.
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; a toast with a view of its own is read from
        // the first text found in that view.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    /** The texts shown in the view and below it, joined. */
    public static String shown(View view) {
        return AppHost.texts(view).toString();
    }

    /** The one field on the screen that a user finds by its word (its hint). */
    public static EditText field(Activity screen, String hint) {
        java.util.List<View> found = new ArrayList<>();
        // Walks the focusable views under the window's decor view; an EditText with no hint
        // becomes "null" through String.valueOf and so never matches a real hint.
        for (View v : screen.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD)) {
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) found.add(v);
        }
        // Fails unless exactly one field carries the hint, so two fields sharing a hint fail the
        // test instead of one being picked.
        assertEquals("fields reading " + hint, 1, found.size());
        return (EditText) found.get(0);
    }

    /** The fields of the latest request the app sent to the backend's path. */
    public static JsonObject lastSent(String path) throws Exception {
        java.util.List<JsonObject> all = AppHost.backend().sent(path);
        assertTrue("nothing sent to " + path, !all.isEmpty());
        // The request sent last is the latest; the earlier ones stay in the list.
        return all.get(all.size() - 1);
    }

    /** The id of the record in the backend's module whose field holds the value. */
    public static String idOf(String module, String field, String value) throws Exception {
        for (JsonObject r : AppHost.backend().records(module)) {
            // Records without the field are skipped, and the value is compared in its string form;
            // the matching record must have an "id".
            if (r.has(field) && r.get(field).getAsString().equals(value)) return r.get("id").getAsString();
        }
        throw new AssertionError(value + " not kept in " + module);
    }

    /**
     * Builds an object from alternating names and values: json("code", "DJ-1", "canUse", "1")
     * gives {"code":"DJ-1","canUse":"1"}. A repeated name keeps its last value, and an odd count
     * reads past the array and throws ArrayIndexOutOfBoundsException.
     */
    public static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Pairs keys and values into string extras just as json does, with the same behaviour for a
     * repeated key or an odd count.
     */
    public static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void settleUnitSearchReturnsTheAllowedUnitAndRefusesTheOther() throws Exception {
        AppHost.signIn();
        String path = "workOrderMarketing/queryStayInUnitlist";
        AppHost.backend().seed(path, json("UnitName", "单位甲7", "AllowStatyIn", "1"));
        AppHost.backend().seed(path, json("UnitName", "单位乙7", "AllowStatyIn", "0"));
        SettleChooseUnitActivity screen = AppHost.open(SettleChooseUnitActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.list);
        // The refused unit is searched first, so a single row remains and row 0 is that unit.
        search(screen, R.id.edt_input, "单位乙7");
        assertEquals(1, count(list));
        click(row(list, 0));
        // The row seeded with AllowStatyIn "0" is refused with a toast, and the screen stays open
        // to search again.
        assertEquals("该单位不允许记账", toast());
        search(screen, R.id.edt_input, "单位甲7");
        click(row(list, 0));
        // The picked unit comes back with result code 520, carried in "unitData".
        assertEquals(520, shadowOf(screen).getResultCode());
        assertEquals("单位甲7", ((SettleChooseUnitObject) shadowOf(screen).getResultIntent().getSerializableExtra("unitData")).getUnitName());
    }

    @Test
    public void goodsWarningOpensFromTheOperateHomeAndShowsTheRestockAmount() throws Exception {
        AppHost.signIn("I013");
        AppHost.backend().seed("goodsMarketing/listGoodsQtyPage", json("GoodsName", "刹车片Q1", "qty", "12", "inventoryLimit", "20", "inventoryCeiling", "50"));
        Activity home = AppHost.open(OperateMainActivity.class, null);
        // The screen is reached through the operate home's warning tile, so the intent from the
        // home screen is covered as well as the list.
        click(home.findViewById(R.id.layout_warning));
        Activity screen = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertEquals(GoodsQtyWarningActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.list);
        // 38 equals the ceiling of 50 less the quantity of 12 seeded for the goods.
        assertTrue(shown(row(list, 0)).contains("建议补货量： 38"));
        click(row(list, 0));
        // Tapping a warning row leads to the goods stock price screen.
        assertEquals(OperateGoodsStockPriceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supplierAdvancePickReturnsAnUsableRowOnly() throws Exception {
        AppHost.signIn();
        String path = "purchaseMarketing/querySupplierPayListInfoMarketing";
        AppHost.backend().seed(path, json("supplierID", "S-77", "code", "YF-2", "state", "1"));
        Bundle extras = extras("supplierID", "S-77");
        // An empty "data" list means no advance has been chosen when the screen opens.
        extras.putSerializable("data", new ArrayList<OperateDepositListObject>());
        OperaterProcureDepositListActivity screen = AppHost.open(OperaterProcureDepositListActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.list);
        assertEquals(1, count(list));
        click(row(list, 0).findViewById(R.id.txt_used));
        // An advance pick comes back with result code 522 and the row in "depositData".
        assertEquals(522, shadowOf(screen).getResultCode());
        assertEquals("YF-2", ((OperateDepositListObject) shadowOf(screen).getResultIntent().getSerializableExtra("depositData")).getCode());
    }

    @Test
    public void depositPickMarksTheAlreadyChosenDepositAndReturnsTheOther() throws Exception {
        AppHost.signIn();
        String path = "workOrderMarketing/queryDepositBuyDetail";
        // seed returns the stored record, which is turned below into the bean passed in as already
        // chosen.
        JsonObject chosen = AppHost.backend().seed(path, json("customerID", "K-31", "carID", "C-31", "code", "DJ-1", "canUse", "1"));
        AppHost.backend().seed(path, json("customerID", "K-31", "carID", "C-31", "code", "DJ-2", "canUse", "1"));
        OperateDepositListObject before = new Gson().fromJson(chosen, OperateDepositListObject.class);
        Bundle extras = extras("customerId", "K-31", "carId", "C-31");
        extras.putSerializable("data", new ArrayList<>(java.util.Collections.singletonList(before)));
        RepairDepositListActivity screen = AppHost.open(RepairDepositListActivity.class, extras);
        RecyclerView list = screen.findViewById(R.id.list);
        // Row 1 is the deposit passed in as chosen, so its button reads 已选择.
        assertEquals("已选择", ((TextView) row(list, 1).findViewById(R.id.txt_used)).getText().toString());
        click(row(list, 1).findViewById(R.id.txt_used));
        // Tapping the already chosen deposit must not finish the screen.
        assertTrue(!screen.isFinishing());
        click(row(list, 0).findViewById(R.id.txt_used));
        // Only DJ-2, the deposit not yet chosen, is returned.
        assertEquals("DJ-2", ((OperateDepositListObject) shadowOf(screen).getResultIntent().getSerializableExtra("depositData")).getCode());
    }

    @Test
    public void storedValueCardWithAPasswordIsRefusedOnAWrongPassword() throws Exception {
        AppHost.signIn();
        String path = "workOrderMarketing/listCardMoneyPageApp";
        AppHost.backend().seed(path, json("customerID", "K-41", "PackName", "储值卡A", "state", "1", "isPassword", "否"));
        AppHost.backend().seed(path, json("customerID", "K-41", "PackName", "储值卡B", "state", "1", "isPassword", "是"));
        RepairStoredValueCardActivity screen = AppHost.open(RepairStoredValueCardActivity.class, extras("customerId", "K-41"));
        RecyclerView list = screen.findViewById(R.id.list);
        // Row 0 opens a password dialog, so it is the card seeded with isPassword 是; entering
        // "000" there is refused.
        click(row(list, 0).findViewById(R.id.txt_used));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_message)).setText("000");
        click(dialog.findViewById(R.id.tv_dialog_ok));
        assertEquals("密码输入错误", toast());
        click(row(list, 1).findViewById(R.id.txt_used));
        // Row 1, the card without a password, returns at once with result code 521.
        assertEquals(521, shadowOf(screen).getResultCode());
        assertEquals("储值卡A", ((OperateCardMoneyBean) shadowOf(screen).getResultIntent().getSerializableExtra("cardMoneyBeans")).getPackName());
    }
}
