/*
 * Stand-in for skin.support.design.app.SkinMaterialViewInflater (skin-switching library, not
 * served). Without skins there are no skinnable replacements, so the normal views are inflated.
 */
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
