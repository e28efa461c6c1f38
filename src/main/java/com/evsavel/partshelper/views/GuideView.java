/*
 * Draws a full-window shade with a clear hole over one target view and lays a hint view beside it.
 * show adds the overlay to the activity's decor view, with the hint view as its child. onLayout
 * then places that child against the target's bounds, and onDraw cuts the hole using the same
 * bounds from targetRect. The Builder writes straight into the fields of one instance, so every
 * setter should run before show. Taps go to OnClickCallback when one is set, and otherwise hide
 * the overlay.
 */
package com.evsavel.partshelper.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Guide overlay over the whole activity: a shaded layer with a clear hole around the target view
 * and a custom view (usually a hint picture) placed next to the hole. A tap anywhere reports
 * through OnClickCallback; the caller hides the overlay. Built with Builder; show adds it to the
 * activity's window and hide removes it.
 */
public class GuideView extends RelativeLayout {

    /**
     * Where the custom view goes relative to the target.
     */
    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    /**
     * Shape of the hole around the target.
     */
    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private int bgColor = 0xB2000000;
    private OnClickCallback onClickCallback;
    private final int[] targetLocation = new int[2];
    private final int[] selfLocation = new int[2];

    public GuideView(Context context) {
        super(context);
        // ViewGroups skip onDraw by default; without this the shade and the hole would never be
        // painted.
        setWillNotDraw(false);
        // The overlay covers the window and is clickable, so it takes taps anywhere over it,
        // including inside the hole, and the target cannot be tapped through.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    public void show() {
        // Returns early when already attached, so a second show does not add the overlay twice; a
        // context that is not an Activity has no window here to attach to.
        if (getParent() != null || !(getContext() instanceof Activity)) {
            return;
        }
        FrameLayout decor = (FrameLayout) ((Activity) getContext()).getWindow().getDecorView();
        // After hide the hint view stays a child of this overlay, so it is added only on the first
        // show.
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView);
        }
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Target bounds in this overlay's coordinates.
     */
    private RectF targetRect() {
        // Both positions are in screen pixels, and subtracting the overlay's own position gives
        // the target's offset inside the overlay: a target at (100, 300) and an overlay at (0, 72)
        // give left 100, top 228.
        targetView.getLocationOnScreen(targetLocation);
        getLocationOnScreen(selfLocation);
        float left = targetLocation[0] - selfLocation[0];
        float top = targetLocation[1] - selfLocation[1];
        return new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Placement needs a target, and the hint view must already be this overlay's child, which
        // show ensures.
        if (targetView == null || customGuideView == null || customGuideView.getParent() != this) {
            return;
        }
        RectF target = targetRect();
        // These measured sizes come from the RelativeLayout measure pass that ran before this
        // layout.
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        float x;
        float y;
        // Each direction puts an edge of the hint view against the matching target edge. LEFT and
        // RIGHT align the tops, TOP and BOTTOM align the left edges, and the corner cases touch
        // the target at one corner only.
        switch (direction) {
            case LEFT:
                x = target.left - w;
                y = target.top;
                break;
            case TOP:
                x = target.left;
                y = target.top - h;
                break;
            case RIGHT:
                x = target.right;
                y = target.top;
                break;
            case LEFT_TOP:
                x = target.left - w;
                y = target.top - h;
                break;
            case LEFT_BOTTOM:
                x = target.left - w;
                y = target.bottom;
                break;
            case RIGHT_TOP:
                x = target.right;
                y = target.top - h;
                break;
            case RIGHT_BOTTOM:
                x = target.right;
                y = target.bottom;
                break;
            case BOTTOM:
            default:
                x = target.left;
                y = target.bottom;
                break;
        }
        // Kept inside the overlay.
        x = Math.max(0, Math.min(x, getWidth() - w));
        // Clamping example: with overlay width 1080, hint width 400 and target.right 900 under
        // RIGHT, x = 900 becomes min(900, 680) = 680. The hint shifts left to stay visible and may
        // then overlap the target.
        y = Math.max(0, Math.min(y, getHeight() - h));
        // Replaces the position that super.onLayout gave the child.
        customGuideView.layout((int) x, (int) y, (int) x + w, (int) y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // With even-odd fill, points inside both the full rectangle and the hole shape are left
        // unpainted, which is what makes the hole clear.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (targetView != null) {
            RectF target = targetRect();
            if (shape == MyShape.CIRCULAR) {
                // Half the diagonal makes the circle pass through the target's corners, so the
                // whole target shows: a 60 by 80 target has diagonal 100 and radius 50.
                float radius = (float) Math.hypot(target.width(), target.height()) / 2;
                path.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
            } else {
                path.addRect(target, Path.Direction.CW);
            }
        }
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        // Children are drawn after onDraw, so the hint view appears above the shade.
        super.onDraw(canvas);
    }

    /**
     * The setters write directly into the one GuideView made in the constructor, and build returns
     * that same instance, so using a Builder after build changes the overlay already built.
     */
    public static class Builder {

        private GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        /**
         * context must be the Activity whose window the overlay covers.
         */
        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        /**
         * color is a colour value for the shaded layer, not a resource id.
         */
        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
