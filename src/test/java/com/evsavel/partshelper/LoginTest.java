/*
 * Drives the login screen against the backend, checking one accepted and one refused sign-in by
 * what the app stores and the toasts it shows.
 */
package com.evsavel.partshelper;

import android.app.Activity;
import android.widget.EditText;

import com.evsavel.partshelper.activitys.LoginActivity;
import com.evsavel.partshelper.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Types into the launched login screen and taps sign in; the answer arrives later, so callers
     * wait for its effects.
     */
    private Activity signIn(String account, String password) throws Exception {
        AppHost.backend();
        Activity login = AppHost.launch();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void theConfiguredAccountSignsInAndTheShopWithoutTheMallIsToldSo() throws Exception {
        Activity login = signIn("13800000000", "123456");
        // A stored shop id shows the sign-in answer was accepted and saved.
        assertTrue(AppHost.waitFor(() -> !ShareUtils.getShopId().isEmpty(), 10000));
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("您所在的门店尚未开通商城功能，请联系业务经理开通。", ShadowToast.getTextOfLatestToast());
        // The shop without the mall keeps the user on the login screen rather than moving on.
        assertFalse(login.isFinishing());
        assertEquals(LoginActivity.class, login.getClass());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        signIn("13800000000", "wrong");
        // The server's refusal message is what the toast shows.
        assertTrue(AppHost.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused sign-in stores no shop id.
        assertTrue(ShareUtils.getShopId().isEmpty());
        // the message is shown from the main thread: no thread of the observer's is left running
        assertFalse(Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.toString(s).contains(".BaseObserver$")));
    }
}
