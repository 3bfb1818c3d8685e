/*
 * Collects view helpers. A scroll listener fades a toolbar in once a header view scrolls up under
 * it, and animateLayoutChanges runs automatic layout transitions. bounceOnTapAnimation plays a
 * short scale-up-and-back animation, and generateViewId hands out view ids from a counter shared
 * across threads. The static sSkipAnimations flag affects only the layout transitions.
 */
package com.callevik.shared.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.callevik.attendee.utils.ResUtils;
import com.callevik.ngapi.R;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {

    /**
     * The target alpha is either 0, while the background view still reaches below the toolbar, or
     * 1, once it has scrolled behind it or is not visible; the change between the two is animated.
     */
    public static class ToolbarFadeInOutNestedScrollViewOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        @Nullable private View    mBackgroundView;
        @Nullable private Toolbar mToolbar;
        private float mElevation;
        @Nullable private ObjectAnimator mAnimator;
        /**
         * Last target alpha, kept so a new animator starts only when the target flips, not on
         * every scroll event.
         */
        private float mWantedAlpha;

        public ToolbarFadeInOutNestedScrollViewOnScrollChangeListener(@NonNull Toolbar toolbar, @NonNull View backgroundView) {
            mToolbar = toolbar;
            mBackgroundView = backgroundView;
            // Elevation is later scaled by alpha, so a transparent toolbar casts no shadow.
            mElevation = mToolbar.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_elevation);
            mWantedAlpha = 0;
            setToolbarAlpha(mWantedAlpha);
        }

        /**
         * Reads the current alpha back from the background drawable so a new animation starts
         * where the previous one stopped. Drawable.getAlpha exists only from API 19, so older
         * devices assume 0.
         */
        private float getToolbarAlpha() {
            return Build.VERSION.SDK_INT >= 19 && mToolbar != null ? mToolbar.getBackground().getAlpha() / 255f : 0;
        }

        /**
         * Public because ObjectAnimator drives the "toolbarAlpha" property through this setter by
         * reflection. Alpha maps to 0..255, for example 0.5 gives (int) 127.5 = 127 for both the
         * title colour and the background.
         */
        public void setToolbarAlpha(float alpha) {
            if (mToolbar != null) {
                int color = ResUtils.getColor(mToolbar.getContext(), android.R.attr.textColorPrimary);
                mToolbar.setTitleTextColor(Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
                // mutate keeps the alpha change from reaching other views that share the same
                // drawable state.
                Drawable background = mToolbar.getBackground().mutate();
                background.setAlpha((int) (alpha * 255));
                mToolbar.setBackground(background);
                ViewCompat.setElevation(mToolbar, mElevation * alpha);
            }
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mBackgroundView != null && mToolbar != null) {
                // Example: with a 600 px background and a 56 px toolbar, scrollY 560 leaves 40 <
                // 56, giving alpha 1; at scrollY 500, 100 px remain, giving alpha 0.
                float alpha = mBackgroundView.getVisibility() != View.VISIBLE || mBackgroundView.getMeasuredHeight() - scrollY < mToolbar.getMeasuredHeight() ? 1.0f : 0.0f;
                if (alpha != mWantedAlpha) {
                    // A running animator is cancelled so two animations never drive the property
                    // at once.
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    mAnimator = ObjectAnimator.ofFloat(this, "toolbarAlpha", getToolbarAlpha(), alpha);
                    mAnimator.start();
                    mWantedAlpha = alpha;
                }
            }
        }
    }

    /**
     * Tests set this to skip layout transitions; the bounce animation ignores it.
     */
    @VisibleForTesting
    public static boolean sSkipAnimations = false;

    public static void animateLayoutChanges(ViewGroup layout) {
        animateLayoutChanges(layout, 150);
    }

    public static void animateLayoutChanges(ViewGroup layout, int duration) {
        // Transitions need API 19; below that, or with a null layout, changes apply without
        // animation. beginDelayedTransition has to be called before the layout changes it should
        // animate.
        if (!sSkipAnimations && layout != null && Build.VERSION.SDK_INT >= 19) {
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(duration);
            TransitionManager.beginDelayedTransition(layout, autoTransition);
        }
    }

    /**
     * Starts at 1 and rolls over to 1, so generateViewId never returns 0.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Total bounce length in milliseconds, split 15% expanding and 85% collapsing: 30 ms and 170
     * ms at the default 200.
     */
    public static long BOUNCE_DURATION = 200;

    public static void bounceOnTapAnimation(@NonNull View v) {
        bounceOnTapAnimation(v, 1.4f);
    }

    public static void bounceOnTapAnimation(@NonNull View v, float bounceScale) {
        // Pivot at the centre so the view scales evenly around its middle; this uses the measured
        // size, so the view should already be measured.
        v.setPivotX(v.getMeasuredWidth() / 2);
        v.setPivotY(v.getMeasuredHeight() / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        int expandAnimationDuration = (int) (BOUNCE_DURATION * .15);
        int collapseAnimationDuration = (int) (BOUNCE_DURATION * .85);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", bounceScale);
        scaleX.setInterpolator(new OvershootInterpolator());
        scaleX.setDuration(expandAnimationDuration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", bounceScale);
        scaleY.setInterpolator(new OvershootInterpolator());
        scaleY.setDuration(expandAnimationDuration);
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(v, "scaleX", 1);
        scaleX1.setInterpolator(new OvershootInterpolator());
        scaleX1.setDuration(collapseAnimationDuration);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(v, "scaleY", 1);
        scaleY1.setInterpolator(new OvershootInterpolator());
        scaleY1.setDuration(collapseAnimationDuration);
        // X and Y expand together, then both collapse back to 1 after the X expansion finishes.
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.play(scaleX1).with(scaleY1).after(scaleX);
        animatorSet.start();
    }


    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // Compare-and-set loop: if another thread changed the counter between get and set, the
        // loop retries with the fresh value, so concurrent callers each get a distinct id.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            // Example: at 0x00FFFFFF the next stored value becomes 1, so ids cycle through
            // 1..0x00FFFFFF.
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
