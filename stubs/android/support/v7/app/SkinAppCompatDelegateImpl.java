/*
 * Stand-in for android.support.v7.app.SkinAppCompatDelegateImpl (skin-switching library, not
 * served). There are no skins, so an activity's delegate is AppCompat's own one, created once per
 * activity and handed back on every later call.
 */
package android.support.v7.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegates) {
            AppCompatDelegate delegate = sDelegates.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                sDelegates.put(activity, delegate);
            }
            return delegate;
        }
    }
}
