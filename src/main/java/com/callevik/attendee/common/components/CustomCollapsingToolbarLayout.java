/*
 * A CollapsingToolbarLayout that reports changes in scrim visibility to an optional ScrimWatcher
 * and passes window insets on to every child. setScrimsShown forwards to the parent and calls the
 * watcher only when the shown state differs from the last one seen. That call carries the animate
 * flag set by setAnimateScrims and the parent's scrim animation duration.
 * collapsingToolbarTitleHelper builds a watcher that fades a Toolbar title's alpha between 0 and
 * 255 in step with the scrim. Each constructor installs the inset listener, so insets reach all
 * children whichever constructor inflates the view.
 */
package com.callevik.attendee.common.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.callevik.common.utilities.ResUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout{

    /**
     * Package-visible and may be null, in which case scrim changes are still tracked but reported
     * to no one.
     */
    ScrimWatcher mScrimWatcher;
    /**
     * Boxed so that null can mean no state has been seen yet; the first setScrimsShown call then
     * always notifies, whatever its value.
     */
    private Boolean mScrimsAreShown;
    /**
     * Applies only to watcher calls; the parent's own scrim animation still uses the animate
     * argument passed to setScrimsShown.
     */
    private Boolean mAnimateScrims = true;

    public void setAnimateScrims(Boolean animateScrims) {
        mAnimateScrims = animateScrims;
    }

    /**
     * duration is the parent's scrim animation time in milliseconds, passed so the watcher can
     * match it.
     */
    public interface ScrimWatcher {
        void setScrimShown(boolean shown, boolean animate, long duration);

    }

    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> dispatchInsetsToAllChildren(v, insets));
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> dispatchInsetsToAllChildren(v, insets));
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> dispatchInsetsToAllChildren(v, insets));
    }

    public static ScrimWatcher collapsingToolbarTitleHelper(final Toolbar toolbar) {
        // Uses the theme's primary text color as the title color, resolved from the toolbar's
        // context.
        return CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(toolbar, ResUtils.getColor(toolbar.getContext(), android.R.attr.textColorPrimary));
    }

    public static ScrimWatcher collapsingToolbarTitleHelper(final Toolbar toolbar, final int titleColor) {

        return new ScrimWatcher() {
            ValueAnimator mTitleColorAnimator;
            // Starts fully transparent, so the title stays hidden until the first shown call;
            // setAlphaComponent replaces the color's alpha rather than multiplying it.
            int mToolbarTextColor = ColorUtils.setAlphaComponent(titleColor, 0);

            @Override
            public void setScrimShown(boolean shown, boolean animate, long duration) {
                int targetToolbarTextColor = (shown) ? ColorUtils.setAlphaComponent(titleColor, 255) : ColorUtils.setAlphaComponent(titleColor, 0);

                if(animate) {
                    // One animator is created lazily and reused. A later call cancels the running
                    // fade and restarts from the current color, which may be partway through, so a
                    // quick show followed by a hide reverses rather than jumping.
                    if (mTitleColorAnimator == null) {
                        mTitleColorAnimator = ValueAnimator.ofArgb(mToolbarTextColor, targetToolbarTextColor);
                        // The duration is fixed when the animator is first created; later calls
                        // with a different duration still use this one.
                        mTitleColorAnimator.setDuration(duration);
                        mTitleColorAnimator.addUpdateListener(animation -> {
                            mToolbarTextColor = (int) animation.getAnimatedValue();
                            toolbar.setTitleTextColor(mToolbarTextColor);
                        });
                    } else {
                        mTitleColorAnimator.cancel();
                    }
                    // Showing waits 200 ms before fading and hiding starts at once. For example, a
                    // show followed by a hide 100 ms later cancels the show before any color
                    // change, then fades out from the still-transparent color.
                    mTitleColorAnimator.setStartDelay(shown ? 200L : 0L);
                    mTitleColorAnimator.setIntValues(mToolbarTextColor, targetToolbarTextColor);
                    mTitleColorAnimator.start();
                } else {
                    toolbar.setTitleTextColor(targetToolbarTextColor);
                    // The color is recorded so that a later animated call starts from it.
                    mToolbarTextColor = targetToolbarTextColor;
                }
            }
        };
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // Compares against the last reported state, so repeated calls with the same value reach
        // the watcher only once per change.
        if (mScrimsAreShown == null || shown != mScrimsAreShown) {
            if (mScrimWatcher != null) {
                mScrimWatcher.setScrimShown(shown, mAnimateScrims, getScrimAnimationDuration());
            }
            // Recorded even when no watcher is set, so a watcher added later is called only on the
            // next real change.
            mScrimsAreShown = shown;
        }
    }

    public void setScrimWatcher(ScrimWatcher scrimWatcher){
        this.mScrimWatcher = scrimWatcher;
    }

    public boolean getScrimsAreShown(){
        // Reports false before any setScrimsShown call.
        return mScrimsAreShown == null ? false : mScrimsAreShown;
    }

    // Passes the same insets to every child instead of stopping at the first one that consumes them
    public static WindowInsetsCompat dispatchInsetsToAllChildren(View v, WindowInsetsCompat insets) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewCompat.dispatchApplyWindowInsets(((ViewGroup) v).getChildAt(i), insets);
            }
        }else{
            // A plain view applies the insets itself; dispatching to it would call this listener
            // again.
            return ViewCompat.onApplyWindowInsets(v, insets);
        }
        // The returned copy has its system-window insets consumed, which marks them as handled by
        // this layout after every child has received the full set.
        return insets.consumeSystemWindowInsets();
    }
}
