// Stand-in for the plate keyboard library's PopupKeyboard (com.parkingwang.keyboard): a key pad
// (province characters, letters, digits, delete and OK, as the KeyboardEngine gives for the
// selected cell) that slides in at the bottom of the activity or dialog window while a cell of
// the attached InputView is selected.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

import java.util.List;

public class PopupKeyboard {

    private final Context context;
    private final KeyboardEngine keyboardEngine = new KeyboardEngine();
    private final LinearLayout keyboardView;
    private InputView inputView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        this.context = context;
        keyboardView = new LinearLayout(context);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(0xFFD2D5DB);
    }

    public KeyboardEngine getKeyboardEngine() {
        return keyboardEngine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public void attach(InputView inputView, final Activity activity) {
        bind(inputView, new Runnable() {
            @Override
            public void run() {
                show(activity);
            }
        });
    }

    public void attach(InputView inputView, final Dialog dialog) {
        bind(inputView, new Runnable() {
            @Override
            public void run() {
                if (dialog.getWindow() != null) {
                    show(dialog.getWindow());
                }
            }
        });
    }

    private void bind(InputView inputView, final Runnable showAction) {
        this.inputView = inputView;
        controller = new KeyboardInputController(inputView, new Runnable() {
            @Override
            public void run() {
                buildKeys();
            }
        });
        inputView.setOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelected(int index) {
                buildKeys();
                showAction.run();
            }
        });
    }

    public void show(Activity activity) {
        show(activity.getWindow());
    }

    private void show(Window window) {
        ViewGroup content = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        if (content == null || keyboardView.getParent() == content) {
            return;
        }
        if (keyboardView.getParent() != null) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
        buildKeys();
        content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss(Activity activity) {
        removeKeyboard();
    }

    public void dismiss(Window window) {
        removeKeyboard();
    }

    private void removeKeyboard() {
        if (keyboardView.getParent() != null) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
    }

    private void buildKeys() {
        keyboardView.removeAllViews();
        if (inputView == null) {
            return;
        }
        int index = Math.max(0, inputView.getSelectedIndex());
        List<List<String>> rows = keyboardEngine.keysFor(index, inputView.getPlateLength());
        int pad = (int) (2 * context.getResources().getDisplayMetrics().density);
        for (List<String> keys : rows) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : keys) {
                Button button = new Button(context);
                button.setText(key);
                button.setAllCaps(false);
                button.setPadding(pad, pad, pad, pad);
                button.setMinWidth(0);
                button.setMinimumWidth(0);
                button.setBackgroundColor(Color.WHITE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.onKey(key);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                lp.setMargins(pad, pad, pad, pad);
                row.addView(button, lp);
            }
            keyboardView.addView(row);
        }
    }
}
