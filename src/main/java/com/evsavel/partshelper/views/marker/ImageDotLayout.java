package com.evsavel.partshelper.views.marker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture (android:src, or an ImageView child of the layout) with marker icons on it. Each marker
 * is kept as an IconBean whose sx and sy are the top-left corner of the icon as fractions of the
 * picture's width and height, so markers stay in place at any size.
 * <p>
 * A tap on the picture reports a new IconBean centred on the tap through OnImageClickListener; the
 * caller gives it a type and a drawable and adds it with addIcon1. A long press on a marker reports
 * the marker view through OnIconLongClickListener.
 */
public class ImageDotLayout extends FrameLayout {

    private ImageView imageView;
    private final List<ImageView> iconViews = new ArrayList<>();
    private int iconSize;
    private int nextId;
    private float downX;
    private float downY;
    private OnImageClickListener onImageClickListener;
    private OnIconLongClickListener onIconLongClickListener;

    public ImageDotLayout(Context context) {
        this(context, null);
    }

    public ImageDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        Drawable src = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            src = a.getDrawable(0);
            a.recycle();
        }
        if (src != null) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(src);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setImageView(image);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (imageView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ImageView) {
                    setImageView((ImageView) getChildAt(i));
                    break;
                }
            }
        }
    }

    private void setImageView(ImageView image) {
        imageView = image;
        // Markers are stored relative to the picture, so it must fill the layout exactly.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                }
                return false;
            }
        });
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener == null || v.getWidth() == 0 || v.getHeight() == 0) {
                    return;
                }
                float sx = (downX - iconSize / 2f) / v.getWidth();
                float sy = (downY - iconSize / 2f) / v.getHeight();
                onImageClickListener.onImageClick(new IconBean(nextId++, sx, sy, null, null));
            }
        });
    }

    /**
     * Adds one marker drawn with bean.drawable.
     */
    public void addIcon1(IconBean bean) {
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(bean.drawable);
        icon.setTag(bean);
        icon.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onIconLongClickListener != null) {
                    onIconLongClickListener.onIconLongClick(v);
                    return true;
                }
                return false;
            }
        });
        nextId = Math.max(nextId, bean.id + 1);
        iconViews.add(icon);
        addView(icon, new LayoutParams(iconSize, iconSize));
    }

    public void addIcons(List<IconBean> beans) {
        for (IconBean bean : beans) {
            addIcon1(bean);
        }
    }

    /**
     * icon is a marker view, as passed to OnIconLongClickListener.
     */
    public void removeIcon(ImageView icon) {
        iconViews.remove(icon);
        removeView(icon);
    }

    public void removeAllIcon() {
        for (ImageView icon : iconViews) {
            removeView(icon);
        }
        iconViews.clear();
    }

    /**
     * The markers in the order they were added.
     */
    public List<IconBean> getAllIconInfos() {
        List<IconBean> beans = new ArrayList<>();
        for (ImageView icon : iconViews) {
            beans.add((IconBean) icon.getTag());
        }
        return beans;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (ImageView icon : iconViews) {
            IconBean bean = (IconBean) icon.getTag();
            int x = (int) (bean.sx * width);
            int y = (int) (bean.sy * height);
            icon.layout(x, y, x + icon.getMeasuredWidth(), y + icon.getMeasuredHeight());
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    public void setOnIconLongClickListener(OnIconLongClickListener listener) {
        this.onIconLongClickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(IconBean iconBean);
    }

    public interface OnIconLongClickListener {
        void onIconLongClick(View v);
    }

    /**
     * One marker: id, top-left position as fractions sx and sy of the picture size, a type code
     * chosen by the caller and the drawable shown.
     */
    public static class IconBean {
        public int id;
        public float sx;
        public float sy;
        public String type;
        public Drawable drawable;

        public IconBean(int id, float sx, float sy, String type, Drawable drawable) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.type = type;
            this.drawable = drawable;
        }
    }
}
