// Stand-in for SpringView (com.liaoinstan.springview), written for this project.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A container around one scrolling child. Pulling down when the child is at its top shows the
 * header and, once pulled past the header's height, calls {@link OnFreshListener#onRefresh()};
 * pulling up at the bottom does the same with the footer and {@link OnFreshListener#onLoadmore()}.
 * The header or footer stays shown until {@link #onFinishFreshAndLoad()}.
 */
public class SpringView extends ViewGroup {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: its view and how it shows the drag. */
    public interface DragHander {
        /**
         * This stub's DragHander has only these five callbacks. The library's interface has more,
         * such as getDragMaxHeight and onPreDrag, so a header written against it may not fit here.
         */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** How far the content must be pulled to refresh or load. */
        int getDragLimitHeight(View rootView);

        /** Called while dragging with whether the pull has passed the limit. */
        void onLimitDes(View rootView, boolean overLimit);

        /** Refreshing or loading has started. */
        void onStartAnim();

        /** Refreshing or loading has finished. */
        void onFinishAnim();
    }

    private static final int IDLE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private View headerView;
    private View footerView;
    private DragHander header;
    private DragHander footer;
    private OnFreshListener listener;
    private boolean enableHeader = true;
    private boolean enableFooter = true;

    private int state = IDLE;
    private float offset;
    private float downY;
    private float lastY;
    private boolean overLimit;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no custom XML attributes. The library's SpringView does, for example its
     * type and give settings, and its header and footer layouts.
     */
    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The scrolling child: the first child that is not the header or footer. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView);
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /** Shows the header and calls onRefresh, as if the user had pulled down. */
    public void callFresh() {
        if (header == null || state != IDLE) {
            return;
        }
        state = REFRESHING;
        header.onStartAnim();
        animateTo(header.getDragLimitHeight(headerView));
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Hides the header or footer after a refresh or load. */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) {
            header.onFinishAnim();
        } else if (state == LOADING && footer != null) {
            footer.onFinishAnim();
        } else if (state != IDLE) {
            return;
        }
        state = IDLE;
        animateTo(0);
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (child == headerView) {
                child.layout(0, -h, width, 0);
            } else if (child == footerView) {
                child.layout(0, height, width, height + h);
            } else {
                child.layout(0, 0, width, height);
            }
        }
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    // ---- touch ----

    private boolean canPullDown() {
        View content = contentView();
        return enableHeader && header != null && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = contentView();
        return enableFooter && footer != null && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                break;
        }
        return false;
    }

    /** Starts a drag once the finger has moved past the slop toward a pullable edge. */
    private boolean startDrag(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (dy > touchSlop && canPullDown()) {
            state = DRAG_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            state = DRAG_UP;
        } else {
            return false;
        }
        overLimit = false;
        lastY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != DRAG_DOWN && state != DRAG_UP) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
                lastY = downY;
                return state == IDLE && (canPullDown() || canPullUp());
            }
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !startDrag(ev)) {
                return false;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                offset += (y - lastY) * DRAG_RATE;
                lastY = y;
                DragHander hander = state == DRAG_DOWN ? header : footer;
                View view = state == DRAG_DOWN ? headerView : footerView;
                int limit = hander.getDragLimitHeight(view);
                if (state == DRAG_DOWN) {
                    // The drag is capped at three times the limit height, because this stub has no
                    // getDragMaxHeight to ask. Example: with a 60-pixel header, a pull stops at
                    // 180 pixels.
                    offset = Math.max(0, Math.min(offset, limit * 3));
                } else {
                    offset = Math.min(0, Math.max(offset, -limit * 3));
                }
                applyOffset();
                boolean over = Math.abs(offset) >= limit;
                if (over != overLimit) {
                    overLimit = over;
                    hander.onLimitDes(view, over);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == DRAG_DOWN && offset >= header.getDragLimitHeight(headerView)) {
            state = REFRESHING;
            header.onStartAnim();
            animateTo(header.getDragLimitHeight(headerView));
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (state == DRAG_UP && -offset >= footer.getDragLimitHeight(footerView)) {
            state = LOADING;
            footer.onStartAnim();
            animateTo(-footer.getDragLimitHeight(footerView));
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            if (state == DRAG_DOWN && overLimit) {
                header.onLimitDes(headerView, false);
            } else if (state == DRAG_UP && overLimit) {
                footer.onLimitDes(footerView, false);
            }
            state = IDLE;
            animateTo(0);
        }
    }
}
