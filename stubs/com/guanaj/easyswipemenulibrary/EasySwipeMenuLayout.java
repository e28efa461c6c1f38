// Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary), written for this project.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row whose content slides left under a finger to reveal the menu views on its right. Its first
 * child is the content and the next the right-hand menu, unless the layout attributes contentView
 * and rightMenuView name them by id. A swipe past 30% of the menu's width opens it, otherwise it
 * springs back. Only one row is open at a time: touching or resetting any row closes the open one.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private static final float FRACTION = 0.3f;
    private static EasySwipeMenuLayout sOpenView;

    private final int mContentViewId;
    private final int mRightMenuViewId;
    private final int mTouchSlop;
    private final Scroller mScroller;
    private View mContentView;
    private View mRightView;
    private boolean mCanLeftSwipe = true;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only contentView and rightMenuView are read. The library's leftMenuView, canLeftSwipe,
        // canRightSwipe and fraction attributes are ignored, so there is never a left-hand menu
        // and the opening threshold stays at 30%.
        mContentViewId = readId(attrs, "contentView");
        mRightMenuViewId = readId(attrs, "rightMenuView");
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    private static int readId(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, View.NO_ID);
                }
            }
        }
        return View.NO_ID;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
    }

    /** Closes the row that is open, if any. */
    public void resetStatus() {
        if (sOpenView != null) {
            sOpenView.smoothScrollTo(0);
            sOpenView = null;
        }
    }

    private void findViews() {
        mContentView = mContentViewId != View.NO_ID ? findViewById(mContentViewId) : getChildAt(0);
        mRightView = mRightMenuViewId != View.NO_ID ? findViewById(mRightMenuViewId)
                : getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findViews();
        int width = 0;
        int height = 0;
        if (mContentView != null) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            width = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContentView && child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                        lp.leftMargin + lp.rightMargin, lp.width);
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(
                        Math.max(0, childHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            mContentView.layout(cl, top + lp.topMargin, cl + mContentView.getMeasuredWidth(),
                    top + lp.topMargin + mContentView.getMeasuredHeight());
            left = mContentView.getRight() + lp.rightMargin;
        }
        if (mRightView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mRightView.getLayoutParams();
            int cl = left + lp.leftMargin;
            mRightView.layout(cl, top + lp.topMargin, cl + mRightView.getMeasuredWidth(),
                    top + lp.topMargin + mRightView.getMeasuredHeight());
        }
    }

    private int getMenuWidth() {
        if (mRightView == null || mRightView.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) mRightView.getLayoutParams();
        return mRightView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private void smoothScrollTo(int x) {
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mLastX = mDownX;
            mDragging = false;
            if (sOpenView != null && sOpenView != this) {
                // Touching another row closes the open one.
                resetStatus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && (mCanLeftSwipe || getScrollX() > 0) && getMenuWidth() > 0) {
                    mDragging = true;
                    mLastX = ev.getRawX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of the open row closes it instead of clicking.
                if (sOpenView == this && mContentView != null && ev.getX() + getScrollX() < mContentView.getRight()) {
                    resetStatus();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (!mDragging && action == MotionEvent.ACTION_MOVE && onInterceptTouchEvent(ev)) {
            // The swipe starts here: the row's own press or click is called off.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mDragging) {
            super.onTouchEvent(ev);
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getRawX();
                int target = (int) (getScrollX() + mLastX - x);
                mLastX = x;
                scrollTo(Math.max(0, Math.min(target, getMenuWidth())), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (getScrollX() > getMenuWidth() * FRACTION) {
                    smoothScrollTo(getMenuWidth());
                    sOpenView = this;
                } else {
                    smoothScrollTo(0);
                    if (sOpenView == this) {
                        sOpenView = null;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
