/*
 * Builds property and reveal animators that show, hide, resize or recolor an Android view, and
 * adds them to an AnimatorSet the caller owns. No method here starts the set, so the caller must
 * start it after adding everything. Each method picks its duration the same way: zero when
 * ViewUtils.skipAnimations() is true, otherwise the caller's value if positive, otherwise the
 * default. The show/hide methods do nothing if the view already has the requested visibility. They
 * make the view VISIBLE in an onAnimationStart listener, and they apply the requested visibility
 * in an onAnimationEnd listener. Every animator is added with a bare play() call and no
 * with/before/after link, so they all begin when the set starts, offset only by their own start
 * delays.
 */
package com.callevik.shared.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.callevik.shared.components.TintedImageView;
import com.callevik.shared.utilities.ViewUtils;

/**
 * Holds only static helpers and no instance state, so the methods can be called in any order and
 * on any number of sets.
 */
public class ViewAnimationTools
{
    /**
     * Default length in milliseconds, used when the caller passes zero or a negative duration and
     * animations are not being skipped.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;

    /**
     * Combines a fade and a scale about the view's pivot, so the view appears to grow in from
     * nothing or shrink away. Any visibility other than VISIBLE, such as INVISIBLE or GONE, takes
     * the hide path.
     */
    public static void addGrowAlpha(AnimatorSet aSet, final View view, final int visibility, int animationDuration, int animationStartDelay) {
        // Calling this again with the current visibility adds nothing to the set, so repeated show
        // or hide requests do not stack animators.
        if (view.getVisibility() != visibility) {

            int duration;
            // Example: with skipping off, a duration of 0 or -5 becomes 300 ms and a duration of
            // 150 stays 150 ms; with skipping on, every case becomes 0 ms.
            if (ViewUtils.skipAnimations()) { duration = 0; }
            else if (animationDuration > 0) { duration = animationDuration; }
            else { duration = DEFAULT_ANIMATION_DURATION; }

            if (visibility == View.VISIBLE) {

                // Setup the fade in animation variables
                //
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                alphaAnim.setDuration(duration);
                alphaAnim.setStartDelay(animationStartDelay);

                // The listener sits on the alpha animator only; its siblings share the same delay
                // and duration and so start at the same moment.
                alphaAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Alpha is forced to zero before the view becomes visible, so it cannot
                        // flash at full opacity for a frame before the animator writes its first
                        // value.
                        view.setAlpha(0f);
                        view.setVisibility(View.VISIBLE);
                    }
                });

                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
                scaleYAnim.setDuration(duration);
                scaleYAnim.setStartDelay(animationStartDelay);

                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
                scaleXAnim.setDuration(duration);
                scaleXAnim.setStartDelay(animationStartDelay);

                // The three play() calls have no ordering between them, so fade and both scales
                // run side by side as one effect.
                aSet.play(alphaAnim);
                aSet.play(scaleYAnim);
                aSet.play(scaleXAnim);
            } else {

                // Setup the fade out animation variables
                //
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                alphaAnim.setDuration(duration);
                alphaAnim.setStartDelay(animationStartDelay);

                // The end listener hides the view and then resets alpha and scale to 1. A later
                // plain setVisibility(VISIBLE), with no animation, then shows the view at normal
                // size and opacity rather than invisible and shrunk to zero.
                alphaAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                        view.setAlpha(1f);
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                    }
                });

                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
                scaleYAnim.setDuration(duration);
                scaleYAnim.setStartDelay(animationStartDelay);

                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
                scaleXAnim.setDuration(duration);
                scaleXAnim.setStartDelay(animationStartDelay);

                aSet.play(alphaAnim);
                aSet.play(scaleYAnim);
                aSet.play(scaleXAnim);
            }
        }
    }

    /**
     * On API 21 and later, a circular reveal centred on the view grows or shrinks its clip. On
     * older versions it falls back to scaling X and Y between 0 and 1.
     */
    public static void addZoom(AnimatorSet aSet, final View view, final int visibility, int animationDuration, int animationStartDelay) {
        if (view.getVisibility() != visibility) {

            int duration;
            if (ViewUtils.skipAnimations()) { duration = 0; }
            else if (animationDuration > 0) { duration = animationDuration; }
            else { duration = DEFAULT_ANIMATION_DURATION; }

            if (visibility == View.VISIBLE) {
                // ViewAnimationUtils.createCircularReveal exists only from Lollipop on, so the
                // check keeps older devices on the scale path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int cx = (view.getWidth()) / 2;
                    int cy = (view.getHeight()) / 2;

                    // The final radius is the distance from the centre to a corner, so the circle
                    // just covers the whole view. Example: a 200×100 view gives cx = 100, cy = 50
                    // and a radius of about 111.8 px.
                    float finalRadius = (float) Math.hypot(cx, cy);

                    Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
                    anim.setDuration(duration);

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }
                    });

                    anim.setStartDelay(animationStartDelay);

                    aSet.play(anim);
                } else {
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
                    scaleYAnim.setDuration(duration);
                    scaleYAnim.setStartDelay(animationStartDelay);

                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);

                    // Only scaleXAnim carries the listener, and it resets both scales because the
                    // two animators start together.
                    scaleXAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setScaleX(0f);
                            view.setScaleY(0f);

                            view.setVisibility(View.VISIBLE);
                        }
                    });

                    scaleXAnim.setDuration(duration);
                    scaleXAnim.setStartDelay(animationStartDelay);

                    aSet.play(scaleXAnim);
                    aSet.play(scaleYAnim);
                }

            } else {
                // The hide path mirrors the show path. The reveal shrinks from the corner distance
                // down to 0, and the visibility is applied only after the clip has closed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int cx = (view.getWidth()) / 2;
                    int cy = (view.getHeight()) / 2;

                    float initialRadius = (float) Math.hypot(cx, cy);

                    Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0);
                    anim.setDuration(duration);

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(visibility);
                        }
                    });

                    anim.setStartDelay(animationStartDelay);

                    aSet.play(anim);
                } else {
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
                    scaleYAnim.setDuration(duration);
                    scaleYAnim.setStartDelay(animationStartDelay);

                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);

                    // Scale is put back to 1 before the visibility changes, so a later plain
                    // setVisibility(VISIBLE), with no animation, shows the view at full size.
                    scaleXAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setScaleX(1f);
                            view.setScaleY(1f);

                            view.setVisibility(visibility);
                        }
                    });

                    scaleXAnim.setDuration(duration);
                    scaleXAnim.setStartDelay(animationStartDelay);

                    aSet.play(scaleXAnim);
                    aSet.play(scaleYAnim);
                }
            }
        }
    }

    /**
     * Add an animation that scrolls this view in or out to the left.
     *
     * @param aSet The AnimatorSet to add this animation to.
     * @param view The view to apply this animation to.
     * @param visibility The view's desired visibility.
     * @param animationDuration The length of the animation.
     * @param animationStartDelay The delay for this animation to begin.
     */
    public static void addLeftTranslate(AnimatorSet aSet, final View view, final int visibility, int animationDuration, int animationStartDelay) {

        // The guard matches the other show/hide helpers, so nothing is added when the view already
        // has the target visibility.
        if (view.getVisibility() != visibility) {
            int duration;
            if (ViewUtils.skipAnimations()) { duration = 0; }
            else if (animationDuration > 0) { duration = animationDuration; }
            else { duration = DEFAULT_ANIMATION_DURATION; }

            if (visibility == View.VISIBLE) {

                // Animating scrollX moves the view's drawn content inside its own bounds, not the
                // view itself. A scrollX equal to the width shifts the content one full width to
                // the left, and animating down to 0 brings it back into place.
                ObjectAnimator scrollLeftAnim = ObjectAnimator.ofInt(view, "scrollX", view.getWidth(), 0);
                scrollLeftAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The offset is set again at start, from the width at that moment. The
                        // view must not draw its content in place before the first animated value
                        // lands.
                        view.setScrollX(view.getWidth());
                        view.setVisibility(View.VISIBLE);
                    }
                });

                scrollLeftAnim.setDuration(duration);
                scrollLeftAnim.setStartDelay(animationStartDelay);
                aSet.play(scrollLeftAnim);
            } else {
                // Hiding slides the content from 0 to one width leftward. The scrollX offset is
                // not reset afterwards, which matches the offset the show path starts from.
                ObjectAnimator scrollRightAnim = ObjectAnimator.ofInt(view, "scrollX", 0, view.getWidth());
                scrollRightAnim.setDuration(duration);
                scrollRightAnim.setStartDelay(animationStartDelay);
                scrollRightAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                    }
                });
                aSet.play(scrollRightAnim);
            }
        }
    }

    /**
     * Same as addLeftTranslate but with negative scrollX values, so the content sits one width to
     * the right while hidden.
     */
    public static void addRightTranslate(AnimatorSet aSet, final View view, final int visibility, int animationDuration, int animationStartDelay) {
        if (view.getVisibility() != visibility) {
            int duration;
            if (ViewUtils.skipAnimations()) { duration = 0; }
            else if (animationDuration > 0) { duration = animationDuration; }
            else { duration = DEFAULT_ANIMATION_DURATION; }

            if (visibility == View.VISIBLE) {

                // Example: for a 300 px wide view, scrollX runs from -300 to 0. A negative scroll
                // draws the content shifted 300 px to the right, then brings it back.
                ObjectAnimator scrollRightAnim = ObjectAnimator.ofInt(view, "scrollX", -view.getWidth(), 0);
                scrollRightAnim.setDuration(duration);
                scrollRightAnim.setStartDelay(animationStartDelay);

                scrollRightAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                });

                aSet.play(scrollRightAnim);
            } else {
                // The view is left at scrollX = -width after hiding, the same value the show
                // animator starts from.
                ObjectAnimator scrollLeftAnim = ObjectAnimator.ofInt(view, "scrollX", 0, -view.getWidth());
                scrollLeftAnim.setDuration(duration);
                scrollLeftAnim.setStartDelay(animationStartDelay);
                scrollLeftAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                    }
                });
                aSet.play(scrollLeftAnim);
            }
        }
    }

    /**
     * Animates the view's LayoutParams width rather than a draw-time property, so the parent
     * re-lays out on each frame and neighbouring views move as the width changes.
     */
    public static void addLeftCollapse(AnimatorSet aSet, final View view, final int visibility, int animationDuration, int animationStartDelay) {
        if (view.getVisibility() != visibility) {
            int duration;
            if (ViewUtils.skipAnimations()) { duration = 0; }
            else if (animationDuration > 0) { duration = animationDuration; }
            else { duration = DEFAULT_ANIMATION_DURATION; }

            if (visibility == View.VISIBLE) {
                // The target is the fixed LayoutParams width when one is set, since a GONE view
                // keeps its last laid-out width. Otherwise the width at call time is used.
                int targetWidth = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth();
                ValueAnimator anim = ValueAnimator.ofInt(0, targetWidth);
                // Each frame writes the animated int into the existing LayoutParams and hands them
                // back through setLayoutParams, which triggers the re-layout.
                anim.addUpdateListener(valueAnimator -> {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = val;
                    view.setLayoutParams(layoutParams);
                });

                anim.setDuration(duration);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                });

                // A zero or negative delay skips the setStartDelay call and leaves the animator's
                // own default delay.
                if (animationStartDelay > 0)
                    anim.setStartDelay(animationStartDelay);

                aSet.play(anim);
            } else {
                // The width is read once, when this method runs, so it is the laid-out pixel width
                // at that time, not the LayoutParams width. Example: a laid-out width of 240 px
                // animates 240 to 0 and is then set back to 240.
                final int lWidth = view.getWidth();

                ValueAnimator anim = ValueAnimator.ofInt(lWidth, 0);
                anim.addUpdateListener(valueAnimator -> {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = val;
                    view.setLayoutParams(layoutParams);
                });

                anim.setDuration(duration);
                // When the width has collapsed, the requested visibility is applied and the saved
                // pixel width is written back. A later show then has a real width to use as its
                // target.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);

                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = lWidth;
                        view.setLayoutParams(layoutParams);
                    }

                    // When the animator is cancelled mid-run, the width is restored here.
                    // Android's Animator.cancel() also calls onAnimationEnd afterwards, so the
                    // visibility change above still happens.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);

                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = lWidth;
                        view.setLayoutParams(layoutParams);
                    }
                });

                if (animationStartDelay > 0)
                    anim.setStartDelay(animationStartDelay);

                aSet.play(anim);
            }
        }
    }

    /**
     * Same structure as addZoom, with one difference: on the reveal path the start delay is set
     * only when it is positive.
     */
    public static void addCircularReveal(AnimatorSet aSet, final View view, final int visibility, int animationDuration, int animationStartDelay) {
        if (view.getVisibility() != visibility) {

            int duration;
            if (ViewUtils.skipAnimations()) { duration = 0; }
            else if (animationDuration > 0) { duration = animationDuration; }
            else { duration = DEFAULT_ANIMATION_DURATION; }

            if (visibility == View.VISIBLE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int cx = (view.getWidth()) / 2;
                    int cy = (view.getHeight()) / 2;

                    float finalRadius = (float) Math.hypot(cx, cy);

                    Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
                    anim.setDuration(duration);

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }
                    });

                    // A zero or negative delay skips setStartDelay. The scale branch below always
                    // sets it.
                    if (animationStartDelay > 0)
                        anim.setStartDelay(animationStartDelay);

                    aSet.play(anim);
                } else {
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
                    scaleYAnim.setDuration(duration);
                    scaleYAnim.setStartDelay(animationStartDelay);

                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
                    scaleXAnim.setDuration(duration);
                    scaleXAnim.setStartDelay(animationStartDelay);

                    scaleXAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setScaleX(0f);
                            view.setScaleY(0f);

                            view.setVisibility(View.VISIBLE);
                        }
                    });

                    aSet.play(scaleXAnim);
                    aSet.play(scaleYAnim);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int cx = (view.getWidth()) / 2;
                    int cy = (view.getHeight()) / 2;

                    float initialRadius = (float) Math.hypot(cx, cy);

                    Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0);
                    anim.setDuration(duration);

                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(visibility);
                        }
                    });

                    if (animationStartDelay > 0)
                        anim.setStartDelay(animationStartDelay);

                    aSet.play(anim);
                } else {
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
                    scaleYAnim.setDuration(duration);
                    scaleYAnim.setStartDelay(animationStartDelay);

                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
                    scaleXAnim.setDuration(duration);
                    scaleXAnim.setStartDelay(animationStartDelay);

                    // The visibility is applied first and then scale is reset to 1, all on the X
                    // animator because both scales finish together.
                    scaleXAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(visibility);
                            view.setScaleX(1f);
                            view.setScaleY(1f);
                        }
                    });

                    aSet.play(scaleXAnim);
                    aSet.play(scaleYAnim);
                }
            }
        }
    }

    /**
     * Unlike the show/hide helpers, this has no early return: it always adds an animator, even
     * when the current width already equals newWidth.
     */
    public static void addChangeWidth(AnimatorSet aSet, View view, int newWidth, int animationDuration, int animationStartDelay) {
        int duration;
        if (ViewUtils.skipAnimations()) { duration = 0; }
        else if (animationDuration > 0) { duration = animationDuration; }
        else { duration = DEFAULT_ANIMATION_DURATION; }

        // The start value is view.getWidth() read now, so the view should be laid out before this
        // call. Example: from 100 px to a newWidth of 250 px, LayoutParams.width steps through
        // values between 100 and 250.
        ValueAnimator anim = ValueAnimator.ofInt(view.getWidth(), newWidth);
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = val;
            view.setLayoutParams(layoutParams);
        });

        anim.setDuration(duration);
        if (animationStartDelay > 0)
            anim.setStartDelay(animationStartDelay);
        aSet.play(anim);
    }

    /**
     * Produces a two-stage width change in the same set. The first animator overshoots past
     * newWidth, and the second, delayed until the first finishes, settles back down to newWidth.
     */
    public static void addChangeWidthGrow(AnimatorSet aSet, View view, int newWidth, int animationDuration, int animationStartDelay) {
        int duration;
        if (ViewUtils.skipAnimations()) { duration = 0; }
        else if (animationDuration > 0) { duration = animationDuration; }
        else { duration = DEFAULT_ANIMATION_DURATION; }

        // Overshoot the target width first, then settle back to it
        int growWidth = (int) (newWidth * 1.2);
        // Example: newWidth 200 and duration 1000 ms give growWidth 240 and growDuration 700 ms,
        // leaving 300 ms for the settle. Both values are truncated by the int casts.
        int growDuration = (int) (duration * 0.7);

        ValueAnimator growAnim = ValueAnimator.ofInt(view.getWidth(), growWidth);
        growAnim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = val;
            view.setLayoutParams(layoutParams);
        });

        growAnim.setDuration(growDuration);
        growAnim.setStartDelay(animationStartDelay);
        aSet.play(growAnim);

        // This animator starts from the computed growWidth, not from the width the first stage
        // actually reaches.
        ValueAnimator anim = ValueAnimator.ofInt(growWidth, newWidth);
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = val;
            view.setLayoutParams(layoutParams);
        });

        anim.setDuration(duration - growDuration);
        // Sequencing comes from this delay, not from AnimatorSet ordering. Example: a caller delay
        // of 50 ms with growDuration 700 starts the settle at 750 ms, right as the grow ends.
        anim.setStartDelay(animationStartDelay + growDuration);
        aSet.play(anim);
    }

    /**
     * A fade-only version of the show/hide pattern. Like the other show/hide helpers, it does
     * nothing when the view already has the requested visibility.
     */
    public static void addAlpha(AnimatorSet animatorSet,
                                final View view,
                                final int visibility,
                                int animationDuration,
                                int startDelay) {

        // Returning early here means repeated calls with the current visibility add no animator to
        // the set.
        if (view.getVisibility() == visibility) { return; }

        int duration;
        if (ViewUtils.skipAnimations()) { duration = 0; }
        else if (animationDuration > 0) { duration = animationDuration; }
        else { duration = DEFAULT_ANIMATION_DURATION; }

        if (visibility == View.VISIBLE) {

            // Fade the view in from fully transparent
            //
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

            // Set the view to be visible before the animation starts
            //
            alphaAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Alpha is not set here, because the ObjectAnimator writes its 0f start value
                    // when it begins.
                    view.setVisibility(View.VISIBLE);
                }
            });

            // The delay is applied only when positive; zero or negative leaves the animator's
            // default.
            alphaAnimation.setDuration(duration);
            if (startDelay > 0)
                alphaAnimation.setStartDelay(startDelay);

            animatorSet.play(alphaAnimation);
        } else {

            // Fade the view out and apply the requested visibility
            //
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

            // Apply the visibility and reset the view after the animation completes
            alphaAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(visibility);

                    // Reset it to an alpha value of one so that
                    // if we want to fade it back in it's not transparent
                    //
                    view.setAlpha(1f);
                }
            });

            alphaAnimation.setDuration(duration);
            if (startDelay > 0)
                alphaAnimation.setStartDelay(startDelay);
            animatorSet.play(alphaAnimation);
        }
    }

    /**
     * Tweens a TintedImageView's tint from its current color to finalColor. There is no visibility
     * check, so an animator is always added, even when the colors already match.
     */
    public static void addChangeColor(AnimatorSet aSet, TintedImageView view, int finalColor, int animationDuration, int animationStartDelay) {
        int duration;
        if (ViewUtils.skipAnimations()) { duration = 0; }
        else if (animationDuration > 0) { duration = animationDuration; }
        else { duration = DEFAULT_ANIMATION_DURATION; }

        // ObjectAnimator finds the property through a setter named setTintColor on
        // TintedImageView. ArgbEvaluator blends alpha, red, green and blue separately between the
        // start value from getTintColor() and finalColor.
        ObjectAnimator colorAnimator = ObjectAnimator.ofObject(view,
                "tintColor",
                new ArgbEvaluator(),
                view.getTintColor(),
                finalColor);

        // A duration of zero, as when skipping is on, makes the tint jump straight to finalColor
        // when the set runs.
        colorAnimator.setDuration(duration);

        if (animationStartDelay > 0)
            colorAnimator.setStartDelay(animationStartDelay);

        aSet.play(colorAnimator);
    }
}
