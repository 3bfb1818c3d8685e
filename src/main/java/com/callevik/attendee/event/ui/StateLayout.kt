/*
 * A FrameLayout that lays a status panel (loading, saving, empty, error or complete) over its own
 * content children and switches between them. Every show method, including the network error
 * chooser, ends in setViews, which records the state, fills the data-binding variables, picks icon
 * tints, resets the shutter and wires the optional button. While the state is anything but
 * CONTENT, dispatchDraw draws only the inner panel, so content children are hidden but still laid
 * out. showComplete and animateToContent add timed animations on top of setViews; both rely on it
 * having run first to set the state.
 */
package com.callevik.attendee.event.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.common.utilities.TestUtils
import com.callevik.components.ui.IStateLayout.State
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.databinding.StateLayoutBinding
import com.callevik.shared.ui.INetworkStateLayout

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), INetworkStateLayout {

    /**
     * Inflated in init with attachToParent false and added by hand, so edit-mode previews show
     * only the content children.
     */
    internal var binding: StateLayoutBinding

    val imageView: ImageView
        get() = binding.imageView

    /**
     * Changed only by setViews; dispatchDraw and animateToContent read it to decide what to draw
     * and whether to animate.
     */
    internal var state: State = State.CONTENT

    @ColorRes
    private var emptyIconColor: Int = R.color.state_layout_circle_icon

    /**
     * Held so that setViews and showComplete can cancel it, stopping a stale update listener from
     * overwriting shutterTranslation.
     */
    private var shutterAnimator: ValueAnimator? = null

    init {
        binding = StateLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        if (!isInEditMode) {
            addView(binding.root)
        }
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, com.callevik.shared.R.styleable.StateLayout)
            // bottom spacer weight attribute
            val bottomSpacerWeight = typedArray.getInteger(0, 0)
            if (bottomSpacerWeight > 0) {
                setBottomSpacerWeight(bottomSpacerWeight.toFloat())
            }
            // empty icon color attribute
            val emptyColor = typedArray.getResourceId(1, 0)
            // A resource id of 0 means the attribute was not set, so the default tint stays.
            if (emptyColor > 0) {
                emptyIconColor = emptyColor
            }
            typedArray.recycle()
        }
        if (!isInEditMode) {
            // Binds the panel in CONTENT state at once, so the content children are drawn from the
            // first frame.
            showContentState()
        }
    }

    /**
     * Override to prevent things
     * drawing around the state layout views.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Only stateLayoutInner is drawn outside CONTENT, so content children and anything else in
        // the panel root stay invisible.
        if (state == State.CONTENT) {
            super.dispatchDraw(canvas)
        } else {
            drawChild(canvas, binding.stateLayoutInner, drawingTime)
        }
    }

    override fun getState(): State {
        return state
    }

    /**
     * Call to display the completed state. Can run a user defined function
     * after the completed state finishes animating.
     */
    override fun showComplete(@StringRes titleRes: Int, onComplete: (() -> Unit)?) {
        // A titleRes of 0 becomes a null title through getStringOrNull.
        showComplete(getStringOrNull(titleRes), null, onComplete)
    }

    override fun showComplete(title: String?, subTitle: String?, onComplete: (() -> Unit)?) {
        setViews(State.COMPLETE, R.drawable.ic_check_48dp, title, subTitle, null, null)

        // Under tests the shutter animation is skipped and left at the full size set by setViews,
        // but the callback still fires after 1500 ms.
        if (TestUtils.isRunningTests) {
            if (onComplete != null) {
                postDelayed(onComplete, 1500)
            }
            return
        }

        shutterAnimator?.cancel()
        // setViews has just set the shutter to full size; dropping it to 0 before the animator's
        // first frame stops a one-frame jump.
        binding.shutterTranslation = 0

        // Runs from 0 to loading_circle_size pixels over 500 ms; the callback below fires 1500 ms
        // after this call, about 1000 ms after the shutter stops.
        shutterAnimator = ValueAnimator.ofInt(0, resources.getDimensionPixelSize(R.dimen.loading_circle_size)).apply {
            addUpdateListener { animation -> binding.shutterTranslation = animation.animatedValue as Int }
            duration = 500
            start()
        }
        if (onComplete != null) {
            postDelayed(onComplete, 1500)
        }
    }

    /**
     * Animates stateLayoutInner away, once finished shows the content state
     *
     * @param onAnimationEnd closure to run after the animation has finished
     */
    @Synchronized
    fun animateToContent(onAnimationEnd: (() -> Unit)? = null) {
        // Returns without running onAnimationEnd when the content is already showing.
        if (state == State.CONTENT) {
            return
        }

        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top).apply {
            // Overrides whatever duration the slide_out_top resource declares.
            duration = 300
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Switching to CONTENT first makes dispatchDraw draw the content before the
                    // caller's callback runs; alpha is then reset to 1 for the next time the panel
                    // is shown.
                    showContentState()
                    onAnimationEnd?.invoke()
                    binding.stateLayoutInner.alpha = 1f
                }
            })
        }
        binding.stateLayoutInner.startAnimation(animation)
    }

    override fun showContentState() {
        setViews(State.CONTENT, 0, null, null, null, null)
    }

    override fun showLoadingState() {
        // With imageRes 0 in LOADING the image wrapper stays visible with no drawable, unlike
        // EMPTY and ERROR.
        showLoadingState(0, context.getString(R.string.loading), null)
    }

    override fun showLoadingState(@DrawableRes imageRes: Int) {
        showLoadingState(imageRes, context.getString(R.string.loading), null)
    }

    override fun showLoadingState(@DrawableRes imageRes: Int, @StringRes stringRes: Int) {
        showLoadingState(imageRes, context.getString(stringRes), null)
    }

    override fun showLoadingState(@DrawableRes imageRes: Int, message: String) {
        showLoadingState(imageRes, message, null)
    }

    override fun showLoadingState(@DrawableRes imageRes: Int, message: String, subtitle: String?) {
        setViews(State.LOADING, imageRes, message, subtitle, null, null)
    }

    override fun showSavingState() {
        setViews(State.SAVING, 0, getStringOrNull(R.string.saving), null, null, null)
    }


    override fun showSavingState(@DrawableRes imageRes: Int, title: String?, subTitle: String?) {
        setViews(State.SAVING, imageRes, title, subTitle, null, null)
    }

    override fun showSavingState(@StringRes stringRes: Int) {
        setViews(State.SAVING, 0, getStringOrNull(stringRes), null, null, null)
    }

    override fun showEmptyState() {
        // With imageRes 0 and EMPTY, setViews hides the image wrapper, leaving no image, title or
        // subtitle.
        setViews(State.EMPTY, 0, null, null, null, null)
    }

    override fun showEmptyState(@DrawableRes imageRes: Int, string: String?) {
        // The text goes into the subtitle slot; the title stays null.
        setViews(State.EMPTY, imageRes, null, string, null, null)
    }

    override fun showEmptyState(
        @DrawableRes imageRes: Int,
        string: String,
        buttonText: CharSequence?,
        onClickListener: (() -> Unit)?
    ) {
        setViews(State.EMPTY, imageRes, null, string, buttonText, onClickListener)
    }

    override fun showErrorState(onRetry: (() -> Unit)?) {
        showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, onRetry)
    }

    override fun showErrorState(@DrawableRes imageRes: Int, @StringRes stringRes: Int, onRetry: (() -> Unit)?) {
        // The retry label is always passed, but setViews shows the button only when onRetry is not
        // null as well.
        setViews(
            State.ERROR,
            imageRes,
            null,
            getStringOrNull(stringRes),
            getStringOrNull(R.string.retry),
            onRetry
        )
    }

    override fun showErrorState(@DrawableRes imageRes: Int, message: CharSequence?, onRetry: (() -> Unit)?) {
        setViews(
            State.ERROR,
            imageRes,
            null,
            message,
            getStringOrNull(R.string.retry),
            onRetry
        )
    }

    /**
     * When displaying a network error, choose the relevant message
     * based on the exception
     *
     * These can be overridden for specific cases by calling `showErrorState` directly instead
     */
    override fun showNetworkError(exception: ConnectionException?, onRetry: (() -> Unit)?) {
        // NOT_AUTHORIZED is checked first, so an exception with that code and a 404 status gets
        // the not-authorised message with retry; a null exception falls to the generic message
        // with retry.
        when {

            exception?.errorCode == ConnectionException.ErrorCode.NOT_AUTHORIZED -> {
                showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_not_authorised, onRetry)
            }
            // HTTP status code 404 does not have onRetry option
            exception?.httpStatusCode == 404 -> {
                showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, null)
            }
            else -> {
                showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, onRetry)
            }
        }
    }

    fun setViews(
        state: State,
        @DrawableRes imageRes: Int,
        title: CharSequence?,
        subTitle: CharSequence?,
        buttonTitle: CharSequence?,
        onClick: (() -> Unit)?
    ) {
        // Puts the panel above the content children in z-order.
        bringChildToFront(binding.root)
        this.state = state
        binding.state = state

        binding.imageWrapper.translationY = 0f

        // With no image, EMPTY and ERROR hide the wrapper, while other states keep it visible with
        // the drawable cleared.
        if (imageRes == 0) {
            if (state == State.EMPTY || state == State.ERROR) {
                binding.imageWrapper.visibility = View.GONE
            } else {
                binding.imageWrapper.visibility = View.VISIBLE
            }
            binding.imageView.setImageDrawable(null)
        } else {
            binding.imageWrapper.visibility = View.VISIBLE
            @ColorRes val resColor: Int
            // For example SAVING tints the icon primary_brand but the circle emptyIconColor, and
            // COMPLETE tints both success.
            resColor = when (state) {
                State.COMPLETE -> R.color.success
                State.SAVING -> R.color.primary_brand
                else -> emptyIconColor
            }
            binding.imageView.imageTintList = ContextCompat.getColorStateList(context, resColor)
            binding.imageView.setImageResource(imageRes)
            val circleColor = if (state == State.COMPLETE) R.color.success else emptyIconColor
            binding.imageWrapperCircle.imageTintList = ContextCompat.getColorStateList(context, circleColor)
        }

        binding.title = title?.toString()
        binding.subtitle = subTitle?.toString()

        // The panel is the only thing drawn outside CONTENT, so this layout's background is copied
        // onto it.
        if (background != null) {
            binding.stateLayoutInner.background = background
        }

        shutterAnimator?.cancel()
        // Parks the shutter at full size; showComplete then restarts it from 0.
        binding.shutterTranslation = resources.getDimensionPixelSize(R.dimen.loading_circle_size)

        // Both parts are needed: showErrorState with a null onRetry shows no button even though a
        // label is given.
        if (onClick != null && buttonTitle != null) {
            binding.buttonText = buttonTitle.toString()
            binding.buttonListener = View.OnClickListener { onClick() }
        } else {
            binding.buttonText = null
            binding.buttonListener = null
        }

        // Applies the binding variables now rather than on the next frame, so the views match the
        // new state when this returns.
        binding.executePendingBindings()
    }

    /**
     * Changes only the subtitle text; the state and the other views keep their values.
     */
    fun setSubTitle(title: CharSequence?) {
        binding.subtitle = title?.toString()
    }

    private fun getStringOrNull(@StringRes stringRes: Int): String? =
        if (stringRes != 0) context.getString(stringRes) else null

    fun setBottomSpacerWeight(weight: Float) {
        // The cast requires bottomSpacer to sit in a LinearLayout; assigning layoutParams back
        // triggers a new layout pass.
        val layoutParams = binding.bottomSpacer.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        binding.bottomSpacer.layoutParams = layoutParams
    }
}
