package com.evsavel.partshelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.activitys.operate.OperateMainActivity;
import com.evsavel.partshelper.filedownload.RetrofitHelper;
import com.evsavel.partshelper.httputils.EuropeRetrofitUtil;
import com.evsavel.partshelper.bean.LoginBean;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.LogInSaveDataUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way its host does: the backend stand-in on this machine, the app's base URLs
 * pointed at it, and the manifest's launcher activity started through the app's own Application.
 */
public final class AppHost {

    private static BackendServer backend;

    private AppHost() {
    }

    /**
     * Clears static state that a previous test in this sandbox left behind (click guards, sticky
     * events), as a new process would have it.
     */
    private static void fresh() {
        NoDoubleClickUtils.initLastClickTime();
        EventBus.getDefault().removeAllStickyEvents();
        // the tab that a main screen last showed, kept in static fields, starts at home in a new process
        OperateMainActivity.isShowIndex = 0;
        MainActivity.isShowIndex = 0;
        ChangeModuleActivity.isShowIndex = 0;
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the backend stand-in once per sandbox and points the app's base URLs at it. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = new BackendServer();
            String url = backend.start();
            RetrofitUtil.baseUrl = url;
            // the web pages whose addresses the code names come from here too
            RetrofitUtil.webUrl = url + "#/";
            RetrofitUtil.guestWEbBaseUrl = url + "#/";
            RetrofitUtil.europeGuestWEbBaseUrl = url + "#/";
            RetrofitUtil.shareUrl = url + "share/"; // read by path (see backend.Pages), so without "#/"
            RetrofitUtil.baseShopUrl = url;
            RetrofitUtil.salesPromotionBaseUrl = url + "#/?param=";
            // named as a host without scheme, like the API host it stands for
            RetrofitUtil.epcAppUrl = url.replace("http://", "").replace("/", "");
            EuropeRetrofitUtil.baseUrl = url;
            com.evsavel.partshelper.httputils_data.RetrofitUtil.baseUrl = url;
            RetrofitHelper.baseUrl = url;
        }
        return backend;
    }

    /** Gives the next test an empty backend stand-in, as a new shop's server would be. */
    static synchronized void renewBackend() throws IOException {
        if (backend != null) {
            backend.reset();
        }
    }

    /**
     * Signs in the configured account through the app's own sign-in request and stores what the
     * login screen stores, holding the given role permission ids.
     */
    public static void signIn(String... permissions) throws IOException {
        fresh();
        backend();
        System.setProperty("backend.permissions", String.join(",", permissions));
        Map<String, Object> form = new HashMap<>();
        form.put("accountName", System.getProperty("backend.account", "13800000000"));
        form.put("passwordCipher", System.getProperty("backend.password", "123456"));
        LoginBean login = RetrofitUtil.getInstance().getApiService().login(form).blockingFirst().getData();
        new LogInSaveDataUtils(RuntimeEnvironment.getApplication(), login);
    }

    /** Opens the activity with the given extras (may be null) and lets its first requests finish. */
    public static <T extends Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return type.cast(start(intent));
    }

    /** Starts the launcher activity and follows the screens it starts until one stays. */
    public static Activity launch() {
        fresh();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(intent));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** While the activity has finished after starting another, starts that one. */
    public static Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && activity.isFinishing()) {
            activity = start(next);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Lets the main looper and the backend's answers run for about a second. */
    public static void idle() {
        waitFor(() -> false, 1000);
    }

    /** Runs the main looper until the condition holds or the time (ms) is up; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The texts and hints of the visible TextViews (EditTexts and Buttons too), in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
