/*
 * Wraps content in a FrameLayout and overlays an inflated state view for loading, saving, error
 * and other states. Each show method funnels into setViews. setViews records the state, picks icon
 * visibility and tint, sets the title, subtitle and optional button through data binding, and
 * applies them at once. While the state is not CONTENT, dispatchDraw draws only the inner state
 * panel, so the wrapped children stay in the hierarchy but are not painted. showNetworkError picks
 * the message, and whether retry is offered, from a ConnectionException.
 */
package com.callevik.shared.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.databinding.StateLayoutBinding

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), INetworkStateLayout {

    /**
     * Inflated without attaching, and added in init only outside edit mode, so layout previews
     * show just the wrapped content.
     */
    internal var binding: StateLayoutBinding = StateLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    private var shutterAnimator: ValueAnimator? = null
    override var state: IStateLayout.State = IStateLayout.State.CONTENT
    /**
     * Holds a color resource id, not a color value; setViews resolves it with getColorStateList.
     */
    private var emptyIconColor: Int = R.color.state_layout_circle_icon

    init {
        if (!isInEditMode) {
            addView(binding.root)
        }

        val styledAttr = attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        }
        styledAttr?.let { styledAttributes ->
            styledAttributes.getInteger(R.styleable.StateLayout_bottomSpacerWeight, 0).let {
                // Only a positive weight is applied; 0 or an absent attribute leaves the spacer
                // weight from the layout.
                if (it > 0) setBottomSpacerWeight(it.toFloat())
            }
            styledAttributes.getResourceId(R.styleable.StateLayout_emptyIconColor, 0).let {
                if (it > 0) emptyIconColor = it
            }
            styledAttributes.recycle()
        }

        if (!isInEditMode) {
            // Starting in CONTENT brings the state view to front and applies the bindings, so they
            // reflect the CONTENT state from the start.
            showContentState()
        }
    }

    val imageView: ImageView
        get() = binding.imageView

    override fun dispatchDraw(canvas: Canvas) {
        if (state == IStateLayout.State.CONTENT) {
            super.dispatchDraw(canvas)
        } else {
            drawChild(canvas, binding.stateLayoutInner, drawingTime)
        }
    }

    override fun showContentState() {
        setViews(IStateLayout.State.CONTENT, 0, null, null, null, null)
    }

    override fun showLoadingState() {
        showLoadingState(0, context.getString(R.string.loading), null)
    }

    fun showLoadingState(@DrawableRes imageRes: Int,
                         message: String, subtitle: String?) {
        setViews(IStateLayout.State.LOADING, imageRes, message,
                 subtitle, null, null)
    }

    fun showLoadingState(@DrawableRes imageRes: Int, @StringRes stringRes: Int) {
        showLoadingState(imageRes, context.getString(stringRes), null)
    }

    fun showSavingState() {
        setViews(IStateLayout.State.SAVING, 0, context.getString(R.string.loading), null, null, null)
    }

    override fun showErrorState(onRetry: (() -> Unit)?) {
        showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, onRetry)
    }

    /**
     * Shows the error state with a custom icon and message.
     */
    fun showErrorState(@DrawableRes imageRes: Int, @StringRes stringRes: Int,
                       onRetry: (() -> Unit)?) {
        setViews(IStateLayout.State.ERROR, imageRes, null,
                 getStringOrNull(stringRes), getStringOrNull(R.string.retry), onRetry)
    }

    /**
     * Shows the error state with a custom icon and a message given as text.
     */
    fun showErrorState(@DrawableRes imageRes: Int, message: CharSequence?,
                       onRetry: (() -> Unit)?) {
        setViews(IStateLayout.State.ERROR, imageRes, null,
                 message, getStringOrNull(R.string.retry), onRetry)
    }

    override fun showNetworkError(exception: ConnectionException?, onRetry: (() -> Unit)?) {
        when {
            exception?.errorCode == ConnectionException.ErrorCode.NOT_AUTHORIZED -> {
                showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_not_authorised, onRetry)
            }
            // A 404 passes null as the retry action, so setViews hides the button. NOT_AUTHORIZED
            // is checked first and wins, and a null exception falls to the generic message with
            // retry.
            exception?.httpStatusCode == 404 -> {
                showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, null)
            }
            else -> {
                showErrorState(R.drawable.ic_cross_48dp, R.string.networking_issue_dialog_text, onRetry)
            }
        }
    }

    fun setViews(state: IStateLayout.State, @DrawableRes imageRes: Int,
                 title: CharSequence?, subTitle: CharSequence?,
                 buttonTitle: CharSequence?, onClick: (() -> Unit)?) {
        // Raising the state view above the content keeps it the topmost child even after children
        // are added or reordered.
        bringChildToFront(binding.root)
        this.state = state
        binding.state = state
        binding.imageWrapper.translationY = 0f
        // With no icon, EMPTY and ERROR hide the icon area entirely. Other states, such as the
        // default loading state, keep the area visible with the drawable cleared.
        if (imageRes == 0) {
            if (state == IStateLayout.State.EMPTY ||
                state == IStateLayout.State.ERROR) {
                binding.imageWrapper.visibility = View.GONE
            } else {
                binding.imageWrapper.visibility = View.VISIBLE
            }
            binding.imageView.setImageDrawable(null)
        } else {
            binding.imageWrapper.visibility = View.VISIBLE
            // COMPLETE tints both icon and circle with success; SAVING tints only the icon with
            // primary_brand and leaves the circle at emptyIconColor.
            val imageColorRes = when (state) {
                IStateLayout.State.COMPLETE -> R.color.success
                IStateLayout.State.SAVING -> R.color.primary_brand
                else -> emptyIconColor
            }
            binding.imageView.imageTintList = ContextCompat.getColorStateList(context, imageColorRes)
            binding.imageView.setImageResource(imageRes)

            val circleColorRes = when (state) {
                IStateLayout.State.COMPLETE -> R.color.success
                else -> emptyIconColor
            }

            binding.imageWrapperCircle.imageTintList = ContextCompat.getColorStateList(context, circleColorRes)
        }

        binding.title = title?.toString()
        binding.subtitle = subTitle?.toString()

        // Gives the inner panel the same background as this layout, since outside CONTENT it is
        // all that dispatchDraw paints.
        background?.let { binding.stateLayoutInner.background = it }

        shutterAnimator?.cancel()
        binding.shutterTranslation = resources.getDimensionPixelSize(R.dimen.loading_circle_size)

        // A button appears only when both a title and an action exist. The retry overloads always
        // supply a title from R.string.retry, so onRetry alone decides.
        if (onClick != null && buttonTitle != null) {
            binding.buttonText = buttonTitle.toString()
            binding.buttonListener = View.OnClickListener { onClick() }
        } else {
            binding.buttonText = null
            binding.buttonListener = null
        }

        // Applies the binding changes now rather than on the next frame, so the view reflects the
        // new state before this returns.
        binding.executePendingBindings()
    }

    fun setSubTitle(title: CharSequence?) {
        // Unlike setViews, this does not force pending bindings, so the change lands on the next
        // binding pass.
        binding.subtitle = title?.toString()
    }

    private fun getStringOrNull(@StringRes stringRes: Int): String? {
        return if (stringRes != 0) {
            context.getString(stringRes)
        } else null
    }

    /**
     * Sets the weight of the spacer that appears below the e.g. "Nothing here!" text.
     * Default is 0, set to more to get vertical spacing right if you use [StateLayout] for lists.
     */
    fun setBottomSpacerWeight(weight: Float) {
        // The cast assumes the spacer sits in a LinearLayout; reassigning the params makes the
        // view request a new layout with the weight.
        val params = binding.bottomSpacer.layoutParams as LinearLayout.LayoutParams
        params.weight = weight
        binding.bottomSpacer.layoutParams = params
    }
}
