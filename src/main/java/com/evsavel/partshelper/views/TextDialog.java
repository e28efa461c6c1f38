package com.evsavel.partshelper.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short message shown in the middle of the screen for about two seconds, like a toast. It can be
 * created and shown from any thread that has a Looper; BaseObserver shows it on the main thread.
 */
public class TextDialog {

    private Toast toast;

    public TextDialog(Context context) {
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void setText(String text) {
        toast.setText(text);
    }

    public void setText(int resId) {
        toast.setText(resId);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
