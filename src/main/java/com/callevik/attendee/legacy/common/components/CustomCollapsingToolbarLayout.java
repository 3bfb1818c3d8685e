package com.callevik.attendee.legacy.common.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.callevik.legacy.common.utilities.ResUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Custom implementation of {@link CollapsingToolbarLayout} that dispatches window insets
 * to all of its children and keeps track of whether the scrims are shown.
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Told when the scrims show or hide, with whether to animate and for how long.
     */
    public interface ScrimWatcher {
        void setScrimShown(boolean shown, boolean animate, long duration);
    }

    private ScrimWatcher mScrimWatcher;

    /**
     * Null until the first setScrimsShown call, so "never set" can be told apart from "hidden".
     */
    private Boolean mScrimsAreShown;
    /**
     * Whether the scrim watcher animates its change.
     */
    private Boolean mAnimateScrims = true;

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replaces the default inset handling so every child, not just the first that consumes
        // them, sees the same insets.
        ViewCompat.setOnApplyWindowInsetsListener(
                this,
                CustomCollapsingToolbarLayout::dispatchInsetsToAllChildren);
    }

    public Boolean getAnimateScrims() {
        return mAnimateScrims;
    }

    public void setAnimateScrims(Boolean animate) {
        mAnimateScrims = animate;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        //called regardless of what happens.
        super.setScrimsShown(shown, animate);

        // Records the first value and any change; a repeat of the current state leaves the field
        // as is.
        if ((mScrimsAreShown == null || (shown != mScrimsAreShown))) {
            if (mScrimWatcher != null) {
                mScrimWatcher.setScrimShown(shown, mAnimateScrims, getScrimAnimationDuration());
            }
            mScrimsAreShown = shown;
        }
    }

    public boolean getScrimsAreShown() {
        // Reports false before any scrim state has been recorded.
        return mScrimsAreShown == null ? false : mScrimsAreShown;
    }

    public void setScrimWatcher(ScrimWatcher scrimWatcher) {
        mScrimWatcher = scrimWatcher;
    }

    /** A watcher that fades the toolbar's title in while the scrims show and out while they hide. */
    public static ScrimWatcher collapsingToolbarTitleHelper(final Toolbar toolbar) {
        final int titleColor = ResUtils.Companion.getColor(toolbar.getContext(), android.R.attr.textColorPrimary);
        return new ScrimWatcher() {
            ValueAnimator mTitleColorAnimator;
            int mToolbarTextColor = ColorUtils.setAlphaComponent(titleColor, 0);

            @Override
            public void setScrimShown(boolean shown, boolean animate, long duration) {
                int target = ColorUtils.setAlphaComponent(titleColor, shown ? 255 : 0);
                if (animate) {
                    if (mTitleColorAnimator == null) {
                        mTitleColorAnimator = ValueAnimator.ofArgb(mToolbarTextColor, target);
                        mTitleColorAnimator.setDuration(duration);
                        mTitleColorAnimator.addUpdateListener(animation -> {
                            mToolbarTextColor = (int) animation.getAnimatedValue();
                            toolbar.setTitleTextColor(mToolbarTextColor);
                        });
                    } else {
                        mTitleColorAnimator.cancel();
                    }
                    // the title fades in after the scrim has started to show
                    mTitleColorAnimator.setStartDelay(shown ? 200L : 0L);
                    mTitleColorAnimator.setIntValues(mToolbarTextColor, target);
                    mTitleColorAnimator.start();
                } else {
                    toolbar.setTitleTextColor(target);
                    mToolbarTextColor = target;
                }
            }
        };
    }

    /**
     * Every child gets the same unconsumed insets, so later children are unaffected by what
     * earlier ones consume.
     */
    public static WindowInsetsCompat dispatchInsetsToAllChildren(View v,
                                                                 WindowInsetsCompat insets) {
        // Dispatch the insets to all children
        if (v instanceof ViewGroup) {
            for (int i = 0, count = ((ViewGroup)v).getChildCount(); i < count; i++) {
                ViewCompat.dispatchApplyWindowInsets(((ViewGroup)v).getChildAt(i), insets);
            }

            // Consume the system window insets once every child has received them.
            return insets.consumeSystemWindowInsets();
        } else {
            // Not a ViewGroup: the view applies the insets itself, since dispatching to it would
            // call this listener again.
            return ViewCompat.onApplyWindowInsets(v, insets);
        }
    }
}
