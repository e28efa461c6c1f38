// Stand-in for the card OCR SDK's SharedPreferencesHelper (kernal.idcard.camera): reads a stored
// setting of the card scanner.
package kernal.idcard.camera;

import android.content.Context;

public class SharedPreferencesHelper {

    private static final String NAME = "kernal_idcard";

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
