/*
 * Builds a full-screen popup for a project's VIP options. It holds a price field, an only-VIP
 * toggle, a limit-by-VIP-type toggle that reveals a tag list, and a limit-quantity toggle that
 * reveals a purchase-count field. showPopWindow replaces any earlier popup, dims the host
 * activity, inflates the layout and wires the rows and checkboxes; every dismissal restores full
 * opacity through PopDismissListener. The inputs are public fields that the caller can read, for
 * example in the handler registered with setCompleteClick. The context must be an Activity,
 * because the dimming casts it.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.EditInputFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyPorjectAddVipPopup {

    private Context mContext;
    private LayoutInflater inflate;
    public EditText et_vip_price;
    public CheckBox cb_only_vip;
    public CheckBox cb_limit_vip_type;
    public TagFlowLayout tabLayout;
    public CheckBox cb_limit_num;
    public EditText et_vip_buy_num;
    /**
     * Holds the current popup; it is null until the first showPopWindow and replaced on each later
     * call.
     */
    private PopupWindow mPopupWindow;
    private RelativeLayout layout_popup_close;
    private LinearLayout layout_only_vip;
    private LinearLayout layout_limit_vip_type;
    private LinearLayout layout_limit_num;
    private LinearLayout layout_vip_buy_num;
    private TextView tv_complete;

    public MyPorjectAddVipPopup(Context context) {
        this.mContext = context;
        inflate = LayoutInflater.from(mContext);
    }

    /**
     * Does nothing before the first showPopWindow.
     */
    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void showPopWindow() {
        // Dismissing the old popup fires its dismiss listener, which sets alpha to 1. Doing this
        // before the 0.5 dim keeps the new popup's dimming from being undone.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        backgroundAlpha(0.5f);
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // The background drawable lets this focusable, full-screen popup close on the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        ViewGroup view = (ViewGroup) inflate.inflate(R.layout.item_popwind_project_add_vip, null);
        layout_popup_close = view.findViewById(R.id.layout_popup_close);
        et_vip_price = view.findViewById(R.id.et_vip_price);
        layout_only_vip = view.findViewById(R.id.layout_only_vip);
        cb_only_vip = view.findViewById(R.id.cb_only_vip);
        layout_limit_vip_type = view.findViewById(R.id.layout_limit_vip_type);
        cb_limit_vip_type = view.findViewById(R.id.cb_limit_vip_type);
        tabLayout = view.findViewById(R.id.tabLayout);
        layout_limit_num = view.findViewById(R.id.layout_limit_num);
        cb_limit_num = view.findViewById(R.id.cb_limit_num);
        layout_vip_buy_num = view.findViewById(R.id.layout_vip_buy_num);
        et_vip_buy_num = view.findViewById(R.id.et_vip_buy_num);
        tv_complete = view.findViewById(R.id.tv_complete);

        mPopupWindow.setContentView(view);
        // Shown against its own inflated view rather than a separate anchor.
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopDismissListener());
        // setFilters replaces the field's filter array, so any filters declared for et_vip_price
        // in the layout stop applying. From here on, only EditInputFilter with 1000000 and 2
        // limits the input.
        InputFilter[] filters = {new EditInputFilter(1000000, 2)};
        et_vip_price.setFilters(filters);

        // The close row goes through dismiss, so the dismiss listener still restores the alpha.
        layout_popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//连击
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        // Tapping the whole row toggles the checkbox. cb_only_vip has no change listener here, so
        // the caller only reads its state.
        layout_only_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//连击
                    return;
                }
                if (cb_only_vip.isChecked()) {
                    cb_only_vip.setChecked(false);
                } else {
                    cb_only_vip.setChecked(true);
                }
            }
        });
        layout_limit_vip_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//连击
                    return;
                }
                if (cb_limit_vip_type.isChecked()) {
                    cb_limit_vip_type.setChecked(false);
                } else {
                    cb_limit_vip_type.setChecked(true);
                }
            }
        });
        // Fires on every change of checked state, including setChecked from the row click, so the
        // tag list follows the box however it was toggled.
        cb_limit_vip_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });
        layout_limit_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//连击
                    return;
                }
                if (cb_limit_num.isChecked()) {
                    cb_limit_num.setChecked(false);
                } else {
                    cb_limit_num.setChecked(true);
                }
            }
        });
        // Follows the same pattern: the purchase-count row is visible only while cb_limit_num is
        // checked, whether the box or its row was tapped.
        cb_limit_num.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_vip_buy_num.setVisibility(View.VISIBLE);
                } else {
                    layout_vip_buy_num.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * tv_complete is only assigned inside showPopWindow, so this must be called after it. Each new
     * showPopWindow builds a new button that needs the listener set again.
     */
    public void setCompleteClick(View.OnClickListener onClickListener) {
        tv_complete.setOnClickListener(onClickListener);

    }


    public void backgroundAlpha(float bgAlpha) {
        // Casts mContext to Activity, so a non-Activity context throws ClassCastException here, on
        // the first showPopWindow.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    /**
     * Attached to every popup this instance creates, so closing by the close row, the back key or
     * dismissPop always restores full opacity.
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}
