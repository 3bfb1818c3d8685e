/*
 * Grows a view from zero to full size when it appears and shrinks it to zero when it disappears,
 * each only when the matching mode bit is set. Both directions share createAnimation, which plays
 * scaleX and scaleY animators together and attaches one listener holding per-run state. That
 * listener sets full scale on an uncanceled end and while paused, and puts the paused values back
 * on cancel or resume.
 */
package com.callevik.shared.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

/**
 * A transition that scales a View by changing its scale factor along the X and Y axis.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Scale extends Visibility {

    /**
     * Fallbacks used only when getInterpolator() returns null; the overshoot makes an entering
     * view briefly pass scale 1 before settling.
     */
    private static final Interpolator IN_INTERPOLATOR = new OvershootInterpolator();
    private static final Interpolator OUT_INTERPOLATOR = new AccelerateInterpolator();

    public Scale(int mode) {
        setMode(mode);
    }

    /**
     * The start scale is set on the view first because ofFloat with a single value animates from
     * the property's current value, so start 0 and end 1 runs 0 to 1.
     */
    private Animator createAnimation(View view, int start, int end) {
        view.setScaleX(start);
        view.setScaleY(start);
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", end);
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", end);
        AnimatorSet animatorSet = new AnimatorSet();
        ScaleAnimatorListener listener = new ScaleAnimatorListener(view);
        // One listener receives both lifecycle and pause events, so the values saved on pause are
        // seen by cancel and resume.
        animatorSet.addListener(listener);
        animatorSet.addPauseListener(listener);
        animatorSet.playTogether(scaleXAnimation, scaleYAnimation);
        return animatorSet;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
            TransitionValues endValues) {
        Animator animator = null;
        // Mode is a bit mask; returning null means this view gets no animation.
        if ((getMode() & MODE_IN) == MODE_IN) {
            animator = createAnimation(view, 0, 1);
            animator.setInterpolator(getInterpolator() != null ?
                    getInterpolator() : IN_INTERPOLATOR);
        }
        return animator;
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues,
            TransitionValues endValues) {
        Animator animator = null;
        if ((getMode() & MODE_OUT) == MODE_OUT) {
            animator = createAnimation(view, 1, 0);
            animator.setInterpolator(getInterpolator() != null ?
                    getInterpolator() : OUT_INTERPOLATOR);
        }
        return animator;
    }

    private static class ScaleAnimatorListener extends AnimatorListenerAdapter {

        private final View mView;
        private boolean mCanceled = false;
        /**
         * A value of -1 marks that no pause has happened yet.
         */
        private float mPausedScaleX = -1;
        private float mPausedScaleY = -1;

        public ScaleAnimatorListener(View view) {
            mView = view;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mCanceled = true;

            // Skipped when there was no pause, or when the saved scale was 0 or below.
            if (mPausedScaleX > 0) {
                mView.setScaleX(mPausedScaleX);
            }

            if (mPausedScaleY > 0) {
                mView.setScaleY(mPausedScaleY);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // After a normal end the view is left at scale 1, even when a disappear run finished
            // at 0.
            if (!mCanceled) {
                mView.setScaleX(1);
                mView.setScaleY(1);
            }
        }

        @Override
        public void onAnimationPause(Animator animation) {
            // Saves the mid-run scale, then shows the view at full size while paused; resume
            // writes the saved values back.
            mPausedScaleX = mView.getScaleX();
            mPausedScaleY = mView.getScaleY();
            mView.setScaleX(1);
            mView.setScaleY(1);
        }

        @Override
        public void onAnimationResume(Animator animation) {
            mView.setScaleX(mPausedScaleX);
            mView.setScaleY(mPausedScaleY);
        }
    }
}
