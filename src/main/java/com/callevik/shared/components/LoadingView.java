package com.callevik.shared.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.callevik.shared.R;

/**
 * Draws a rotating arc whose two ends are eased by different curves, so the arc stretches and
 * shrinks as it turns. The start and end angles are fractions of a turn from 0 to 1, not degrees.
 */
public class LoadingView extends View {

    /**
     * The start color for the loading indicator
     */
    int mStartColor;

    /**
     * The end color for the loading indicator
     */
    int mEndColor;

    /**
     * The thickness of the mArcPaint
     */
    int mThickness;

    /**
     * Paint for the arc
     */
    Paint mArcPaint;

    /**
     * Relative angle of arc start
     */
    float mArcStart;

    /**
     * Relative angle of arc end
     */
    float mArcEnd;

    /**
     * The animator for the indicator
     */
    ValueAnimator mAnimator;

    /**
     * The rect for drawing the arc
     */
    final RectF mRect = new RectF();

    public LoadingView(final Context context) {
        super(context);
        init(null);
    }

    public LoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadingView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Initialise the drawer
     *
     * @param attrs the attributes
     */
    private void init(final AttributeSet attrs) {

        // Initialise
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
        mStartColor = styledAttrs.getColor(R.styleable.LoadingView_startColor, ContextCompat.getColor(getContext(), R.color.medium));
        // With no end colour given, the start colour's alpha byte is masked off, so the gradient
        // fades from the colour to a fully transparent version of it.
        mEndColor = styledAttrs.getColor(R.styleable.LoadingView_endColor, mStartColor & 0xffffff);
        // The default stroke is 2dp in pixels; at a density of 3.0 this gives 6px.
        mThickness = styledAttrs.getDimensionPixelSize(R.styleable.LoadingView_thickness, (int) (2 * getResources().getDisplayMetrics().density));
        styledAttrs.recycle();

        // Prepare the mArcPaint
        mArcPaint = new Paint();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mThickness);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setAntiAlias(true);
        // Drawing uses a software layer for the whole view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Prepare for the preview
        if (isInEditMode()) {
            // The layout preview never runs the animator, so fixed values give a half-turn arc to
            // show there.
            mArcStart = 90;
            mArcEnd = 270;
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Update dims of the rect
        mRect.set(mThickness / 2 + 1, mThickness / 2 + 1, w - mThickness / 2 - 1, h - mThickness / 2 - 1);
    }

    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        canvas.save();
        // Rotate to the arc end; the arc itself is drawn starting 3 degrees in.
        canvas.rotate(mArcEnd * 360 - 93, canvas.getWidth() / 2, canvas.getHeight() / 2);
        // The sweep is (start - end) turns plus 1 degree. Because the start curve leads the end
        // curve, this is positive while the animation runs. At 0 and at 1 both ends meet, leaving
        // a 1-degree dot.
        canvas.drawArc(mRect, 3, 1 + (mArcStart - mArcEnd) * 360, false, mArcPaint);
        canvas.restore();
    }

    @Override
    protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {

        // Stop or start the mAnimator
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE stops the animation, so a hidden or gone spinner costs no
        // frames.
        if (visibility == VISIBLE && !isInEditMode()) {
            startAnimator();
        } else {
            stopAnimator();
        }
    }

    /**
     * Initialise the mAnimator
     */
    void startAnimator() {

        // Only start if not already running
        if (mAnimator == null || !mAnimator.isRunning()) {

            // Prepare it
            final Interpolator startPoint = PathInterpolatorCompat.create(.1f, 0, .2f, 1);
            // The two curves ease in opposite ways: the start moves early and the end catches up
            // late, which opens and then closes the arc over each 1200ms cycle.
            final Interpolator endPoint = PathInterpolatorCompat.create(.9f, 0, .8f, 1);
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.setDuration(1200);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            // The shader is rebuilt on every frame because the gradient's stop depends on the
            // current arc length. The centre uses the measured size, so it stays off-centre until
            // the view has been measured.
            mAnimator.addUpdateListener(animation -> {

                // Animate the start and end of the arc
                final float animatedValue = (float) animation.getAnimatedValue();
                mArcStart = startPoint.getInterpolation(animatedValue);
                mArcEnd = endPoint.getInterpolation(animatedValue);

                // Update the gradient
                final SweepGradient shader = new SweepGradient(
                        getMeasuredWidth() / 2, getMeasuredHeight() / 2,
                        new int[]{mEndColor, mStartColor, mStartColor}, new float[]{0, (mArcStart - mArcEnd) * 0.4f, 1});
                mArcPaint.setShader(shader);
                postInvalidateOnAnimation();
            });

            // Play
            mAnimator.start();
        }
    }

    /**
     * Stop the mAnimator
     */
    void stopAnimator() {
        // The listeners are removed before cancelling so that no update runs against a discarded
        // animator. The field is nulled so that startAnimator builds a fresh one next time.
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is stopped on detach so that a repeating animator does not keep this view
        // alive after it leaves the window.
        stopAnimator();
    }
}
