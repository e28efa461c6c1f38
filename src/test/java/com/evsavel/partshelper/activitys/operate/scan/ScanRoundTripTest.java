/*
 * One Robolectric test checking that a plate typed on the plate screen and a scanned VIN, neither
 * on file, both lead to the add-car screen. A car with another plate is added between the two
 * steps, so the shop has a car, yet none matches the scanned VIN. The add-car form opened from the
 * VIN result must show that VIN but leave the model and guiding price empty.
 */
package com.evsavel.partshelper.activitys.operate.scan;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.operate.car_customer.OperateAddCarActivity;
import com.evsavel.partshelper.httputils.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.evsavel.partshelper.activitys.operate.OperateTest.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScanRoundTripTest {

    @Test
    public void aPlateOrVinNotOnFileOpensAddCarWithoutAModelTakenFromTheShopsCars() throws Exception {
        AppHost.signIn("B002");
        // a plate not on file (a new shop holds no cars) opens add car, not an empty old-customer screen
        InputCarNumberActivity plate = AppHost.open(InputCarNumberActivity.class, null);
        ((com.parkingwang.keyboard.view.InputView) plate.findViewById(R.id.input_view)).performFirstFieldView();
        // performFirstFieldView on the line above selects the first plate field so the typed keys
        // land in it.
        ScanTest.typePlate(plate, "沪R17400");
        tap(plate.findViewById(R.id.bt_change_ok));
        AppHost.idle();
        assertEquals(OperateAddCarActivity.class.getName(), ScanTest.next(plate).getComponent().getClassName());
        Map<String, Object> form = new HashMap<>();
        form.put("plateNumber", "沪R17401");
        form.put("customerName", "车主R174");
        form.put("mobilePhone", "13900017401");
        RetrofitUtil.getInstance().getApiService().queryOperateAddCar(form).blockingFirst();
        // The VIN result screen gets the scanned text under "content" and an empty "image".
        VINScanResultActivity scan = AppHost.open(VINScanResultActivity.class, ScanTest.extras("content", "LSVAM4187C2174002", "image", ""));
        tap(scan.findViewById(R.id.tv_vin_scan_ok));
        Intent next = ScanTest.next(scan);
        assertEquals(OperateAddCarActivity.class.getName(), next.getComponent().getClassName());
        Activity add = AppHost.start(next);
        assertEquals("LSVAM4187C2174002", ((TextView) add.findViewById(R.id.et_add_car_VIN)).getText().toString());
        // Model and guiding price stay empty, so nothing is filled in from the shop's other car.
        assertEquals("", ((TextView) add.findViewById(R.id.tv_add_car_model)).getText().toString());
        assertEquals("", ((TextView) add.findViewById(R.id.et_add_car_guiding_price)).getText().toString());
    }
}
