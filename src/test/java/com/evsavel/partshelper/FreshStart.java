package com.evsavel.partshelper;

import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Before each test, gives it what a new process on a new shop would have, whatever ran before it
 * in this sandbox: an empty backend stand-in, a new event bus, and the earlier tests' windows
 * retired. Robolectric empties the main looper between tests, and with it the layout barriers
 * that those windows had posted, while late answers to an earlier test's requests can still reach
 * its screens (closing a dialog, laying out a view). Marked removed and no longer added, the old
 * windows let such late work end quietly.
 */
public final class FreshStart implements TestEnvironmentLifecyclePlugin {

    /** The window registries of the tests so far (each test's screens use a new one). */
    private static final List<WeakReference<WindowManagerGlobal>> registries = new ArrayList<>();

    @Override
    public void onSetupApplicationState() {
        try {
            // late work can open a window of an earlier test's screen during a later test, too
            for (WeakReference<WindowManagerGlobal> registry : registries) {
                WindowManagerGlobal windows = registry.get();
                if (windows == null) continue;
                List<?> roots = (List<?>) field(WindowManagerGlobal.class, "mRoots").get(windows);
                for (Object root : roots) {
                    field(ViewRootImpl.class, "mRemoved").setBoolean(root, true);
                    field(ViewRootImpl.class, "mAdded").setBoolean(root, false);
                    field(ViewRootImpl.class, "mTraversalScheduled").setBoolean(root, false);
                }
            }
            // earlier tests' screens, never destroyed, stay subscribed to the old bus and hear no new events
            field(EventBus.class, "defaultInstance").set(null, null);
            AppHost.renewBackend();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        registries.add(new WeakReference<>(WindowManagerGlobal.getInstance()));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
