/*
 * Wraps its children in an inner content frame and stacks four overlay views (error, empty,
 * loading, complete) above it, showing at most one at a time according to a State value. init adds
 * the content frame and the overlays through the normal add path, then stores the content frame so
 * later addView calls, including those for XML children, go into it. Callers fill an overlay
 * through a set…State method and then switch to it with setState; the show… methods do both steps.
 * The complete overlay animates in, and transitionToContent slides it toward a given top before
 * returning to CONTENT.
 */
package com.callevik.attendee.components;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.ngapi.R;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.ELog;

import java.util.Locale;

/**
 * This is a FrameLayout that handles the four states: Loading, Empty, Error, and Complete
 */
public class StateLayout extends FrameLayout {

    private static final transient String TAG = StateLayout.class.getSimpleName();

    /**
     * CONTENT shows no overlay; LOADING and SAVING share the loading overlay and differ only in
     * which progress bar is visible.
     */
    public enum State {
        ERROR,
        LOADING,
        EMPTY,
        CONTENT,
        COMPLETE,
        SAVING
    }

    /**
     * Null until the end of init; once it is non-null, addView forwards children into it instead
     * of adding them to this layout.
     */
    private FrameLayout mContentView;
    private View mErrorView;
    private View mLoadingView;
    private View mEmptyView;
    private View mCompleteView;
    /**
     * Starts null, so the first setState call in init always passes the equality check and hides
     * every overlay.
     */
    private State mState;

    public StateLayout(Context context) {
        super(context);
        init(null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // One params object serves all five children, each sized to fill this layout so a visible
        // overlay fully covers the content.
        FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        FrameLayout content = new FrameLayout(getContext());
        // mContentView is still null here, so this call and the overlay additions below reach the
        // FrameLayout itself instead of being redirected.
        addView(content, fillParams);

        mErrorView = LayoutInflater.from(getContext()).inflate(R.layout.overlay_error, this, false);
        addView(mErrorView, fillParams);

        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.overlay_empty, this, false);
        addView(mEmptyView, fillParams);

        mLoadingView = LayoutInflater.from(getContext())
                .inflate(R.layout.overlay_loading, this, false);
        addView(mLoadingView, fillParams);

        mCompleteView = LayoutInflater.from(getContext()).inflate(
                R.layout.overlay_complete, this, false
        );
        addView(mCompleteView, fillParams);

        // Set initial state and set the content view as the last step
        setState(State.CONTENT);
        // Must come after the overlay addView calls above; once this is set, addView forwards
        // children such as those inflated from XML into this inner frame, which sits beneath the
        // overlays.
        mContentView = content;
    }

    /**
     * Once the content view exists, all further children are added to it
     */
    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads funnel into this one, so the redirect covers all of
        // them.
        if (mContentView != null) {
            mContentView.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Returns the current state
     */
    public State getState() {
        return mState;
    }

    /**
     * Set the current state of this layout, which will show/hide the proper overlay
     */
    public void setState(State state) {
        // Repeating the current state does nothing, so calling setState(COMPLETE) while already
        // COMPLETE does not replay the entry animation.
        if (mState == state) {
            return;
        }

        mState = state;

        // Hide every overlay first so that one remains visible after the switch, or none for
        // CONTENT.
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mCompleteView.setVisibility(GONE);

        switch (mState) {
            case LOADING:
                mLoadingView.setVisibility(VISIBLE);
                mLoadingView.findViewById(R.id.overlay_loading_cpb).setVisibility(VISIBLE);
                mLoadingView.findViewById(R.id.overlay_saving_cpb).setVisibility(GONE);
                // bringChildToFront moves the overlay to the end of the child order so it draws
                // above its siblings.
                bringChildToFront(mLoadingView);
                break;
            case SAVING:
                mLoadingView.setVisibility(VISIBLE);
                mLoadingView.findViewById(R.id.overlay_loading_cpb).setVisibility(GONE);
                mLoadingView.findViewById(R.id.overlay_saving_cpb).setVisibility(VISIBLE);
                bringChildToFront(mLoadingView);
                break;
            case ERROR:
                mErrorView.setVisibility(VISIBLE);
                bringChildToFront(mErrorView);
                break;
            case EMPTY:
                mEmptyView.setVisibility(VISIBLE);
                bringChildToFront(mEmptyView);
                break;
            case COMPLETE:
                final View wrapper = mCompleteView.findViewById(R.id.overlay_complete_wrapper);
                ImageView imageView = (ImageView) mCompleteView
                        .findViewById(R.id.overlay_complete_image);
                TextView titleView = (TextView) mCompleteView
                        .findViewById(R.id.overlay_complete_title);

                // Undo the upward translation and title fade that transitionToContent leaves
                // behind, so a later completion starts from the laid-out position.
                wrapper.setTranslationY(0);
                titleView.setTranslationY(0);
                titleView.setAlpha(1);

                mCompleteView.setVisibility(VISIBLE);

                // scale complete view from 0 to full scale
                imageView.setScaleX(0);
                // OvershootInterpolator makes the image grow slightly past full size before it
                // settles at 1 over 400 ms.
                imageView.setScaleY(0);
                imageView.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(400)
                        .start();

                // animate shading of circle center
                View view = mCompleteView.findViewById(R.id.overlay_complete_mask);
                // The mask view is optional in the layout; when present it slides right by the
                // circle size in pixels, over the same 400 ms as the image.
                if (view != null) {
                    view.setTranslationX(0);
                    view.animate()
                            .translationX(getResources()
                                    .getDimensionPixelSize(R.dimen.overlay_circle_size))
                            .setDuration(400)
                            .start();
                }
                bringChildToFront(mCompleteView);
                break;
            // CONTENT lands here and keeps every overlay hidden, which exposes the content frame.
            default:
                break;
        }
    }

    /**
     * Show a complete state for a default duration and then run a runnable
     */
    public void showComplete(@StringRes int stringRes, Runnable action) {
        // Uses a default duration of 1500 ms.
        showComplete(stringRes, 1500, action);
    }

    /**
     * Show a complete state for a given duration and then run a runnable
     */
    public void showComplete(@StringRes int stringRes, long duration, Runnable action) {
        // With animations skipped, the overlay is never shown and the action is posted to run as
        // soon as the view's message queue reaches it.
        if (ViewUtils.sSkipAnimations) {
            postDelayed(action, 0);
            return;
        }

        TextView titleView = (TextView) mCompleteView
                .findViewById(R.id.overlay_complete_title);

        // A zero resource id means no title, and the text is cleared so that a previous
        // completion's title does not linger.
        if (stringRes != 0) {
            String title = getContext().getString(stringRes);
            titleView.setText(title);
        } else {
            titleView.setText("");
        }

        setState(State.COMPLETE);

        // The action runs after duration ms; until another state is set, for example by the action
        // calling transitionToContent, the layout stays in COMPLETE.
        if (action != null) {
            postDelayed(action, duration);
        }
    }

    /**
     * Slides the complete overlay's wrapper so its top lands at newTop, then switches to CONTENT.
     * target is relative to the wrapper's laid-out top: with newTop 120 and top 400, translationY
     * animates to -280, which moves the wrapper up 280 px while the title fades to alpha 0.
     */
    public void transitionToContent(int newTop) {
        final View titleView = mCompleteView.findViewById(R.id.overlay_complete_title);
        final View wrapper = mCompleteView.findViewById(R.id.overlay_complete_wrapper);
        final int top = wrapper.getTop();
        final int target = newTop - top;

        ELog.i(TAG, String.format(Locale.US,
                "newTop is %d and top is %d and target is %d", newTop, top, target));

        titleView.animate().alpha(0).start();
        wrapper.animate()
                .translationY(target)
                .setDuration(450)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { /* no-op */ }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewUtils.animateLayoutChanges(StateLayout.this);

                        // CONTENT hides the overlay but leaves the wrapper translated and the
                        // title transparent; the next COMPLETE entry resets both.
                        setState(State.CONTENT);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { /* no-op */ }

                    @Override
                    public void onAnimationRepeat(Animator animation) { /* no-op */ }
                })
                .start();
    }

    /**
     * Sets the state of the empty view.
     */
    public void setEmptyState(@DrawableRes int imageRes, @Nullable CharSequence title) {
        // Shorthand without an action button, because null text and a null listener hide it.
        setEmptyState(imageRes, title, null, null);
    }

    /**
     * Sets the state of the empty view.
     */
    public void setEmptyState(@DrawableRes int imageRes,
                              @Nullable CharSequence title, @Nullable CharSequence buttonText,
                              @Nullable View.OnClickListener onClickListener) {
        ImageView imageError = (ImageView) mEmptyView.findViewById(
                R.id.imageview_empty_image);
        TextView textViewTitle = (TextView) mEmptyView.findViewById(
                R.id.textview_empty_title);
        TextView textViewSubtitle = (TextView) mEmptyView.findViewById(
                R.id.textview_empty_subtitle);
        // The image wrapper is optional in the layout and null-checked; the other views are
        // assumed to exist.
        View imageViewWrapper = mEmptyView.findViewById(R.id.imageview_empty_image_wrapper);
        Button buttonAction = (Button) mEmptyView.findViewById(
                R.id.overlay_empty_button_action);
        View buttonFacebook = mEmptyView.findViewById(R.id.button_facebook_connect);
        View buttonDiscover = mEmptyView.findViewById(R.id.button_discover_events);

        // Image
        if (imageRes == 0) {
            // A zero image resource hides both the image and its wrapper.
            imageError.setVisibility(View.GONE);
            if (imageViewWrapper != null) {
                imageViewWrapper.setVisibility(View.GONE);
            }
        } else {
            imageError.setVisibility(View.VISIBLE);
            imageError.setImageResource(imageRes);
            if (imageViewWrapper != null) {
                imageViewWrapper.setVisibility(View.VISIBLE);
            }
        }

        // Title
        if (title == null) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(title);
            // A Spanned title may carry link spans, and LinkMovementMethod makes those spans
            // respond to taps.
            if (title instanceof Spanned) {
                textViewTitle.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Action
        if (TextUtils.isEmpty(buttonText) || onClickListener == null) {
            // The button needs both a non-empty label and a listener; if either is missing it is
            // hidden.
            buttonAction.setVisibility(View.GONE);
        } else {
            buttonAction.setVisibility(View.VISIBLE);
            buttonAction.setText(buttonText);
            buttonAction.setOnClickListener(onClickListener);
        }

        // Hide unsupported views
        textViewSubtitle.setVisibility(View.GONE);
        // These two views stay hidden whatever arguments are passed.
        buttonFacebook.setVisibility(View.GONE);
        buttonDiscover.setVisibility(View.GONE);
    }

    /**
     * Shows the content state.
     */
    public void showContentState() {
        setState(StateLayout.State.CONTENT);
    }

    /**
     * Shows the loading state with the default message.
     */
    public void showLoadingState(@DrawableRes int imageRes) {
        // Each showLoadingState fills the loading overlay first and then switches to LOADING, with
        // colorSpinner false so a nonzero imageRes is shown.
        setLoadingState(imageRes, getContext().getString(R.string.loading), null, false);
        setState(StateLayout.State.LOADING);
    }

    /**
     * Shows the loading state and updates the message.
     */
    public void showLoadingState(@DrawableRes int imageRes, String message) {
        setLoadingState(imageRes, message, null, false);
        setState(StateLayout.State.LOADING);
    }

    /**
     * Shows the loading state and updates the message and subtitle.
     */
    public void showLoadingState(@DrawableRes int imageRes, String message, String subtitle) {
        setLoadingState(imageRes, message, subtitle, false);
        setState(StateLayout.State.LOADING);
    }

    /**
     * Shows the loading state and updates the message.
     */
    public void showLoadingState(@DrawableRes int imageRes, @StringRes int message) {
        setLoadingState(imageRes, getContext().getString(message), null, false);
        setState(StateLayout.State.LOADING);
    }

    /**
     * Shows the saving state.
     */
    public void showSavingState() {
        // Saving passes colorSpinner true, which hides the image whatever imageRes is, and the
        // SAVING state swaps in the saving progress bar.
        setLoadingState(0, getContext().getString(R.string.saving), null, true);
        setState(State.SAVING);
    }

    /**
     * Shows the saving state.
     */
    public void showSavingState(@StringRes int message) {
        setLoadingState(0, getContext().getString(message), null, true);
        setState(State.SAVING);
    }

    /**
     * Shows the empty state and sets the message.
     */
    public void showEmptyState(@DrawableRes int imageRes, String message) {
        setEmptyState(imageRes, message);
        setState(StateLayout.State.EMPTY);
    }

    /**
     * Shows the empty state and sets the message.
     */
    public void showEmptyState(@DrawableRes int imageRes, String message,
                               @Nullable CharSequence buttonText,
                               @Nullable View.OnClickListener onClickListener) {
        setEmptyState(imageRes, message, buttonText, onClickListener);
        setState(StateLayout.State.EMPTY);
    }

    /**
     * Shows the network error state.
     */
    public void showNetworkError(@Nullable ConnectionException exception, View.OnClickListener onRetry) {
        // Always uses a fixed cross image and the networking message; onRetry alone decides
        // whether the retry button appears.
        showErrorState(
                R.drawable.ic_cross_48dp,
                R.string.networking_issue_dialog_text,
                onRetry
        );
    }

    /**
     * Shows the error state and updates the message.
     */
    public void showErrorState(@DrawableRes int imageRes,
                               @StringRes int messageRes, View.OnClickListener onRetry) {
        TextView message = (TextView) mErrorView.findViewById(R.id.overlay_error_textview_message);
        ImageView imageView = (ImageView) mErrorView.findViewById(R.id.overlay_error_image);

        // A zero image resource hides the image; the message is always shown, so messageRes must
        // be a valid string resource.
        if (imageRes == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageRes);
        }

        message.setVisibility(View.VISIBLE);
        message.setText(getContext().getString(messageRes));

        // The retry button is configured before the state switch so the overlay appears already in
        // its final form.
        setOnRetryClicked(onRetry);

        setState(StateLayout.State.ERROR);
    }

    /**
     * Sets the state of the loading view.
     */
    public void setLoadingState(@DrawableRes int imageRes,
                                String title, String subTitle, boolean colorSpinner) {
        // The views are found by the platform ids icon, text1 and text2, and any of them may be
        // absent from the loading layout.
        ImageView image = (ImageView) mLoadingView.findViewById(android.R.id.icon);
        TextView textViewTitle = (TextView) mLoadingView.findViewById(android.R.id.text1);
        TextView textViewSubtitle = (TextView) mLoadingView.findViewById(android.R.id.text2);

        if (image != null) {
            // colorSpinner hides the image even when imageRes is nonzero.
            if (imageRes == 0 || colorSpinner) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(imageRes);
            }
        }

        // Without both text views the texts are left untouched, although the image above has
        // already been updated.
        if (textViewTitle == null || textViewSubtitle == null) {
            return;
        }

        // A null title or subtitle hides its view, while an empty string keeps the view visible
        // with no text.
        if (title == null) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(title);
        }

        if (subTitle == null) {
            textViewSubtitle.setVisibility(View.GONE);
        } else {
            textViewSubtitle.setVisibility(View.VISIBLE);
            textViewSubtitle.setText(subTitle);
        }
    }

    /**
     * Sets the onClickListener for the retry button. If null, button will be hidden.
     */
    public void setOnRetryClicked(@Nullable View.OnClickListener listener) {
        View retryButton = mErrorView.findViewById(R.id.overlay_error_button_action);
        if (listener == null) {
            retryButton.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.VISIBLE);
        }
        // Assigned even when null, so a previously set listener is cleared when the button is
        // hidden.
        retryButton.setOnClickListener(listener);
    }
}
