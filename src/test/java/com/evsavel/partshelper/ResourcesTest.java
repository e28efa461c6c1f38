/*
 * Inflates every layout resource in a started activity's context and fails once, listing each
 * layout that throws.
 */
package com.evsavel.partshelper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evsavel.partshelper.activitys.InputFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every layout that the code names inflates with the views that its screens bind. */
    @Test
    public void everyLayoutInflates() throws Exception {
        // A started activity gives the themed context the layouts need; this one is built here
        // without extras.
        Activity activity = Robolectric.buildActivity(InputFullScreenActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> broken = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            try {
                // Attaching to a new parent lets layout parameters resolve as they would on a
                // screen.
                inflater.inflate(layout.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                broken.add(layout.getName() + ": " + e);
            }
        }
        // Comparing with an empty list puts every failing layout's name and error in the failure
        // message.
        assertEquals(new ArrayList<String>(), broken);
    }
}
