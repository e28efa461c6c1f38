package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

/**
 * Prompt for a new app version (or another plain notice) in the layout of MyMessageDialog, without
 * its logo and one-key row. The release notes scroll when they are long. Like MyMessageDialog it
 * reads its texts in onCreate, so set them before the first show.
 */
public class MyAppUpdateDialog extends Dialog {

    private Context context;
    private String titleStr;
    private String message;
    private String yesStr;
    private String noStr;
    private boolean btnNoGone = false;
    private MyMessageDialog.onYesOnclickListener yesOnclickListener;
    private MyMessageDialog.onNoOnclickListener noOnclickListener;

    public MyAppUpdateDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_dialog);
        Button yes = findViewById(R.id.yes);
        Button no = findViewById(R.id.no);
        TextView titleTv = findViewById(R.id.title);
        TextView messageTv = findViewById(R.id.message);
        findViewById(R.id.img_logo).setVisibility(View.GONE);
        findViewById(R.id.layout_dms_oneKey).setVisibility(View.GONE);

        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (message != null) {
            messageTv.setText(message);
            messageTv.setGravity(Gravity.LEFT);
            messageTv.setMaxLines(12);
            messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        // Without a no listener there is nothing for the button to do, so it is hidden as well.
        no.setVisibility(btnNoGone || noOnclickListener == null ? View.GONE : View.VISIBLE);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.text_30dp);
    }

    public void setTitle(String str) {
        titleStr = str;
    }

    public void setMessage(String str) {
        message = str;
    }

    /**
     * true hides the cancel button, for an update that must be installed.
     */
    public void setBtnNoGone(boolean flag) {
        btnNoGone = flag;
    }

    /**
     * A null label keeps the text from the layout.
     */
    public void setYesOnclickListener(String str, MyMessageDialog.onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, MyMessageDialog.onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }
}
