/*
 * Shows a text bubble in a PopupWindow dropped below an anchor view; the constructor shows it
 * immediately and a tap on the bubble closes it.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

public class TextPopup {
    private Context mContext;
    private View mView;
    private String msg;
    private String type;

    public TextPopup(Context mContext, View mView,String msg) {
        this.mView = mView;
        this.mContext = mContext;
        this.msg = msg;
        setPopupWindow();
    }

    private void setPopupWindow() {
        View view = View.inflate(mContext, R.layout.view_popup_text, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = view.findViewById(R.id.layout);
        TextView msgTxt = view.findViewById(R.id.txt_msg);
        msgTxt.setText(msg);

        layout.setBackgroundResource(R.mipmap.pop_left);
        // An empty background drawable together with outside-touchable lets touches outside the
        // popup dismiss it. Making it non-focusable leaves focus with the screen below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                popupWindow.dismiss();
            }
        });

        // The x offset is the anchor width less 20dp, which puts the bubble's left edge near the
        // anchor's right end; a 300px anchor with 20dp at 40px gives x = 260.
        int x = mView.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_20dp);
        popupWindow.showAsDropDown(mView,x,0);
    }
}
