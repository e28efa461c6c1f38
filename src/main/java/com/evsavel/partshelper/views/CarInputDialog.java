/*
 * Shows a bottom-aligned, full-width dialog where a vehicle plate number is typed on a
 * PopupKeyboard attached to an InputView, optionally pre-filled. The confirm button is enabled
 * only while the keyboard reports a completed number. Tapping it passes CarNumber to the
 * AmountInterface, hides the keyboard and cancels the dialog. A second button switches the
 * keyboard's vehicle type. setAmount must be called before the user can confirm, since the handler
 * uses the interface without a null check.
 */
package com.evsavel.partshelper.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

/**
 * 车牌号输入法键盘扩展类
 */

@SuppressLint("ValidFragment")
public class CarInputDialog extends DialogFragment {

    /**
     * Starts as the pre-filled value and is replaced each time the keyboard reports a completed
     * number; it is what confirm sends.
     */
    private String CarNumber = "";

    /**
     * Leaves CarNumber empty, so the dialog opens on the first field with confirm disabled.
     */
    public CarInputDialog() {
    }

    public CarInputDialog(String carNumber) {
        this.CarNumber = carNumber;
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.car_input_dialog, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super creates the Dialog for it to apply.
        setStyle(STYLE_NO_FRAME, R.style.vinInputDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Window attributes are set here because the dialog and its window exist by this point.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        setInit(view, getDialog());
    }

    private void setInit(View view, final Dialog dialog) {
        final Button bt_change_car = view.findViewById(R.id.bt_change_car);
        final InputView inputView = view.findViewById(R.id.input_view);
        final Button bt_change_ok = view.findViewById(R.id.bt_change_ok);

        // A pre-filled number counts as complete, so confirm starts enabled and sends that number
        // unchanged if nothing is edited.
        if (!StringUtils.isEmpty(CarNumber)) {
            inputView.updateNumber(CarNumber);
            inputView.performLastPendingFieldView();
            bt_change_ok.setEnabled(true);
            bt_change_ok.setBackgroundResource(R.mipmap.btn_enter);
        } else {
            inputView.performFirstFieldView();
            bt_change_ok.setEnabled(false);
            bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
        }

        // Attaching binds the keyboard to inputView within this dialog; its own OK key is then
        // hidden, leaving bt_change_ok as the only way to confirm.
        final PopupKeyboard mPopupKeyboard = new PopupKeyboard(getContext());
        mPopupKeyboard.attach(inputView, getDialog());

        //隐藏键盘确定键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);

        // The lock-type button label follows the number-type flag: true shows 普通车辆, false shows
        // 新能源车辆.
        mPopupKeyboard.getController().setDebugEnabled(true)
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(bt_change_car) {
                    @Override
                    public void onNumberTypeChanged(boolean numberType) {
                        super.onNumberTypeChanged(numberType);
                        if (numberType) {
                            bt_change_car.setText("普通车辆");
                        } else {
                            bt_change_car.setText("新能源车辆");
                        }
                    }
                });

        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // Every change first disables confirm, so an edit that leaves the number
                        // incomplete switches it off again.
                        bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
                        bt_change_ok.setEnabled(false);
                        if (isCompleted) {
                            bt_change_ok.setEnabled(true);
                            bt_change_ok.setBackgroundResource(R.mipmap.btn_enter);
                        }
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutomatic) {
                        // CarNumber changes only on completion, so an incomplete edit never
                        // replaces the last completed value.
                        CarNumber = number;
                    }
                });

        bt_change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mAmountInterface.setAmount(CarNumber);
                // The keyboard is dismissed from the dialog window before the dialog itself is
                // cancelled.
                mPopupKeyboard.dismiss(getDialog().getWindow());
                getDialog().cancel();
            }
        });
    }

    public void show(FragmentManager manager) {
        // Uses the fragment's current tag as the transaction tag.
        super.show(manager, getTag());
    }

    private AmountInterface mAmountInterface;

    public void setAmount(AmountInterface AmountInterface) {
        this.mAmountInterface = AmountInterface;
    }

    /**
     * 返回fragment的数据
     */
    public interface AmountInterface {
        /**
         * Receives the confirmed number string.
         */
        void setAmount(String amount);
    }

}
