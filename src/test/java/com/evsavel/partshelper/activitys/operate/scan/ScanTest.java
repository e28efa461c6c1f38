/*
 * Robolectric tests of the car-identification screens: a typed plate, the old-customer screen, a
 * scanned plate, a scanned VIN with rescan, a scanned driving licence and the VIN keyboard. Each
 * test opens a screen, taps it, and reads the next started intent to see which screen comes next
 * and with what extras. The helpers add cars through the app's API service, find plate-keyboard
 * buttons by label in the view tree, and press VIN-keyboard keys with touch events. They also
 * build string-only bundles and read the next started intent.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.evsavel.partshelper.bean.CardScanResultBean;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.parkingwang.keyboard.view.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** Adds a car with its owner through the app's own request. */
    public static void addCar(String plate, String name, String vin) {
        // The form holds plate, owner, a fixed phone, the VIN (possibly empty) and carTypeID "1".
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", plate);
        form.put("customerName", name);
        form.put("mobilePhone", "13900005599");
        form.put("vIN", vin);
        form.put("carTypeID", "1");
        // Blocks until the first response, so the car exists before the caller opens a screen.
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(form).blockingFirst();
    }

    /** Types the plate on the screen's plate keyboard, one key at a time. */
    public static void typePlate(Activity screen, String plate) {
        // Clicks one key per char, so the province character counts as one key: an 8-char plate
        // gives 8 clicks.
        for (int i = 0; i < plate.length(); i++) {
            Button key = key((ViewGroup) screen.getWindow().getDecorView(), plate.substring(i, i + 1));
            // A missing key fails with the unmatched character named, instead of a
            // NullPointerException on the click.
            if (key == null) throw new AssertionError("no key " + plate.charAt(i));
            key.performClick();
        }
    }

    /**
     * Depth-first search over the view tree, visiting children from last to first, so when several
     * buttons share a label the later one in the tree is returned; null when none matches.
     */
    static Button key(ViewGroup group, String label) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.equals(((Button) child).getText().toString())) return (Button) child;
            if (child instanceof ViewGroup) {
                Button found = key((ViewGroup) child, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so two calls return two
     * different starts, or null once none remain.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Reads the arguments as key/value pairs: extras("content", "X", "image", "") stores two
     * strings. An odd count throws on the missing value.
     */
    static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void aTypedPlateOnFileOpensTheOldCustomerAndANewOneTheAddCarScreen() throws Exception {
        AppHost.signIn("A002", "B002");
        addCar("沪G51001", "车主G5壬", "");
        InputCarNumberActivity input = AppHost.open(InputCarNumberActivity.class, null);
        ((InputView) input.findViewById(R.id.input_view)).performFirstFieldView();
        typePlate(input, "沪G51001");
        tap(input.findViewById(R.id.bt_change_ok));
        AppHost.idle();
        // A plate on file leads to the old-customer screen, with the car bean under "data"
        // carrying its owner.
        Intent old = next(input);
        assertEquals(ScanResultOldCustomerActivity.class.getName(), old.getComponent().getClassName());
        assertEquals("车主G5壬", ((OperateRepairOrderCarListBean) old.getSerializableExtra("data")).getCustomerName());
        // A fresh screen is opened for the second plate because the first has already moved on.
        InputCarNumberActivity again = AppHost.open(InputCarNumberActivity.class, null);
        ((InputView) again.findViewById(R.id.input_view)).performFirstFieldView();
        typePlate(again, "沪G51002");
        tap(again.findViewById(R.id.bt_change_ok));
        AppHost.idle();
        Intent add = next(again);
        assertEquals(OperateAddCarActivity.class.getName(), add.getComponent().getClassName());
        // An unknown plate is handed to add car as the "carNumber" string extra.
        assertEquals("沪G51002", add.getStringExtra("carNumber"));
    }

    @Test
    public void theOldCustomerScreenShowsTheCarAndStartsARepairOrderForIt() throws Exception {
        AppHost.signIn("A002");
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setCarID("car-G5-1003");
        car.setPlateNumber("沪G51003");
        car.setCustomerName("车主G5癸");
        Bundle extras = new Bundle();
        extras.putSerializable("data", car);
        // Type 0 is the kind passed to the old-customer screen in this test.
        extras.putInt("type", 0);
        ScanResultOldCustomerActivity old = AppHost.open(ScanResultOldCustomerActivity.class, extras);
        assertEquals("沪G51003", ((TextView) old.findViewById(R.id.tv_old_customer_carNumber)).getText().toString());
        tap(old.findViewById(R.id.layout_old_customer_add));
        // The add button opens a popup window; tapping its repair entry starts the repair order
        // with the car id as "id".
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_popup_repair));
        Intent repair = next(old);
        assertEquals(OperateRepairAddOrderActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("car-G5-1003", repair.getStringExtra("id"));
    }

    @Test
    public void aScannedPlateNotOnFileIsConfirmedIntoTheAddCarScreen() throws Exception {
        AppHost.signIn("B002");
        // The scanned plate arrives as "content", with an empty "image".
        CarNumberScanResultActivity scan = AppHost.open(CarNumberScanResultActivity.class, extras("content", "沪G51004", "image", ""));
        tap(scan.findViewById(R.id.tv_car_number_scan_ok));
        Intent add = next(scan);
        assertEquals(OperateAddCarActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("沪G51004", add.getStringExtra("carNumber"));
    }

    @Test
    public void aScannedVinIsConfirmedIntoTheAddCarScreenAndARescannedOneOnFileOpensItsCar() throws Exception {
        AppHost.signIn("B002");
        addCar("沪G51005", "车主G5子", "LSVAM4187C2185005");
        VINScanResultActivity scan = AppHost.open(VINScanResultActivity.class, extras("content", "LSVAM4187C2185006", "image", ""));
        tap(scan.findViewById(R.id.tv_vin_scan_ok));
        Intent add = next(scan);
        assertEquals(OperateAddCarActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("LSVAM4187C2185006", add.getStringExtra("vin"));
        // Camera and storage permissions are granted before the rescan tap so the screen can go on
        // to start the camera for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(scan.findViewById(R.id.tv_vin_scan_again));
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.putExtra("content", "LSVAM4187C2185005");
        // Feeds back result code 666 with a VIN already on file (added above), so the screen now
        // opens the old-customer screen for that car.
        shadowOf(scan).receiveResult(camera, 666, result);
        AppHost.idle();
        Intent old = next(scan);
        assertEquals(ScanResultOldCustomerActivity.class.getName(), old.getComponent().getClassName());
        assertEquals("沪G51005", ((OperateRepairOrderCarListBean) old.getSerializableExtra("data")).getPlateNumber());
    }

    @Test
    public void aScannedLicenceIsShownForCheckingAndPassedOnToTheAddCarScreen() throws Exception {
        AppHost.signIn("B002");
        CardScanResultBean card = new CardScanResultBean();
        card.setCarNumber("沪G51007");
        card.setName("车主G5丑");
        card.setVin("LSVAM4187C2185007");
        // The licence bean goes under "data" next to the plate and image strings.
        Bundle extras = extras("content", "沪G51007", "image", "");
        extras.putSerializable("data", card);
        CardScanResultActivity scan = AppHost.open(CardScanResultActivity.class, extras);
        assertEquals("车主G5丑", ((TextView) scan.findViewById(R.id.et_card_scan_name)).getText().toString());
        tap(scan.findViewById(R.id.tv_card_scan_ok));
        Intent add = next(scan);
        assertEquals(OperateAddCarActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("沪G51007", ((CardScanResultBean) add.getSerializableExtra("data")).getCarNumber());
    }

    /** Touches the VIN keyboard's key with the label, as a finger would. */
    static void press(KeyboardView keys, String label) {
        // Finds the first key whose label matches; String.valueOf turns a null label into "null",
        // so label-less keys never match a real label.
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            if (!label.equals(String.valueOf(key.label))) continue;
            // Aims at the key's centre: a key at x 0 with width 100 is touched at x 50.
            float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
            // A down at time 0 and an up at 10 ms on the same point make one press that the
            // keyboard view handles as a key tap.
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        // Reached only when no key has the label.
        throw new AssertionError(label);
    }

    @Test
    public void oneBackspaceOnAFullVinTakesBackOnlyItsLastCharacter() throws Exception {
        AppHost.signIn("B002");
        // An empty "content" makes the VIN field start empty.
        VINScanResultActivity scan = AppHost.open(VINScanResultActivity.class, extras("content", "", "image", ""));
        tap(scan.findViewById(R.id.et_vin_scan_input));
        // Lets the VIN keyboard dialog appear before it is read as the latest dialog.
        AppHost.idle();
        KeyboardView keys = ShadowDialog.getLatestDialog().findViewById(R.id.vin_keyboard);
        // Types all 17 characters, a full VIN.
        for (char c : "LSVAM4187C2185008".toCharArray()) press(keys, String.valueOf(c));
        press(keys, "DEL");
        press(keys, "9");
        press(keys, "OK");
        // DEL removed only the last "8", and the "9" took its place.
        assertEquals("LSVAM4187C2185009", ((TextView) scan.findViewById(R.id.et_vin_scan_input)).getText().toString());
    }
}
