/*
 * Scales a view between zero and full size as it enters or leaves during a transition. The
 * Visibility base class calls onAppear or onDisappear, and each one checks the mode bits before
 * createAnimation sets the starting scale. createAnimation then builds an AnimatorSet that runs
 * scaleX and scaleY together. A listener made for each animation keeps the view's scale consistent
 * across pause, resume, cancel and end. After a normal end it puts the view back at full size.
 */
package com.callevik.attendee.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Scale a view in and out.
 */
@TargetApi(21)
public class Scale extends Visibility {
    /**
     * These are defaults, used only when no interpolator was set on the transition; the overshoot
     * makes an appearing view briefly grow past scale 1 before it settles.
     */
    private static final Interpolator IN_INTERPOLATOR = new OvershootInterpolator();
    private static final Interpolator OUT_INTERPOLATOR = new AccelerateInterpolator();

    public Scale(int fadingMode) {
        // The mode is a bit mask of MODE_IN and MODE_OUT, which onAppear and onDisappear each test
        // separately.
        setMode(fadingMode);
    }

    private Animator createAnimation(View view, int startScale, int endScale) {
        // The start scale is written to the view first because each ObjectAnimator below is given
        // only an end value, so it starts from the property's current value.
        view.setScaleX(startScale);
        view.setScaleY(startScale);

        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", endScale);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", endScale);

        AnimatorSet set = new AnimatorSet();
        ScaleAnimatorListener listener = new ScaleAnimatorListener(view);
        set.addListener(listener);
        set.addPauseListener(listener);
        set.playTogether(scaleAnimatorX, scaleAnimatorY);
        return set;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view,
                             TransitionValues startValues, TransitionValues endValues) {
        // If the MODE_IN bit is missing, returning null means no animation is run for an appearing
        // view.
        if ((getMode() & MODE_IN) != MODE_IN) {
            return null;
        }

        Animator animator = createAnimation(view, 0, 1);
        animator.setInterpolator(getInterpolator() != null ? getInterpolator() : IN_INTERPOLATOR);
        return animator;
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view,
                                TransitionValues startValues, TransitionValues endValues) {
        // Same bit test as onAppear, here for MODE_OUT.
        if ((getMode() & MODE_OUT) != MODE_OUT) {
            return null;
        }

        Animator animator = createAnimation(view, 1, 0);
        animator.setInterpolator(getInterpolator() != null ? getInterpolator() : OUT_INTERPOLATOR);
        return animator;
    }

    private static class ScaleAnimatorListener extends AnimatorListenerAdapter {
        private final View mView;
        private boolean mCanceled = false;
        /**
         * -1 marks that no pause has been recorded; onAnimationCancel only restores positive saved
         * values.
         */
        private float mPausedScaleX = -1;
        private float mPausedScaleY = -1;

        public ScaleAnimatorListener(View view) {
            mView = view;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mCanceled = true;
            if (mPausedScaleX > 0) {
                mView.setScaleX(mPausedScaleX);
            }

            if (mPausedScaleY > 0) {
                mView.setScaleY(mPausedScaleY);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!mCanceled) {
                // This runs only after an uncanceled end. Restoring scale 1 means a view that has
                // just disappeared is not left at scale 0 if it is shown again later.
                mView.setScaleX(1);
                mView.setScaleY(1);
            }
        }

        @Override
        public void onAnimationPause(Animator animation) {
            // The current scale is saved and the view is shown at full size while paused;
            // onAnimationResume writes the saved values back.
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
