package com.callevik.attendee.legacy.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Custom implementation of {@link CollapsingToolbarLayout} that dispatches window insets
 * to all of its children and keeps track of whether the scrims are shown.
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Callback type accepted by setScrimWatcher; that setter ignores it, so implementations
     * receive nothing.
     */
    public interface ScrimWatcher {
    }

    /**
     * Null until the first setScrimsShown call, so "never set" can be told apart from "hidden".
     */
    private Boolean mScrimsAreShown;
    /**
     * Stored only; nothing in this class reads it when scrims are shown.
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
            mScrimsAreShown = shown;
        }
    }

    public boolean getScrimsAreShown() {
        // Reports false before any scrim state has been recorded.
        return mScrimsAreShown == null ? false : mScrimsAreShown;
    }

    public void setScrimWatcher(ScrimWatcher scrimWatcher) {
        // No-op.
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
            // Not a ViewGroup: dispatch the insets to the view itself.
            return ViewCompat.dispatchApplyWindowInsets(v, insets);
        }
    }
}
