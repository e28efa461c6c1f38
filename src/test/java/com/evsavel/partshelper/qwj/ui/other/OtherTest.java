/*
 * Robolectric tests for three screens: the install explanation, the maintenance gearbox view and
 * the scan-login confirmation. Before each test, signIn signs in and resets NoDoubleClickUtils'
 * last click time. Each test opens its activity with extras through AppHost and reads the
 * activity's public fields. The gearbox and scan tests poll with waitFor for up to 5000 ms, since
 * their text arrives after the screen opens.
 */
package com.evsavel.partshelper.qwj.ui.other;

import android.os.Bundle;

import com.evsavel.partshelper.AppHost;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.SystemObject;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OtherTest {

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        NoDoubleClickUtils.initLastClickTime();
    }

    @Test
    public void installExplainSplitsTheDocumentsFromTheVideos() {
        // Of the three documents, two have type 1 and one has type 2, so the file list must hold 2
        // items and the video list 1.
        SystemObject.PartItemObject part = new Gson().fromJson("{\"installDoc\":[{\"type\":\"1\",\"content\":\"http://x/a.pdf\"},"
                + "{\"type\":\"2\",\"content\":\"http://x/b.mp4\"},{\"type\":\"1\",\"content\":\"http://x/c.pdf\"}]}", SystemObject.PartItemObject.class);
        Bundle extras = new Bundle();
        extras.putSerializable("data", part);
        PartsInstallExplainActivity explain = AppHost.open(PartsInstallExplainActivity.class, extras);
        assertEquals(2, explain.recyclerViewFile.getAdapter().getItemCount());
        assertEquals(1, explain.recyclerViewVideo.getAdapter().getItemCount());
    }

    @Test
    public void maintainShowsTheGearboxOfTheCarsModelGroup() throws Exception {
        // System.nanoTime makes the group id unique, so the seeded gearbox is the one the screen
        // finds for this car.
        String group = "G" + System.nanoTime();
        JsonObject gearbox = new JsonObject();
        gearbox.addProperty("id", group);
        gearbox.addProperty("transmissionDescription", "6挡手自一体");
        gearbox.addProperty("gearsNum", "6");
        gearbox.addProperty("model", "ZF6HP");
        AppHost.backend().seed("parts/queryGearBox", gearbox);
        EventCarInfoBean car = new EventCarInfoBean();
        car.setGroupId(group);
        car.setContent("宝马 3系");
        Bundle extras = new Bundle();
        extras.putSerializable("carInfo", car);
        extras.putInt("position", 0);
        PartsMaintainActivity maintain = AppHost.open(PartsMaintainActivity.class, extras);
        // The gearbox text joins transmissionDescription and gearsNum with a slash, giving
        // 6挡手自一体/6.
        assertTrue(AppHost.waitFor(() -> "6挡手自一体/6".equals(maintain.tvGearboxGearbox.getText().toString()), 5000));
        assertEquals("ZF6HP", maintain.tvGearboxModel.getText().toString());
        // No VIN is given in the car bean, and the VIN field must read 暂无.
        assertEquals("暂无", maintain.tvGoodsListVin.getText().toString());
        assertTrue(AppHost.texts(maintain.mMyTitleBar).contains("变速箱"));
    }

    @Test
    public void scanLoginVerifiesTheCodeAndConfirms() {
        Bundle extras = new Bundle();
        // A fresh code from System.nanoTime keeps this test's QR value distinct from earlier runs.
        extras.putString("qrCode", "QR" + System.nanoTime());
        ScanLoginActivity scan = AppHost.open(ScanLoginActivity.class, extras);
        // The login button text is set only once the code has been verified; only after that is
        // the button clicked, and the screen must then finish.
        assertTrue(AppHost.waitFor(() -> "确认登录电脑端".equals(scan.loginTxt.getText().toString()), 5000));
        assertEquals("智慧门店系统登录确认", scan.titleTxt.getText().toString());
        scan.loginTxt.performClick();
        assertTrue(AppHost.waitFor(scan::isFinishing, 5000));
    }
}
