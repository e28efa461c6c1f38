package com.evsavel.partshelper;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): launches the app from its launcher with the backend stand-in
 * running, prints the screen it reached and saves a screenshot to target/start.png. Its name
 * keeps it out of the test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + AppHost.backend().getBaseUrl());
        Activity screen = AppHost.launch();
        File png = new File("target/start.png");
        AppHost.screenshot(screen, png);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + AppHost.texts(screen.getWindow().getDecorView()));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
