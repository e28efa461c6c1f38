package com.evsavel.partshelper.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;

/**
 * Title bar of the screens: a back area on the left (with an optional "关闭" button), the title in
 * the middle and a right area holding a text and two images.
 * <p>
 * The layout can preset it with the MyTitleBar attributes: titleText, rightText, rightImage,
 * rightImage2 and leftVisible (true by default). Without a right text or image the right area
 * shows nothing, but setRightLayoutClickListener still applies to it.
 */
public class MyTitleBar extends RelativeLayout {

    private LinearLayout leftLayout;
    private TextView leftClose;
    private TextView titleView;
    private LinearLayout rightLayout;
    private TextView rightText;
    private ImageView rightImage;
    private ImageView rightImage2;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
            String title = a.getString(R.styleable.MyTitleBar_titleText);
            if (title != null) {
                titleView.setText(title);
            }
            String right = a.getString(R.styleable.MyTitleBar_rightText);
            if (right != null) {
                setRightTextResource(right);
            }
            int image = a.getResourceId(R.styleable.MyTitleBar_rightImage, 0);
            if (image != 0) {
                setRightImageResource(image);
            }
            int image2 = a.getResourceId(R.styleable.MyTitleBar_rightImage2, 0);
            if (image2 != 0) {
                rightImage2.setImageResource(image2);
                rightImage2.setVisibility(VISIBLE);
            }
            leftLayout.setVisibility(a.getBoolean(R.styleable.MyTitleBar_leftVisible, true) ? VISIBLE : GONE);
            a.recycle();
        }
    }

    private void initView(Context context) {
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.white));
        }
        setMinimumHeight(dp(44));
        int textColor = getResources().getColor(R.color.black333);

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(dp(15), 0, dp(10), 0);
        ImageView back = new ImageView(context);
        Drawable arrow = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material);
        if (arrow != null) {
            arrow = arrow.mutate();
            arrow.setColorFilter(textColor, android.graphics.PorterDuff.Mode.SRC_IN);
            back.setImageDrawable(arrow);
        }
        leftLayout.addView(back, new LinearLayout.LayoutParams(dp(22), dp(22)));
        leftClose = new TextView(context);
        leftClose.setText("关闭");
        leftClose.setTextColor(textColor);
        leftClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftClose.setPadding(dp(12), 0, 0, 0);
        leftClose.setGravity(Gravity.CENTER_VERTICAL);
        leftClose.setVisibility(GONE);
        leftLayout.addView(leftClose, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(90);
        titleParams.rightMargin = dp(90);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(dp(10), 0, dp(15), 0);
        rightText = new TextView(context);
        rightText.setTextColor(textColor);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setVisibility(GONE);
        rightLayout.addView(rightText);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        rightLayout.addView(rightImage, new LinearLayout.LayoutParams(dp(22), dp(22)));
        rightImage2 = new ImageView(context);
        rightImage2.setVisibility(GONE);
        LinearLayout.LayoutParams image2Params = new LinearLayout.LayoutParams(dp(22), dp(22));
        image2Params.leftMargin = dp(15);
        rightLayout.addView(rightImage2, image2Params);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);
    }

    /** A wrap_content bar is 44dp high; its side areas fill the height and would otherwise take the whole screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /**
     * The back area, used as a click target and as a popup anchor.
     */
    public View getLeftLayout() {
        return leftLayout;
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Shows the "关闭" button beside the back arrow and gives it the listener.
     */
    public void setLeftLayoutCloseClickListener(OnClickListener listener) {
        leftClose.setVisibility(VISIBLE);
        leftClose.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    /**
     * View.VISIBLE, View.INVISIBLE or View.GONE for the whole right area.
     */
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    /**
     * Sets the right text; an empty text hides it.
     */
    public void setRightTextResource(String text) {
        rightText.setText(text);
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * color is a colour value, not a resource id.
     */
    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * Shows the right image with the given drawable resource.
     */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public ImageView getRightImage2() {
        return rightImage2;
    }
}
