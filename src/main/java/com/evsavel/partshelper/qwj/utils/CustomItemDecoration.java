/*
 * Draws a solid-colored divider after RecyclerView children and reserves matching space for it.
 * getItemOffsets runs during layout and gives every item an mSpace gap, either below it (vertical)
 * or to its right (horizontal). onDraw later fills that gap with the paint, before the item views
 * are drawn. The orientation chosen at construction picks the branch in both methods, and the
 * static factories supply the private orientation constants.
 */
package com.evsavel.partshelper.qwj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only 1 selects the vertical branches; any other orientation value takes the horizontal ones.
     */
    private static final int VERTICAL_LIST = 1;
    private static final int HORIZONTAL_LIST = 0;

    private Paint mPaint;

    /**
     * Stays 1 pixel when the constructor gets zero or a negative space.
     */
    private int mSpace = 1;
    private int mOrientation;
    /**
     * Shared by every divider and overwritten before each drawRect, so no Rect is allocated per
     * child per frame.
     */
    private Rect mRect = new Rect(0, 0, 0, 0);

    public CustomItemDecoration(Context context, int orientation, int space) {
        mOrientation = orientation;
        if (space > 0) {
            mSpace = space;//rv item的间距
        }
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.color_EEEEEE));//分割线颜色
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
    /**
     * 画垂直分割线
     * @param canvas
     * @param parent
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        //item的左边距和右边距
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are counted, and the loop stops one short. The last child on
        // screen therefore gets no painted divider, even though getItemOffsets reserved its gap.
        // With zero or one child, nothing is drawn.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {//设置了最底部不显示分割线
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //View.getBottom()（离上级布局的底部距离）+它的MarginTop(这里是它的marginBottom)(离上级布局的底部距离)就是分割线的Top
            int top = child.getBottom() + params.bottomMargin;
            //top加上自定的mSpace，就是Bottom
            int bottom = top + mSpace;
            // Example: child bottom 200, bottomMargin 8 and mSpace 2 fill y 208 to 210, which is
            // the strip the offset reserved below the margin.
            mRect.set(left, top, right, bottom);
            canvas.drawRect(mRect, mPaint);
        }
    }
    /**
     * 画水平分割线
     * @param canvas
     * @param parent
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();//Item顶部
        int bottom = parent.getHeight() - parent.getPaddingBottom();//Item尾部
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case turned sideways: right 300, rightMargin 0 and mSpace 1
            // fill x 300 to 301.
            int left = child.getRight() + params.rightMargin;
            int right = left + mSpace;
            mRect.set(left, top, right, bottom);
            canvas.drawRect(mRect, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Set for every item, including the adapter's last, so the list ends with an mSpace gap
        // that the draw methods leave unpainted.
        if (mOrientation == VERTICAL_LIST) {
            //下面预留出mSpace个像素作为分割线
            outRect.set(0, 0, 0, mSpace);
        } else {
            //右边预留出mSpace个像素作为分割线
            outRect.set(0, 0, mSpace, 0);
        }
    }

    /**
     * 创建垂直分割线 其中间隔值
     * @param context
     * @param mSpace
     * @return
     */
    public static CustomItemDecoration createVertical(Context context, int mSpace) {
        return new CustomItemDecoration(context, VERTICAL_LIST, mSpace);
    }

    /**
     * 创建水平分割线 其中间隔值
     * @param context
     * @param mSpace
     * @return
     */
    public static CustomItemDecoration createHorizontal(Context context, int mSpace) {
        return new CustomItemDecoration(context, HORIZONTAL_LIST, mSpace);
    }
}
