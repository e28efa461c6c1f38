/*
 * Builds its whole view tree in the constructor and times its own closing. show stamps the moment
 * the dialog goes from hidden to visible, and cancel compares the elapsed uptime with the minimum:
 * it either dismisses now or posts the remaining wait to a main-looper handler. Each of show,
 * cancel and cancelImmediately first drops a pending delayed dismiss, so a later call overrides an
 * earlier scheduled close.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner over a short text on a dark rounded panel.
 * <p>
 * cancel keeps the dialog up until it has been shown for MIN_SHOW_MS, so a fast request does not
 * flash it; a show before then keeps it open. cancelImmediately closes it at once, for a window
 * that is about to go away.
 */
public class ProgressDialog extends Dialog {

    private static final long MIN_SHOW_MS = 300;

    private TextView textView;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Uptime when the dialog last went from hidden to showing; cancel measures against it.
     */
    private long shownAt;
    /**
     * One shared instance, so removeCallbacks can find and drop a pending delayed dismiss.
     */
    private final Runnable dismissAction = new Runnable() {
        @Override
        public void run() {
            dismissSafely();
        }
    };

    public ProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC, about 80 percent opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        panel.addView(textView, textParams);
        setContentView(panel);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background and no dim leave only the rounded panel visible over
            // an undarkened screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    @Override
    public void show() {
        // Dropping a pending delayed dismiss keeps the dialog open when show follows a cancel
        // within the minimum time.
        handler.removeCallbacks(dismissAction);
        // A repeated show while already visible keeps the original start time.
        if (!isShowing()) {
            shownAt = SystemClock.uptimeMillis();
        }
        super.show();
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(dismissAction);
        // Nothing to close, and no delayed dismiss is left behind.
        if (!isShowing()) {
            return;
        }
        long shownFor = SystemClock.uptimeMillis() - shownAt;
        // For example, shown 120 ms ago means a dismiss posted 180 ms later; shown 350 ms ago
        // means it closes now.
        if (shownFor >= MIN_SHOW_MS) {
            dismissSafely();
        } else {
            handler.postDelayed(dismissAction, MIN_SHOW_MS - shownFor);
        }
    }

    public void cancelImmediately() {
        handler.removeCallbacks(dismissAction);
        dismissSafely();
    }

    /**
     * Used by both the immediate and the delayed path; the isShowing check turns a second call
     * into a no-op.
     */
    private void dismissSafely() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already removed together with its activity.
            }
        }
    }
}
