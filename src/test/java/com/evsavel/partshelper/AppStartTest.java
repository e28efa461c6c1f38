/*
 * Checks that a launch with the backend running and no sign-in first ends on the login screen,
 * after following any screens that finish themselves.
 */
package com.evsavel.partshelper;

import android.app.Activity;

import com.evsavel.partshelper.activitys.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsAtTheLoginScreen() throws Exception {
        AppHost.backend();
        Activity screen = AppHost.launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
