/*
 * Stand-in for skin.support.app.SkinLayoutInflater (skin-switching library, not served): a view
 * factory that SkinCompatManager.addInflater accepts.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    /** Returns null when it makes no view of its own for this name. */
    View createView(Context context, String name, AttributeSet attrs);
}
