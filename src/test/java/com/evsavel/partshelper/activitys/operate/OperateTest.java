package com.evsavel.partshelper.activitys.operate;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.contrarywind.view.WheelView;
import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateCustomerManageActivity;
import com.evsavel.partshelper.activitys.operate.scan.InputCarNumberActivity;
import com.evsavel.partshelper.bean.OperateMyWorkApplyBean;
import com.evsavel.partshelper.views.MyTitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OperateTest {

    /** Taps the view as a user would, past the double-tap guard. */
    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Taps the right-hand area of the screen's title bar. */
    public static void tapTitleRight(Activity screen) throws Exception {
        tap(titleBarPart(screen, "rightLayout"));
    }

    /** A part (rightLayout, titleView, leftLayout) of the screen's title bar. */
    public static View titleBarPart(Activity screen, String part) throws Exception {
        Field field = MyTitleBar.class.getDeclaredField(part);
        field.setAccessible(true);
        View bar = screen.findViewById(R.id.titleBar);
        return (View) field.get(bar != null ? bar : screen.findViewById(R.id.title_bar));
    }

    /** Lays the list out and taps its row. */
    public static void tapRow(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Lays the list out and taps the first row showing a text that holds the given one. */
    public static void tapText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppHost.texts(list));
    }

    /** Types the words into the screen's search box and sends them with the keyboard's search key. */
    public static void search(Activity screen, String words) {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** Lays the list out and returns the texts its rows show. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return AppHost.texts(list);
    }

    /** Lays the list out and taps the view with the id in the first row showing the text. */
    public static void tapIn(RecyclerView list, String text, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                tap(list.getChildAt(i).findViewById(id));
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppHost.texts(list));
    }

    /** Turns the open bottom wheel to the entry with the given text and confirms it. */
    public static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheelView);
        int index = 0;
        while (!text.equals(String.valueOf(wheel.getAdapter().getItem(index)))) {
            if (++index >= wheel.getAdapter().getItemsCount()) throw new AssertionError(text + " not on the wheel");
        }
        // drag the wheel until the item sits in the middle, then let go
        float y = wheel.getHeight() / 2f;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int i = 0; i < 100000 && wheel.getCurrentItem() != index; i++) {
            y += wheel.getCurrentItem() > index ? 2 : -2;
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        // (let go in the middle: a drag too short to count is a tap there)
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, wheel.getHeight() / 2f, 0));
        tap(dialog.findViewById(R.id.tv_ok));
    }

    /** Drags a finger down from the top of the view through its window and lets go, as a user pulls to refresh. */
    public static void pull(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 1, far = 400 * view.getResources().getDisplayMetrics().density;
        int[] steps = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + far / 4, y + far, y + far};
        for (int i = 0; i < steps.length; i++) view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, i * 20, steps[i], x, ys[i], 0));
        AppHost.idle();
    }

    /** The latest toast's text, also when it shows a view of its own (utilcode's ToastUtils). */
    public static String toast() {
        AppHost.idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : AppHost.texts(t.getView()).get(0);
    }

    @Test
    public void theVinScreenOpensFromThePlateEntryTitleAndTakesAllSeventeenCharacters() throws Exception {
        AppHost.signIn();
        InputCarNumberActivity plate = AppHost.open(InputCarNumberActivity.class, null);
        tap(titleBarPart(plate, "titleView"));
        OperateInputVINActivity vin = (OperateInputVINActivity) AppHost.start(shadowOf(plate).getNextStartedActivity());
        ViewGroup boxes = vin.findViewById(R.id.verificationCodeInput);
        String code = "LSVAM4187C2184847";
        for (int i = 0; i < 16; i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        assertFalse(code.equals(((TextView) vin.findViewById(R.id.tv_operate_input_vin_ok)).getText().toString()));
        ((EditText) boxes.getChildAt(16)).setText(code.substring(16));
        assertEquals(code, ((TextView) vin.findViewById(R.id.tv_operate_input_vin_ok)).getText().toString());
        assertTrue(vin.findViewById(R.id.tv_operate_input_vin_ok).isEnabled());
    }

    @Test
    public void theOperateHomeOpensTheShopsAppsAndSwitchesToMine() throws Exception {
        AppHost.signIn("B009");
        AppHost.backend().seed("application/getMyApplicationList", json("name", "客户管理", "appFunctionID", "0F0D5213-B864-47E9-8EA3-01BCB9E75205"));
        OperateMainActivity main = AppHost.open(OperateMainActivity.class, null);
        GridView apps = main.findViewById(R.id.grid_view);
        int at = 0;
        while (!"客户管理".equals(((OperateMyWorkApplyBean) apps.getAdapter().getItem(at)).getName())) at++;
        apps.performItemClick(null, at, at);
        assertEquals(OperateCustomerManageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        AppHost.idle();
        assertEquals(1, OperateMainActivity.isShowIndex);
        EventBus.getDefault().post("0");
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertEquals(0, OperateMainActivity.isShowIndex);
    }

    public static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
