/*
 * Static helpers for Android views. They animate layout changes, a tap bounce and a FAB that grows
 * to cover the screen, center a child inside a NestedScrollView, pause list image loading while a
 * RecyclerView settles, and draw a tinted icon on a filled circle. Nested listener classes fade a
 * toolbar on scroll, reveal an app bar title, detect horizontal swipes and hand window insets to
 * every child. The static skip-animations flag is shared state: animateLayoutChanges, growFab and
 * AppBarTitleRevealListener read it, while bounceOnTapAnimation does not.
 */
package com.callevik.shared.utilities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callevik.shared.R;
import com.callevik.shared.components.TintedImageView;

public class ViewUtils {

    /**
     * Static, so one setting applies to every caller in the process. When true,
     * animateLayoutChanges does nothing, growFab runs its end action at once and the title
     * listener sets its color without animating.
     */
    @VisibleForTesting
    private static boolean sSkipAnimations = false;    // for tests, ignore animations

    /**
     * Only exposed through skipCameraInitialization(); nothing in this class reads it.
     */
    @VisibleForTesting
    private static boolean sSkipCameraInitialization = false;  // for tests, delay camera initialization

    public static boolean skipAnimations() {
        return sSkipAnimations;
    }

    public static boolean skipCameraInitialization() {
        return sSkipCameraInitialization;
    }

    public static void setSkipAnimations(boolean skipAnimations) {
        ViewUtils.sSkipAnimations = skipAnimations;
    }

    public static void setSkipCameraInitialization(boolean skipCameraInitialization) {
        ViewUtils.sSkipCameraInitialization = skipCameraInitialization;
    }

    /**
     * Uses a default duration of 150 ms.
     */
    public static void animateLayoutChanges(ViewGroup viewGroup) {
        animateLayoutChanges(viewGroup, 150);
    }

    public static void animateLayoutChanges(ViewGroup viewGroup, int durationMillis) {
        // beginDelayedTransition records the current state and animates the changes made after it,
        // so callers must call this before mutating the children. A null group or the skip flag
        // makes the changes apply instantly.
        if (!sSkipAnimations && viewGroup != null) {
            Transition transition = new AutoTransition();
            transition.setDuration(durationMillis);
            TransitionManager.beginDelayedTransition(viewGroup, transition);
        }
    }

    /**
     * Public and not final, so changing it alters the total length of every later bounce.
     */
    public static long BOUNCE_DURATION = 200;

    public static void bounceOnTapAnimation(@NonNull View view) {
        bounceOnTapAnimation(view, 1.4f);
    }

    public static void bounceOnTapAnimation(@NonNull View view, float scaleTransitionTo) {

        // Centers the pivot so the view grows around its middle. It uses measured sizes with
        // integer division, so an unmeasured view scales from its top-left corner.
        view.setPivotX(view.getMeasuredWidth() / 2);
        view.setPivotY(view.getMeasuredHeight() / 2);

        AnimatorSet animatorSet = new AnimatorSet();

        // With the default of 200 ms, the grow phase lasts 30 ms and the return phase 170 ms.
        int firstHalfDuration = (int) (BOUNCE_DURATION * 0.15);
        int secondHalfDuration = (int) (BOUNCE_DURATION * 0.85);

        // Only the end value is given, so each animator starts from the view's current scale; a
        // repeated tap mid-bounce continues from wherever the view is.
        Animator first_X1 = ObjectAnimator.ofFloat(view, "scaleX", scaleTransitionTo);
        first_X1.setInterpolator(new OvershootInterpolator());
        first_X1.setDuration(firstHalfDuration);

        Animator first_Y1 = ObjectAnimator.ofFloat(view, "scaleY", scaleTransitionTo);
        first_Y1.setInterpolator(new OvershootInterpolator());
        first_Y1.setDuration(firstHalfDuration);

        Animator second_X2 = ObjectAnimator.ofFloat(view, "scaleX", 1f);
        second_X2.setInterpolator(new OvershootInterpolator());
        second_X2.setDuration(secondHalfDuration);

        Animator second_Y2 = ObjectAnimator.ofFloat(view, "scaleY", 1f);
        second_Y2.setInterpolator(new OvershootInterpolator());
        second_Y2.setDuration(secondHalfDuration);

        animatorSet.play(first_X1).with(first_Y1);
        // The return to scale 1 starts after first_X1 ends. Both first animators have the same
        // duration, so this is also after first_Y1; the overshoot makes the view dip past 1 before
        // settling.
        animatorSet.play(second_X2).with(second_Y2).after(first_X1);

        animatorSet.start();
    }

    // Smoothly scrolls the NestedScrollView so that the given view ends up centered in it.
    public static void scrollToView(@Nullable View viewToCenterOn, @Nullable NestedScrollView scrollView) {
        if (viewToCenterOn == null || scrollView == null) {
            return;
        }

        // Read before the loop reassigns viewToCenterOn to its ancestors.
        int height = viewToCenterOn.getHeight();

        // bubble up the tree and get the offset of viewToCenterOn relative to the NestedScrollView.
        int normalTop = 0;
        // Adds the top of the view and of each ancestor, stopping at the scroll view's direct
        // child, whose own top is not added. If the view is the scroll view's direct child or lies
        // outside it, the walk reaches the root and nothing scrolls.
        while (true) {
            normalTop += viewToCenterOn.getTop();
            if (!(viewToCenterOn.getParent() instanceof View)) {
                // A parent that is not a View means the root was reached without meeting the
                // scroll view, so null marks the view as not found.
                viewToCenterOn = null;
                break;
            } else {
                viewToCenterOn = (View)viewToCenterOn.getParent();
                if (viewToCenterOn == null || viewToCenterOn.getParent() == scrollView) {
                    break;
                }
            }
        }
        // scroll if we found the element.
        if (viewToCenterOn != null) {

            // shift by half the scroll view height minus half the element height to center the element
            int desiredOffsetFromCenter = -scrollView.getHeight()/2 + height/2;
            int elementTopEdge = normalTop + desiredOffsetFromCenter;

            // Posting queues the scroll on the view's message queue instead of running it inline.
            scrollView.post(() -> scrollView.smoothScrollTo(0, elementTopEdge));
        }
    }

    @NonNull
    public static RecyclerView.OnScrollListener pauseImagesOnScrollListener() {
        // The image loader is resumed while the user drags or the list is idle and paused in any
        // other state (settling after a fling); onScrolled is a no-op.
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // do nothing
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // pause image requests while settling for faster flinging
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    SharedImageUtils.resumeListImages(recyclerView.getContext());
                } else {
                    SharedImageUtils.pauseListImages(recyclerView.getContext());
                }
            }
        };
    }

    /**
     * Helper to overlay an icon on top of a color circle
     * @param context
     * @param iconRes resource of the icon to draw
     * @param circleColor color of the circle to draw
     * @param iconColor color to apply to the inner icon
     * @return Bitmap with the icon and circle drawn
     */
    @NonNull
    public static Bitmap drawIconInCircle(@NonNull Context context, @DrawableRes int iconRes, @ColorInt int circleColor, @ColorInt int iconColor) {
        // The cast requires iconRes to resolve to a BitmapDrawable; a vector or other drawable
        // type fails with ClassCastException.
        BitmapDrawable iconDrawable = (BitmapDrawable) ContextCompat.getDrawable(context, iconRes);

        // creates a Bitmap object
        float scale = context.getResources().getDisplayMetrics().density;
        // The bitmap is 48 dp square and the circle has a 22 dp radius, leaving a 2 dp transparent
        // margin. At density 2 that is a 96 px bitmap and a 44 px radius.
        int diameterPx = Math.round(48f * scale);
        Bitmap circleBitmap = Bitmap.createBitmap(diameterPx, diameterPx, Bitmap.Config.ARGB_8888);
        // gets a canvas from that Bitmap
        Canvas circleCanvas = new Canvas(circleBitmap);

        // creates and configures the paint
        Paint circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true); // Turn on anti-aliasing

        // draws the circle
        float circleRadiusPx = 22 * scale;
        circleCanvas.drawCircle(circleCanvas.getWidth() / 2, circleCanvas.getHeight() / 2, circleRadiusPx, circlePaint);

        // Determines the offset needed to center the icon
        int paddingPx = (circleCanvas.getWidth() - iconDrawable.getIntrinsicWidth()) / 2; // Assuming square image;

        // The same paint is reused after the circle is drawn. SRC_IN replaces the icon's colors
        // with iconColor while keeping the icon's alpha shape.
        circlePaint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        circleCanvas.drawBitmap(iconDrawable.getBitmap(), paddingPx, paddingPx, circlePaint);

        return circleBitmap;
    }

    /**
     * Scales the FAB up until it covers the screen, moving it into an overlay frame and fading in
     * a white replacement icon. After endAction runs, it fades the FAB out and clears the overlay.
     */
    public static void growFab(@NonNull Activity activity, @NonNull ImageView fab, int iconRes, long animationDurationMilis, @NonNull Runnable endAction) {
        // When skipping, endAction runs synchronously and the view is neither scaled nor moved.
        if (skipAnimations()) {
            endAction.run();
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) fab.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // Example: a 56×56 px FAB has a diagonal of about 79.2, and a 1080×1920 screen one of
        // about 2202.9.
        float diagonalFab = (float) Math.sqrt(fab.getWidth()*fab.getWidth()+fab.getHeight()*fab.getHeight());
        float diagonalScreen = (float) Math.sqrt(displayMetrics.widthPixels*displayMetrics.widthPixels+displayMetrics.heightPixels*displayMetrics.heightPixels);

        // A zero diagonal means the FAB has no size yet. Returning here also avoids dividing by
        // zero in the scale below.
        if (diagonalFab == 0) {
            // if the FAB isn't layed out we can't perform the animation
            // so just make sure the end action is executed
            endAction.run();
            return;
        }

        ViewGroup overlayFrame = (ViewGroup) activity.findViewById(R.id.dialog_overlay_frame);
        boolean correctParent;
        // A view can have only one parent, so it is removed from its FrameLayout before being
        // added to the overlay, where it draws above the rest of the layout.
        if (fab.getParent() instanceof FrameLayout && overlayFrame != null) {
            ((FrameLayout) fab.getParent()).removeView(fab);
            overlayFrame.addView(fab);
            correctParent = true;
        } else {
            correctParent = false;
            ELog.i("fab not in the right parent : "+fab.getParent());
        }

        // enlarges the `fab` to fill the screen width/height
        float scale = 3 * diagonalScreen / diagonalFab;
        // hides the image of the `fab` while it gets scaled bigger
        fab.setImageAlpha(0);
        fab.animate()
                .scaleXBy(scale)
                .scaleYBy(scale)
                .setDuration(skipAnimations() ? 0 : animationDurationMilis)
                .withEndAction(() -> {
                    // endAction runs first. When the FAB was moved, the overlay then waits 400 ms
                    // and fades out over 200 ms, and removeAllViews drops the FAB and the
                    // replacement icon so the views underneath get touches again.
                    endAction.run();
                    if (correctParent) {
                        // after animation is performed hide the overlay so buttons in dialog can be clicked
                        fab.animate()
                                .setDuration(skipAnimations() ? 0 : 200)
                                .setStartDelay(400)
                                .alpha(0f)
                                .withEndAction(overlayFrame::removeAllViews)
                                .start();
                    }
                }).start();

        // Needs overlayFrame, so it runs only after a successful move. An iconRes of zero or below
        // means no replacement icon.
        if (correctParent && !skipAnimations() && iconRes > 0) {
            // replace original `fab` image
            TintedImageView newImageView = new TintedImageView(fab.getContext());
            newImageView.setImageResource(iconRes);
            newImageView.setImageTintListCompat(ColorStateList.valueOf(Color.WHITE));
            newImageView.setScaleType(ImageView.ScaleType.CENTER);
            // Matching the FAB's elevation while being added after it makes the new icon draw on
            // top of the FAB.
            ViewCompat.setElevation(newImageView, ViewCompat.getElevation(fab));

            newImageView.setAlpha(0.0f);
            // Example: a 400 ms grow gives a 200 ms delay and a 200 ms fade, so the icon is fully
            // shown as the grow ends.
            newImageView.animate()
                    .alpha(1.0f)
                    .setStartDelay(animationDurationMilis/2)
                    .setDuration(animationDurationMilis/2)
                    .start();
            // MATCH_PARENT together with ScaleType.CENTER puts the icon at the middle of the
            // overlay.
            overlayFrame.addView(newImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Keeps the toolbar transparent while the background view still reaches below it and animates
     * it to opaque otherwise. mWantedAlpha holds the last target, so an animation starts only when
     * the target changes.
     */
    public static class ToolbarFadeInOutNestedScrollViewOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
        /**
         * Full elevation in pixels, reached at alpha 1 and scaled down linearly with the alpha.
         */
        private float mElevation;
        private float mWantedAlpha;
        @Nullable private ObjectAnimator mAnimator;

        @Nullable private Toolbar mToolbar;
        @Nullable private View mBackgroundView;

        /**
         * Fade a toolbar based off scrolling past a "default" background view passed as the second arg.
         * @param toolbar
         * @param defaultBackground  A view which is not visible or the view that used to be the background of the page.
         *                           The default background is what is "behind" the above view.
         *                           When it exits the screen, or when it exits past the "height of the toolbar",
         *                           the toolbar will start revealing the new view.
         */
        public ToolbarFadeInOutNestedScrollViewOnScrollChangeListener(@NonNull Toolbar toolbar, @NonNull View defaultBackground) {
            mToolbar = toolbar;
            mBackgroundView = defaultBackground;
            //noinspection ConstantConditions
            mElevation = mToolbar.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_elevation);

            // set initial state to transparent.
            mWantedAlpha = 0;
            // Applies alpha 0 at once, so the title, background and shadow start hidden.
            setToolbarAlpha(mWantedAlpha);
        }

        /**
         * Reads the live background alpha, so a new animator starts from wherever a cancelled one
         * stopped. It requires the toolbar to have a background.
         */
        private float getToolbarAlpha() {
            if (mToolbar != null) {
                Drawable background = mToolbar.getBackground();
                return background.getAlpha() / 255f;
            } else {
                return 0;
            }
        }

        /**
         * ObjectAnimator finds this method through the "toolbarAlpha" property name used in
         * onScrollChange, so renaming it breaks the fade.
         */
        @SuppressWarnings("unused") // accessed by objectanimator via reflection
        public void setToolbarAlpha(float alpha) {
            if (mToolbar != null) {
                @ColorInt int titleColor = ResUtils.getColor(mToolbar.getContext(), android.R.attr.textColorPrimary);
                // Keeps the RGB of the theme's primary text color and scales only its alpha; 0.5
                // becomes 127.
                mToolbar.setTitleTextColor(Color.argb((int) (alpha * 255), Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor)));

                // mutate stops the alpha change from affecting other views that share this
                // drawable's state.
                Drawable noLongerTransparentBackground = mToolbar.getBackground().mutate();
                noLongerTransparentBackground.setAlpha((int)(alpha * 255));
                mToolbar.setBackground(noLongerTransparentBackground);

                // fade in the shadow background.
                ViewCompat.setElevation(mToolbar, mElevation * alpha);
            }
        }

        @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mBackgroundView == null || mToolbar == null) {
                return;
            }

            float targetAlpha;
            // While the background is visible and still reaches below the toolbar, the toolbar should be transparent
            boolean backgroundOffPage = mBackgroundView.getVisibility() == View.VISIBLE && mBackgroundView.getMeasuredHeight() - scrollY >= mToolbar.getMeasuredHeight();
            if (backgroundOffPage) {
                targetAlpha = 0f;
            } else {
                targetAlpha = 1f;
            }
            if (targetAlpha != mWantedAlpha) {
                // Cancelling stops two animators from writing the alpha at once.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mAnimator = ObjectAnimator.ofFloat(this, "toolbarAlpha", getToolbarAlpha(), targetAlpha);
                mAnimator.start();
                mWantedAlpha = targetAlpha;
            }
        }
    }

    /**
     * Fades the toolbar title between the theme's primary text color and an almost transparent
     * copy, based on how far the AppBarLayout is scrolled.
     */
    public static class AppBarTitleRevealListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * totalScrollRange + verticalOffset is never negative, so the first callback never matches
         * this start value.
         */
        int mLastOffset = -1;
        /**
         * Holds the color currently shown and is the start point of the next animation; it begins
         * as fully transparent white.
         */
        int mTitleColor;

        ValueAnimator mAnimator;
        final Toolbar mToolbar;

        public AppBarTitleRevealListener(@NonNull Toolbar toolbar) {
            mToolbar = toolbar;
            mTitleColor = 0x00FFFFFF;
            mToolbar.setTitleTextColor(mTitleColor);
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // we check `verticalOffset` is `0` to always make sure it's fully expanded or collapsed
            if (mLastOffset != appBarLayout.getTotalScrollRange() + verticalOffset || verticalOffset == 0) {
                mLastOffset = appBarLayout.getTotalScrollRange() + verticalOffset;
                // True only when verticalOffset equals minus the total scroll range, that is, when
                // the bar is scrolled fully up.
                boolean measuredExpanded = mLastOffset == 0;

                int targetColor = getTargetColor(measuredExpanded);

                if (targetColor != mTitleColor || verticalOffset == 0) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    // When animations are skipped or the toolbar is not laid out yet, the color is
                    // set directly.
                    if (!skipAnimations() && ViewCompat.isLaidOut(mToolbar)) {
                        mAnimator = ValueAnimator.ofInt(mTitleColor, targetColor);

                        // ArgbEvaluator blends each channel separately; without it the packed int
                        // would be interpolated as one number and pass through unrelated colors.
                        mAnimator.setEvaluator(new ArgbEvaluator());

                        mAnimator.addUpdateListener(animation -> {
                            // Storing each frame's color means a cancel leaves mTitleColor at the
                            // shown value, so the next animation starts from there.
                            mTitleColor = (Integer) animation.getAnimatedValue();
                            mToolbar.setTitleTextColor(mTitleColor);
                        });

                        // Showing the title waits 350 ms and takes 250 ms; hiding starts at once
                        // and takes 150 ms.
                        mAnimator.setStartDelay(measuredExpanded ? 350 : 0);
                        mAnimator.setDuration(measuredExpanded ? 250 : 150);
                        mAnimator.start();
                    } else {
                        mTitleColor = targetColor;
                        mToolbar.setTitleTextColor(mTitleColor);
                    }
                }
            }
        }

        /**
         * Protected, so subclasses can choose other target colors.
         */
        protected int getTargetColor(boolean measuredExpanded) {
            int targetColor = ResUtils.getColor(mToolbar.getContext(), android.R.attr.textColorPrimary);
            if (!measuredExpanded) {
                // Alpha 1 out of 255 makes the title nearly invisible while keeping its RGB, which
                // the ARGB animation then blends.
                targetColor = Color.argb(1, Color.red(targetColor), Color.green(targetColor), Color.blue(targetColor));
            }
            return targetColor;
        }
    }

    public static class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener{

        private final float mFlingVelocity;

        public SwipeGestureListener(Context context) {
            // 50 dp per second in pixels; at density 3 this is 150 px/s.
            mFlingVelocity = context.getResources().getDisplayMetrics().density * 50;
        }

        /**
         * No-op hooks for subclasses to override.
         */
        public void onDown() {
            // do nothing

        }

        public void onSwipeForward() {
            // do nothing
        }

        public void onSwipeBackward() {
            // do nothing
        }

        @Override
        public boolean onDown(MotionEvent e) {
            onDown();
            // Returning true is what makes GestureDetector go on to deliver onFling for this
            // gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fast rightward fling calls onSwipeBackward and a fast leftward one calls
            // onSwipeForward. Slower or purely vertical flings call neither, yet the method still
            // returns true.
            if (velocityX > mFlingVelocity) {
                onSwipeBackward();
            } else if (velocityX < -mFlingVelocity) {
                onSwipeForward();
            }
            return true;
        }
    }

    public static OnApplyWindowInsetsListener dispatchInsetsToAllChildren() {
        // Hands every child of a ViewGroup the same insets object, whatever earlier siblings did
        // with it. It then returns consumed system window insets, so nothing further applies them
        // again. Other views fall back to the default inset handling.
        return (v, insets) -> {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    ViewCompat.dispatchApplyWindowInsets(vg.getChildAt(i), insets);
                }
                return insets.consumeSystemWindowInsets();
            } else {
                return ViewCompat.onApplyWindowInsets(v, insets);
            }
        };
    }
}
