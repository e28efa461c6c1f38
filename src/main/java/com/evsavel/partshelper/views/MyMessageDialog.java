/*
 * Builds a custom confirmation dialog. Its title, message, button labels, visibility flags and
 * click callbacks are stored through setters before the dialog is shown, then applied once in
 * onCreate. onCreate inflates the layout, looks up the views, copies the stored fields onto them,
 * wires the three buttons to the stored callbacks and then sizes the window. The fields are only
 * read in onCreate, so setters called after the dialog has been created do not change what is
 * displayed. One specific message value replaces the plain text with a styled agreement paragraph
 * whose two links open AboutContentActivity.
 */
package com.evsavel.partshelper.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.mine.AboutContentActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

public class MyMessageDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView titleTv;
    private TextView messageTv;
    private ImageView img_logo;
    private LinearLayout layoutDmsOneKey;
    private Button btnDmsOneKey;
    private String titleStr;
    private String message;

    /**
     * Button labels. Each stays null unless a non-null label was passed to its listener setter;
     * while null, the layout's own button text is kept.
     */
    private String yesStr, noStr,dmsStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onDmsOnclickListener dmsOnclickListener;
    /**
     * True shows the view and false sets it GONE. Both default to true, so the title and message
     * appear unless a caller turns them off.
     */
    private boolean titleGone = true;
    private boolean messageGone = true;
    /**
     * Both default to false, so the logo and the one-key row stay hidden unless a caller enables
     * them.
     */
    private boolean imgLogo=false;
    private boolean dmsOneKey = false;
    private Context context;
    /**
     * Reused by both agreement links; each link tap replaces it with a fresh Intent.
     */
    private Intent mIntent;

    /**
     * Applies the R.style.dialog theme. The context is kept for resources, for window sizing and
     * for starting AboutContentActivity from the link spans.
     */
    public MyMessageDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * A null label leaves the previous label, or the layout default, in place. The listener is
     * always replaced, so passing a null listener clears the callback and makes the button a
     * no-op.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setDmsOnclickListener(String str, onDmsOnclickListener onDmsOnclickListener) {
        if (str != null) {
            dmsStr = str;
        }
        this.dmsOnclickListener = onDmsOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData and initEvent, because both use the views it looks up.
        setContentView(R.layout.my_message_dialog);

        initView();
        initData();
        initEvent();

        // The width is the screen width minus the text_30dp dimension in pixels. For example, a
        // 1080 px screen with a 90 px offset gives a 990 px wide dialog.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth()- context.getResources().getDimensionPixelOffset(R.dimen.text_30dp);
    }

    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that the shared NoDoubleClickUtils check reports as a repeat is dropped;
                // this check is keyed by the button's view id. A missing callback makes the tap do
                // nothing.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {//连击
                    return;
                }

                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {//连击
                    return;
                }

                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // Unlike the yes and no buttons, this one uses the isDoubleClick() overload that takes no
        // view id.
        btnDmsOneKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//连击
                    return;
                }
                if (dmsOnclickListener != null) {
                    dmsOnclickListener.onDmsClick();
                }
            }
        });
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (message != null) {
               // Only this exact message string switches to the agreement text; any other non-null
               // message is set as plain text. A null message leaves the layout's default text.
               if (message.equals("服务协议和隐私政策")) {//隐私协议
                SpanUtils utils = new SpanUtils();
                utils.append("　　请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。")
                        .setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C))
                        .setFontSize(15, true);
                utils.append("\n　　你可阅读").setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C)).setFontSize(15, true);
                utils.append("《服务协议》").setForegroundColor(context.getResources().getColor(R.color.blue)).setFontSize(15, true);
                // SpanUtils applies setClickSpan to the segment appended just before it. This link
                // therefore covers the first bracketed title and opens AboutContentActivity with
                // type 1.
                utils.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        mIntent = new Intent(context, AboutContentActivity.class);
                        mIntent.putExtra("type", 1);
                        context.startActivity(mIntent);
                    }
                });
                utils.append("和").setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C)).setFontSize(15, true);
                utils.append("《隐私政策》").setForegroundColor(context.getResources().getColor(R.color.blue)).setFontSize(15, true);
                // This link covers the second bracketed title and passes type 0. The connecting
                // text between the two titles is not clickable.
                utils.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mIntent = new Intent(context, AboutContentActivity.class);
                        mIntent.putExtra("type", 0);
                        context.startActivity(mIntent);
                    }
                });
                utils.append("了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。").setForegroundColor(context.getResources().getColor(R.color.color_3C3C3C)).setFontSize(15, true);
                // LinkMovementMethod lets the ClickableSpans receive taps; without it the links
                // would render but do nothing.
                messageTv.setMovementMethod(LinkMovementMethod.getInstance());
                messageTv.setGravity(Gravity.LEFT);
                messageTv.setText(utils.create());
                // Fixes the message height to the text_220dp dimension for the long agreement
                // text; a plain message keeps the layout's height.
                messageTv.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.text_220dp);
             }else {
                messageTv.setText(message);

            }
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (dmsStr != null){
            btnDmsOneKey.setText(dmsStr);
        }
        // Visibility is set in both branches for all four views, so the layout's own visibility
        // settings for them never survive.
        if (titleGone) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (messageGone) {
            messageTv.setVisibility(View.VISIBLE);
        } else {
            messageTv.setVisibility(View.GONE);
        }

        if (imgLogo) {
            img_logo.setVisibility(View.VISIBLE);
        } else {
            img_logo.setVisibility(View.GONE);
        }
        if (dmsOneKey){
            layoutDmsOneKey.setVisibility(View.VISIBLE);
        }else {
            layoutDmsOneKey.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up views from my_message_dialog, so it has to follow setContentView in onCreate.
     */
    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        img_logo = findViewById(R.id.img_logo);
        layoutDmsOneKey = findViewById(R.id.layout_dms_oneKey);
        btnDmsOneKey = findViewById(R.id.btn_dms_oneKey);

    }

    /**
     * This String overload only stores the text for the custom title view, and it is applied when
     * onCreate runs. It does not call Dialog.setTitle(CharSequence).
     */
    public void setTitle(String str) {
        titleStr = str;
    }

    public void setTitleGone(boolean flag) {
        titleGone = flag;
    }

    public void setMessageGone(boolean flag) {
        messageGone = flag;
    }

    /**
     * Passing true shows the logo.
     */
    public void setLogoGone(boolean flag) {
        imgLogo = flag;
    }

    /**
     * Passing true shows the one-key row and its button.
     */
    public void setDmsGone(boolean flag) {
        dmsOneKey = flag;
    }

    public void setMessage(String str) {
        message = str;
    }

    /**
     * 设置确定按钮的回调
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * 设置取消按钮的回调
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * Callback for the one-key button inside the optional row.
     */
    public interface onDmsOnclickListener {
        public void onDmsClick();
    }
}
