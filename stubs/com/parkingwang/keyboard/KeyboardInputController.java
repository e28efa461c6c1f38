// Stand-in for the plate keyboard library's KeyboardInputController (com.parkingwang.keyboard):
// types the PopupKeyboard's keys into the InputView, switches between ordinary and new-energy
// plates through the bound type button, and tells the OnInputChangedListeners.
package com.parkingwang.keyboard;

import android.view.View;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** A control that switches the plate type and shows the current one. */
    public interface LockTypeProxy {
        void setOnClickListener(View.OnClickListener listener);

        void onNumberTypeChanged(boolean isNewEnergyType);
    }

    public static class ButtonProxyImpl implements LockTypeProxy {
        private final View button;

        public ButtonProxyImpl(View button) {
            this.button = button;
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            button.setOnClickListener(listener);
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            button.setSelected(isNewEnergyType);
        }
    }

    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private final Runnable onKeysChanged;
    private LockTypeProxy lockTypeProxy;

    KeyboardInputController(InputView inputView, Runnable onKeysChanged) {
        this.inputView = inputView;
        this.onKeysChanged = onKeysChanged;
    }

    /** Debug output of the real keyboard; the stand-in has none to give. */
    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(LockTypeProxy proxy) {
        lockTypeProxy = proxy;
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setNewEnergy(!inputView.isNewEnergy());
                lockTypeProxy.onNumberTypeChanged(inputView.isNewEnergy());
                onKeysChanged.run();
                notifyChanged(false);
            }
        });
        proxy.onNumberTypeChanged(inputView.isNewEnergy());
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    void onKey(String key) {
        if (KeyboardEngine.KEY_OK.equals(key)) {
            String number = inputView.getNumber();
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onCompleted(number, false);
            }
            return;
        }
        boolean wasCompleted = inputView.isCompleted();
        if (KeyboardEngine.KEY_DELETE.equals(key)) {
            inputView.delete();
        } else {
            inputView.input(key);
        }
        onKeysChanged.run();
        notifyChanged(!wasCompleted);
    }

    private void notifyChanged(boolean mayComplete) {
        String number = inputView.getNumber();
        boolean completed = inputView.isCompleted();
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(number, completed);
        }
        if (completed && mayComplete) {
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onCompleted(number, true);
            }
        }
    }
}
