/*
 * Overlays a state panel (loading, saving, empty, error, complete) on this FrameLayout's own
 * children, and draws only that panel unless the state is CONTENT. Every show method ends in
 * setViews, which records the state, pushes it into the data binding, picks icon visibility and
 * tint, sets the texts and button, and resets the shutter. showComplete then animates the shutter
 * open and fires its callback after a delay. animateToContent slides the panel out before
 * switching to CONTENT. init reads optional XML attributes for the bottom spacer weight and the
 * icon color, then starts in content state.
 */
package com.callevik.attendee.legacy.event.ui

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
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.databinding.StateLayoutBinding
import com.callevik.shared.ui.INetworkStateLayout

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), INetworkStateLayout {
    /**
     * Set by setViews and read by dispatchDraw to choose which children are painted.
     */
    internal var state: IStateLayout.State = IStateLayout.State.CONTENT
    /**
     * Inflated without attaching; init adds the root only outside edit mode.
     */
    internal var binding: StateLayoutBinding =
        StateLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Holds the last animator started by showComplete so that a later setViews or showComplete can
     * cancel it.
     */
    private var shutterAnimator: ValueAnimator? = null
    /**
     * A color resource id, not a color value; it tints icons in every state except COMPLETE, and
     * SAVING icons.
     */
    private var emptyIconColor = R.color.state_layout_circle_icon

    /**
     * In any non-CONTENT state only stateLayoutInner is drawn, so the other children keep their
     * layout but are not painted.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (state == IStateLayout.State.CONTENT) {
            super.dispatchDraw(canvas)
        } else {
            drawChild(canvas, binding.stateLayoutInner, drawingTime)
        }
    }

    init {
        // In the layout editor the panel is never added, so the preview shows the real children.
        if (!isInEditMode) {
            addView(binding.root)
        }
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, com.callevik.shared.R.styleable.StateLayout)
            // readjust weight if offset provided
            val topOffset: Int = a.getInteger(com.callevik.shared.R.styleable.StateLayout_bottom_offset_weight, 0)
            if (topOffset > 0) {
                setBottomSpacerWeight(topOffset.toFloat())
            }
            val iconColor = a.getResourceId(com.callevik.shared.R.styleable.StateLayout_empty_icon_color, 0)
            // getResourceId returns 0 when the attribute is absent, so only a real id replaces the
            // default.
            if (iconColor > 0) {
                emptyIconColor = iconColor
            }
            a.recycle()
        }
        if (!isInEditMode) {
            // Runs setViews once so the binding starts with CONTENT values.
            showContentState()
        }
    }

    override fun getState(): IStateLayout.State = state

    /**
     * A titleRes of 0 becomes a null title through getStringOrNull.
     */
    override fun showComplete(titleRes: Int, onComplete: (() -> Unit)?) {
        showComplete(getStringOrNull(titleRes), null, onComplete)
    }

    override fun showComplete(title: String?, subTitle: String?, onComplete: (() -> Unit)?) {
        setViews(IStateLayout.State.COMPLETE, R.drawable.ic_check_48dp, title, subTitle, null, null)
        // Under tests no animator runs, but the callback keeps the same 1500 ms delay.
        if (TestUtils.isRunningTests) {
            onComplete?.let {
                postDelayed({ it() }, 1500)
            }
        } else {
            if (shutterAnimator != null) {
                shutterAnimator?.cancel()
            }
            // setViews has just pushed the shutter to full circle size; resetting it to 0 makes
            // the animation run from closed to open.
            binding.setShutterTranslation(0)
            val animator = ValueAnimator
                .ofInt(0, resources.getDimensionPixelSize(R.dimen.loading_circle_size))
            animator.addUpdateListener { animation -> binding.setShutterTranslation(animation.animatedValue as Int) }
            animator.duration = 500
            animator.start()
            shutterAnimator = animator
            // Give the animation a chance to run, then call the callback
            onComplete?.let {
                // The 1500 ms delay is not tied to the animator, so the callback fires even if a
                // later setViews cancels the animation.
                postDelayed({ it() }, 1500)
            }
        }
    }

    /**
     * The lock covers only starting the animation; the listener runs later on the UI thread,
     * outside it.
     */
    @Synchronized
    fun animateToContent(onAnimationEnd: (() -> Unit)? = null) {
        // Already in CONTENT, so it returns without invoking onAnimationEnd.
        if (state == IStateLayout.State.CONTENT) return
        val slideTopAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        slideTopAnim.duration = 300
        slideTopAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The state switches to CONTENT before the caller's callback runs, so getState()
                // inside the callback already reports CONTENT.
                showContentState()
                onAnimationEnd?.invoke()
                // Restores full opacity so the panel is not left faded the next time a state is
                // shown.
                binding.stateLayoutInner.alpha = 1.0f
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.stateLayoutInner.startAnimation(slideTopAnim)
    }

    override fun showContentState() {
        setViews(IStateLayout.State.CONTENT, 0, null, null, null, null)
    }

    override fun showLoadingState() {
        showLoadingState(0, context.getString(R.string.loading), null)
    }

    override fun showLoadingState(imageRes: Int) {
        showLoadingState(imageRes, context.getString(R.string.loading), null)
    }

    override fun showLoadingState(imageRes: Int, stringRes: Int) {
        showLoadingState(imageRes, context.getString(stringRes), null)
    }

    override fun showLoadingState(imageRes: Int, message: String) {
        showLoadingState(imageRes, message, null)
    }

    override fun showLoadingState(imageRes: Int, message: String, subtitle: String?) {
        setViews(IStateLayout.State.LOADING, imageRes, message, subtitle, null, null)
    }

    override fun showSavingState() {
        setViews(IStateLayout.State.SAVING, 0, getStringOrNull(R.string.saving), null, null, null)
    }

    override fun showSavingState(imageRes: Int, title: String?, subtitle: String?) {
        setViews(IStateLayout.State.SAVING, imageRes, title, subtitle, null, null)
    }

    override fun showSavingState(stringRes: Int) {
        setViews(IStateLayout.State.SAVING, 0, getStringOrNull(stringRes), null, null, null)
    }

    override fun showEmptyState() {
        setViews(IStateLayout.State.EMPTY, 0, null, null, null, null)
    }

    /**
     * The text goes into the subtitle slot; the title stays null.
     */
    override fun showEmptyState(imageRes: Int, string: String?) {
        setViews(IStateLayout.State.EMPTY, imageRes, null, string, null, null)
    }

    override fun showEmptyState(
        imageRes: Int,
        string: String,
        buttonText: CharSequence?,
        onClickListener: (() -> Unit)?
    ) {
        setViews(IStateLayout.State.EMPTY, imageRes, null, string, buttonText, onClickListener)
    }

    override fun showErrorState(onRetry: (() -> Unit)?) {
        showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, onRetry)
    }

    override fun showErrorState(imageRes: Int, stringRes: Int, onRetry: (() -> Unit)?) {
        // A stringRes of 0 gives a null subtitle, and a null onRetry hides the button even though
        // the retry text is passed.
        setViews(IStateLayout.State.ERROR, imageRes, null, getStringOrNull(stringRes),
            getStringOrNull(R.string.retry), onRetry)
    }

    override fun showErrorState(imageRes: Int, message: CharSequence?, onRetry: (() -> Unit)?) {
        setViews(IStateLayout.State.ERROR, imageRes, null, message,
            getStringOrNull(R.string.retry), onRetry)
    }

    override fun showNetworkError(exception: ConnectionException?, onRetry: (() -> Unit)?) {
        val imageRes = R.drawable.ic_cross_48dp
        // NOT_AUTHORIZED keeps retry, a 404 drops it so no button appears, and every other case,
        // including a null exception, shows the generic text with retry.
        if (exception != null && exception.errorCode == ConnectionException.ErrorCode.NOT_AUTHORIZED) {
            showErrorState(imageRes, R.string.networking_issue_not_authorised, onRetry)
        } else if (exception != null && exception.httpStatusCode == 404) {
            showErrorState(imageRes, R.string.networking_issue_dialog_text, null)
        } else {
            showErrorState(imageRes, R.string.networking_issue_dialog_text, onRetry)
        }
    }

    fun setViews(
        state: IStateLayout.State,
        imageRes: Int,
        title: CharSequence?,
        subTitle: CharSequence?,
        buttonTitle: CharSequence?,
        onClick: (() -> Unit)?
    ) {
        // Puts the panel last in child order so it sits above the other children.
        bringChildToFront(binding.root)
        this.state = state
        binding.setState(state)
        binding.imageWrapper.translationY = 0f
        // With no image, EMPTY and ERROR hide the icon area, while LOADING, SAVING and COMPLETE
        // keep an empty circle; for example, showLoadingState() passes 0 and still shows the
        // wrapper.
        if (imageRes == 0) {
            binding.imageWrapper.visibility =
                if (state == IStateLayout.State.EMPTY || state == IStateLayout.State.ERROR) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.imageView.setImageDrawable(null)
        } else {
            binding.imageWrapper.visibility = View.VISIBLE
            val contentColor: Int = when (state) {
                IStateLayout.State.COMPLETE -> R.color.success
                IStateLayout.State.SAVING -> R.color.primary_brand
                else -> emptyIconColor
            }
            binding.imageView.imageTintList = ContextCompat.getColorStateList(context, contentColor)
            binding.imageView.setImageResource(imageRes)
            // The circle is green only for COMPLETE; SAVING gets a brand-colored icon on an
            // emptyIconColor circle.
            binding.imageWrapperCircle.imageTintList =
                ContextCompat.getColorStateList(
                    context,
                    if (state == IStateLayout.State.COMPLETE) R.color.success else emptyIconColor
                )
        }

        binding.setTitle(title?.toString())
        binding.setSubtitle(subTitle?.toString())
        // The inner panel takes this view's own background when one is set.
        background?.let { binding.stateLayoutInner.background = it }

        // Every state change stops a running shutter animation and jumps the shutter to full
        // circle size.
        shutterAnimator?.cancel()
        binding.setShutterTranslation(resources.getDimensionPixelSize(R.dimen.loading_circle_size))

        // The button appears only when both a label and a handler are given; otherwise text and
        // listener are cleared.
        if (onClick != null && buttonTitle != null) {
            binding.setButtonText(buttonTitle.toString())
            binding.setButtonListener(OnClickListener {
                onClick.invoke()
            })
        } else {
            binding.setButtonText(null)
            binding.setButtonListener(null)
        }
        // Applies the binding now instead of on the next frame, so the view is updated when
        // setViews returns.
        binding.executePendingBindings()
    }

    val imageView: ImageView
        get() = binding.imageView

    /**
     * Changes only the subtitle and leaves the state, icon and button as they are.
     */
    fun setSubTitle(title: CharSequence?) {
        binding.setSubtitle(title?.toString())
    }

    /**
     * Resource id 0 means no string and yields null instead of calling getString.
     */
    private fun getStringOrNull(stringRes: Int): String? {
        return if (stringRes == 0) null else context.getString(stringRes)
    }

    fun setBottomSpacerWeight(weight: Float) {
        // The cast requires bottomSpacer to sit inside a LinearLayout; reassigning layoutParams
        // requests a new layout.
        val lp = binding.bottomSpacer.layoutParams as LinearLayout.LayoutParams
        lp.weight = weight
        binding.bottomSpacer.layoutParams = lp
    }
}
