package com.callevik.shared.components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callevik.shared.R;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.databinding.StateLayoutBinding;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.ViewUtils;

import java.util.Locale;

/**
 * Overlays a state panel (loading, error, empty, saving or complete) on top of its content
 * children. In the content state, only the children are drawn.
 */
public class StateLayout extends FrameLayout {

    /**
     * The binding
     */
    @NonNull
    StateLayoutBinding mBinding;

    /**
     * The state
     */
    State mState;

    @Nullable
    private ValueAnimator mShutterAnimator;

    public StateLayout(final Context context) {
        super(context);
        init(null);
    }

    public StateLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Initialise the view
     *
     * @param attrs the attributes
     */
    private void init(final AttributeSet attrs) {
        // The editor preview skips the binding entirely, so mBinding stays null and every method
        // that reads it fails there.
        if (!isInEditMode()) {

            // Add the binding
            mBinding = StateLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            addView(mBinding.getRoot());

            // Default state - content
            showContentState();
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {

        // In the content state? Don't bother drawing the state stuff if we don't have to.
        if (mState == State.CONTENT || mState == null) {
            // A null state only occurs in edit mode, where there is no binding to draw.
            super.dispatchDraw(canvas);
        } else {

            // Only draw the inner container
            drawChild(canvas, mBinding.stateLayoutInner, getDrawingTime());
        }
    }

    /**
     * Get the state
     *
     * @return the state
     */
    public State getState() {
        return mState;
    }

    /**
     * Get the image view
     *
     * @return the image view
     */
    public ImageView getImageView() {
        return mBinding.imageView;
    }

    public void showComplete(@StringRes final int titleRes, final Runnable onCompleteRunnable) {
        setViews(State.COMPLETE, R.drawable.ic_check_48dp, getStringOrNull(titleRes), null, null, null);
        if (ViewUtils.skipAnimations()) {
            // The callback is still posted rather than run directly, so it always runs after this
            // call returns. A null runnable is passed on unchecked.
            postDelayed(onCompleteRunnable, 0);
        } else {
            if (mShutterAnimator != null) {
                mShutterAnimator.cancel();
            }
            // Any running shutter animation is cancelled and the shutter reset before the next
            // animation starts. It then animates from 0 to the circle size over 500ms, and the
            // callback fires 1500ms after the call.
            mBinding.setShutterTranslation(0);

            final int endValue = getResources().getDimensionPixelSize(R.dimen.loading_circle_size);
            mShutterAnimator = ValueAnimator.ofInt(0, endValue);
            mShutterAnimator.addUpdateListener(animation -> mBinding.setShutterTranslation((Integer) animation.getAnimatedValue()));
            mShutterAnimator.setDuration(500);
            mShutterAnimator.start();

            if (onCompleteRunnable != null) {
                postDelayed(onCompleteRunnable, 1500);
            }
        }
    }

    public void transitionToContent(final int newTop) {
        final View imageWrapper = mBinding.imageWrapper;
        // This moves the image wrapper from its current top to newTop. For a top of 300 and a
        // newTop of 120, the translation is -180.
        final int moveDelta = newTop - imageWrapper.getTop();

        ELog.i(String.format(Locale.US, "newTop is %d and top is %d and target is %d", newTop, imageWrapper.getTop(), moveDelta));

        imageWrapper.animate().translationY(moveDelta).setDuration(450).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Content is shown only when the animation ends. A cancelled animation leaves the
                // state panel in place.
                showContentState();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                // Do nothing
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
                // Do nothing
            }
        }).start();
    }

    /**
     * Show content state
     */
    public void showContentState() {
        setViews(State.CONTENT, 0, null, null, null, null);
    }

    /**
     * Show loading state
     */
    public void showLoadingState() {
        showLoadingState(0, getStringOrNull(R.string.loading), null);
    }

    /**
     * Show loading state
     *
     * @param imageRes the icon
     */
    public void showLoadingState(@DrawableRes final int imageRes) {
        showLoadingState(imageRes, getStringOrNull(R.string.loading), null);
    }

    /**
     * Show loading state
     *
     * @param titleRes the title
     * @param imageRes the icon
     */
    public void showLoadingState(@DrawableRes final int imageRes, @StringRes final int titleRes) {
        showLoadingState(imageRes, getStringOrNull(titleRes), null);
    }

    /**
     * Show loading state
     *
     * @param imageRes the icon
     * @param text     the text
     */
    public void showLoadingState(@DrawableRes final int imageRes, final String text) {
        showLoadingState(imageRes, text, null);
    }

    /**
     * Show loading state
     *
     * @param imageRes the icon
     * @param title    the title
     * @param subtitle the subtitle
     */
    public void showLoadingState(@DrawableRes final int imageRes, final String title, final String subtitle) {
        setViews(State.LOADING, imageRes, title, subtitle, null, null);
    }

    /**
     * Show saving state
     */
    public void showSavingState() {
        setViews(State.SAVING, 0, getStringOrNull(R.string.saving), null, null, null);
    }

    /**
     * Show saving state
     */
    public void showSavingState(@StringRes final int titleRes) {
        setViews(State.SAVING, 0, getStringOrNull(titleRes), null, null, null);
    }

    /**
     * Show empty state
     */
    public void showEmptyState(@DrawableRes final int imageRes, final String title) {
        setViews(State.EMPTY, imageRes, null, title, null, null);
    }

    /**
     * Show empty state with button
     */
    public void showEmptyState(@DrawableRes final int imageRes, final String subtitle, @Nullable final CharSequence buttonTitle, @Nullable final View.OnClickListener
            onClickListener) {
        setViews(State.EMPTY, imageRes, null, subtitle, buttonTitle, onClickListener);
    }

    /**
     * Show error state
     *
     * @param clickListener the retry click listener
     */
    public void showErrorState(@Nullable final View.OnClickListener clickListener) {
        showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, clickListener);
    }


    /**
     * Show error state
     *
     * @param drawableRes   the icon
     * @param textRes       the text
     * @param clickListener the retry click listener
     */
    public void showErrorState(@DrawableRes final int drawableRes, @StringRes final int textRes, @Nullable final View.OnClickListener clickListener) {
        setViews(State.ERROR, drawableRes, null, getStringOrNull(textRes), getStringOrNull(R.string.retry), clickListener);
    }

    /**
     * Show error state with an already prepared text.
     *
     * @param drawableRes   the icon
     * @param text          the text
     * @param clickListener the retry click listener
     */
    public void showErrorState(@DrawableRes final int drawableRes, final CharSequence text, @Nullable final View.OnClickListener clickListener) {
        setViews(State.ERROR, drawableRes, null, text, getStringOrNull(R.string.retry), clickListener);
    }

    public void showNetworkError(@Nullable final ConnectionException exception, final OnClickListener listener) {
        if(exception != null && exception.getErrorCode() == ConnectionException.ErrorCode.NOT_AUTHORIZED) {
            showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_not_authorised, listener);
        } else if(exception != null && exception.getHttpStatusCode() == 404) {
            showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, null);
        } else {
            showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, listener);
        }
    }

    /**
     * Set up the views
     *
     * @param state         the state
     * @param drawableRes   the icon
     * @param title         the title
     * @param subtitle      the subtitle
     * @param button        the button
     * @param buttonListener the button listener
     */
    public void setViews(@NonNull final State state, @DrawableRes final int drawableRes, @Nullable final CharSequence title,
                         @Nullable final CharSequence subtitle, @Nullable final CharSequence button,
                         @Nullable final View.OnClickListener buttonListener) {

        if (mState != State.CONTENT) {
        }

        // Bring the root state to the front, on top of all existing content views.
        bringChildToFront(mBinding.getRoot());

        // Keep the state
        mState = state;

        // Update views
        mBinding.setState(state);

        // The translation from transitionToContent is reset so the next state starts in place.
        mBinding.imageWrapper.setTranslationY(0);

        // A drawable id of 0 means no icon.
        if (drawableRes == 0) {
            mBinding.imageView.setVisibility(GONE);
        } else {
            mBinding.imageView.setVisibility(VISIBLE);

            // The drawable is mutated before tinting so the tint does not change other users of
            // the same drawable resource.
            final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), drawableRes).mutate());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), state == State.COMPLETE ? R.color.styleguide_secondary_color :
                    R.color.state_layout_circle_icon_color));
            mBinding.imageView.setImageDrawable(drawable);
        }
        // Titles are upper-cased with the device locale.
        mBinding.setTitle(title == null ? null : title.toString().toUpperCase(Locale.getDefault()));
        mBinding.setSubtitle(subtitle == null ? null : subtitle.toString());

        // Is the background set?
        if (getBackground() != null) {
            // This view's background is copied onto the inner panel, because only that panel is
            // drawn outside the content state.
            mBinding.stateLayoutInner.setBackground(getBackground());
        }

        if (mShutterAnimator != null) {
            mShutterAnimator.cancel();
        }
        // Each new state resets the shutter to its full offset. Only showComplete animates it back
        // from 0.
        mBinding.setShutterTranslation(getResources().getDimensionPixelSize(R.dimen.loading_circle_size));

        // Show button?
        if (buttonListener != null && button != null) {
            mBinding.setButtonText(button.toString());
            mBinding.setButtonListener(buttonListener);
        } else {
            mBinding.setButtonText(null);
            mBinding.setButtonListener(null);
        }

        // Update the binding
        mBinding.executePendingBindings();
    }

    /**
     * Get the string otherwise null
     *
     * @param stringResId the id
     *
     * @return the string
     */
    private @Nullable String getStringOrNull(@StringRes final int stringResId) {
        // A resource id of 0 gives null, which the binding treats as a hidden field.
        return stringResId == 0 ? null : getContext().getString(stringResId);
    }

    /**
     * State enumeration
     */
    public enum State {
        /**
         * Has an error
         */
        ERROR,

        /**
         * In the loading state
         */
        LOADING,

        /**
         * In the empty state
         */
        EMPTY,

        /**
         * In the default content state
         */
        CONTENT,

        /**
         * In the complete state.
         */
        COMPLETE,

        /**
         * In the saving state
         */
        SAVING
    }

    /**
     * Set the bottom spacer weight.
     */
    public void setBottomSpacerWeight(final float weight) {
        // This requires bottomSpacer to have LinearLayout parameters, or the cast throws.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.bottomSpacer.getLayoutParams();
        layoutParams.weight = weight;
        mBinding.bottomSpacer.setLayoutParams(layoutParams);
    }
}
