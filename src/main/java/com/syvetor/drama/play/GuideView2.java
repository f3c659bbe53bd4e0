/*
 * Draws a dark overlay over its children with a rounded hole around one target view, animates that
 * hole shrinking from the full screen onto the target, and reports taps as inside or outside it.
 * setDramaHolder must run after layout to record the target bounds. show then posts a 350 ms
 * animation whose updates move the anim* rectangle and invalidate, and dispatchDraw paints the
 * mask from that rectangle. Touch handling reads the same target* bounds, so they stay at zero if
 * no measured target was ever recorded.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimenUtil;
import unnamed.RoundedCornerTarget;

public class GuideView2 extends FrameLayout {
    private RoundedCornerTarget dramaHolder;
    private OnGuideClickListener clickListener;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so an outside tap is reported only once the finger
     * lifts.
     */
    private boolean outsideTouch = false;
    /**
     * Created on the first show and reused by later calls.
     */
    private ValueAnimator animator;

    /**
     * Starting size from ScreenUtils; drawMask replaces both values with the canvas size whenever
     * that size is non-zero.
     */
    private int screenHeight = ScreenUtils.getAppScreenHeight();
    private int screenWidth = ScreenUtils.getAppScreenWidth();
    private final Paint maskPaint = new Paint();//遮罩层画笔
    private Path highlightPath;//高亮区path

    //高亮位置信息
    private int[] targetLocation;
    /**
     * Highlight bounds set by setDramaHolder: the x values are on-screen coordinates, while the y
     * values are offset by this view's on-screen top.
     */
    private float targetLeft;
    private float targetTop;
    private float targetRight;
    private float targetBottom;

    //当前动画矩形信息
    private float animLeft;
    private float animTop;
    private float animRight;
    private float animBottom;

    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        // drawMask sets its own colour before every mask draw.
        maskPaint.setColor(0xCC000000);

        //动画初始矩形为全屏，逐渐收缩到高亮区域
        animLeft = 0;
        animTop = 0;
        animRight = screenWidth;
        animBottom = screenHeight;
    }

    private int[] getScreenLocation(View targetView) {
        int[] location = new int[2];
        // Returns null for a view that has not been measured yet, so callers can skip a target
        // whose bounds would be meaningless.
        if (targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return null;
        }
        targetView.getLocationOnScreen(location);
        return location;
    }

    private void updateAnimatedRect(ValueAnimator animation) {
        float percent = (float) animation.getAnimatedValue();
        // percent runs from 0 to 1 and moves each edge linearly from the screen edge to the target
        // edge; e.g. screenWidth 1080, targetRight 800 and percent 0.5 give animRight 1080 -
        // 0.5*280 = 940.
        animLeft = percent * targetLeft;
        animTop = percent * targetTop;
        animRight = screenWidth - (percent * (screenWidth - targetRight));
        animBottom = screenHeight - (percent * (screenHeight - targetBottom));
        invalidate();
    }

    private void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1.0f);
            animator.setDuration(350);
            animator.addUpdateListener(this::updateAnimatedRect);
        }
        // start begins again from 0, so calling show again replays the shrink from the full
        // screen.
        animator.start();
    }

    private void drawMask(Canvas canvas) {
        // Nothing is drawn until setDramaHolder has found a measured target.
        if (targetLocation == null) return;
        if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
        }
        RectF rectF = new RectF(0, 0, screenWidth, screenHeight);
        maskPaint.setColor(0xE6000000);
        // The offscreen layer limits the DST_IN pass below to the mask's own pixels, so the
        // children already on the canvas are not cleared; restore then composites the layer.
        canvas.saveLayer(rectF, maskPaint);
        canvas.drawRect(rectF, maskPaint);
        // Source alpha is zero, so under DST_IN every pixel inside the path becomes transparent
        // while pixels outside it stay untouched, which cuts the hole.
        maskPaint.setColor(0x00FFFFFF);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));//绘制与前一笔交集部分，即绘制的高亮区域
        if (targetLocation != null) {
            highlightPath = new Path();
            int[] corners = dramaHolder.corners;
            RectF rectHighlight = new RectF(animLeft, animTop, animRight, animBottom);
            // Path radii go top-left, top-right, bottom-right, bottom-left as x,y pairs, so
            // corners is read as 0 top-left, 1 top-right, 3 bottom-right, 2 bottom-left and needs
            // at least four entries.
            float[] borderRadii = new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[3], corners[3], corners[2], corners[2]};
            highlightPath.addRoundRect(rectHighlight, borderRadii, Path.Direction.CW);
            canvas.drawPath(highlightPath, maskPaint);
        }
        // Clearing the xfermode lets later uses of the shared paint draw normally.
        maskPaint.setXfermode(null);
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the mask on top of them.
        super.dispatchDraw(canvas);
        drawMask(canvas);
    }

    public void setDramaHolder(RoundedCornerTarget dramaHolder) {
        this.dramaHolder = dramaHolder;

        // Both this view and the target must already be laid out; otherwise the method returns
        // before the target bounds are updated.
        int[] rootLocation = getScreenLocation(this);
        if (rootLocation == null) return;
        targetLocation = getScreenLocation(dramaHolder.view);
        if (targetLocation == null) return;
        targetLeft = targetLocation[0] + DimenUtil.getDimenPx(R.dimen.gz_dp_3);//左边界向右偏移3dp
        // y is made relative to this view's top, while x is left in screen coordinates.
        targetTop = targetLocation[1] - rootLocation[1];
        targetRight = targetLocation[0] + dramaHolder.view.getWidth();
        targetBottom = targetLocation[1] + dramaHolder.view.getHeight() - rootLocation[1];
    }

    public void show() {
        if (this.dramaHolder == null) return;
        // Posting to the target's queue starts the animation only after the messages already
        // waiting there.
        dramaHolder.view.post(this::startAnimation);
    }

    public void setClickListener(OnGuideClickListener mGuideViewClickListener) {
        this.clickListener = mGuideViewClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // Strict comparisons count a touch exactly on an edge as outside; the event
                // coordinates are relative to this view.
                if (targetLeft < x && x < targetRight && targetTop < y && y < targetBottom) {
                    outsideTouch = false;
                    if (clickListener != null) {
                        // An inside touch is reported on the down event, and the event then goes
                        // on to the FrameLayout handler.
                        clickListener.onGuideClick(false);
                    }
                } else {
                    outsideTouch = true;
                    // Consuming the down event sends the rest of the gesture to this view, so the
                    // ACTION_UP case below can report the outside tap.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (outsideTouch && clickListener != null) {
                    clickListener.onGuideClick(true);
                }
                break;

        }
        return super.onTouchEvent(event);
    }

    public interface OnGuideClickListener {
        /**
         * outside is false for a press inside the highlight and true when a press that began
         * outside lifts.
         */
        void onGuideClick(boolean outside);
    }
}
