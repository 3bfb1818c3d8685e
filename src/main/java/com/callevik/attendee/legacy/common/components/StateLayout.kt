package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonStateLayoutBinding
import com.callevik.attendee.legacy.common.extensions.findInViewTree
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.legacy.components.ui.CustomTypeFaceTextView
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.ui.INetworkStateLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Use StateLayout to display Loading spinner,
 * Save bar overlay and Error dialog while saving data.
 */
class StateLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet),
    INetworkStateLayout {

    /**
     * Inflating with attachToRoot true makes the state selector a child of this layout, so
     * updateViews and registerPreviousVisibilities must skip it by identity.
     */
    val binding: CommonStateLayoutBinding = CommonStateLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Starts as CONTENT so the first state change records the visibilities set in XML before
     * anything is hidden.
     */
    override var state: IStateLayout.State = IStateLayout.State.CONTENT
        private set(value) { // Make setter private as we have custom behaviours for each state
            // Before changing the state save the view's visibility to restore it
            registerPreviousVisibilities()

            field = value
            // The selector shows the StateView whose declared state matches this value and hides
            // the others.
            binding.stateSelector.state = value

            updateViews()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // XML children are added only after construction, so they get hidden or restored here once
        // inflation has finished.
        registerPreviousVisibilities()
        updateViews()
    }

    /**
     * Holds the visibility each content view had while CONTENT was showing, so a view that was
     * GONE stays GONE after returning to CONTENT.
     */
    private val previousViewsVisibility = mutableMapOf<View, Int>()

    /**
     * Reconciles a StateView declared outside the selector with the current state and clears the
     * matching built-in view's declared state, so only this one shows for that state.
     */
    private fun updateCustomView(stateView: StateView) {
        val declaredStateValue = stateView.declaredState
        var declaredState: IStateLayout.State? = null

        if (declaredStateValue != null) {
            declaredState = IStateLayout.State.values()
                .firstOrNull { it.serializedName == declaredStateValue }

            // An unknown declared value is logged and ignored, leaving the view unchanged.
            if (declaredState == null) {
                ELog.i("Failed to deserialize $declaredStateValue as instance of ${IStateLayout.State.values().firstOrNull()?.javaClass?.name}")
                return
            }
        }

        if (declaredState == null) return

        // Setting the built-in view's declared state to "" means it no longer matches any state,
        // so the custom view replaces it.
        binding.stateSelector.getStateView(declaredState)?.declaredState = ""
        stateView.state = state.serializedName
    }

    /**
     * Sets the icon for the loading state.
     */
    var loadingIcon: Drawable?
        get() = binding.loading.imageView.drawable
        set(value) {
            // A null drawable hides the image view instead of leaving an empty gap.
            setImageDrawable(binding.loading.imageView, value)
        }

    /**
     * Sets the icon for the empty state.
     */
    var emptyIcon: Drawable?
        get() = binding.empty.imageView.drawable
        set(value) {
            setImageDrawable(binding.empty.imageView, value)
        }

    /**
     * Sets the icon for the complete state.
     */
    var completeIcon: Drawable?
        get() = binding.complete.imageView.drawable
        set(value) {
            setImageDrawable(binding.complete.imageView, value)
        }

    /**
     * Sets the icon for the saving state.
     */
    var savingIcon: Drawable?
        get() = binding.saving.imageView.drawable
        set(value) {
            setImageDrawable(binding.saving.imageView, value)
        }

    /**
     * Sets the icon for the error state.
     */
    var errorIcon: Drawable?
        get() = binding.error.imageView.drawable
        set(value) {
            setImageDrawable(binding.error.imageView, value)
        }

    /**
     * Sets the title text for the loading state.
     */
    var loadingText: String?
        get() = binding.loading.title.text.toString()
        set(value) {
            // Null or empty text hides the title; the getter then returns an empty string, not
            // null.
            setTextContents(binding.loading.title, value)
        }

    var loadingSubtitle: String?
        get() = binding.loading.subtitle.text.toString()
        set(value) {
            setTextContents(binding.loading.subtitle, value)
        }

    /**
     * Sets the title text for the empty state.
     */
    var emptyText: String?
        get() = binding.empty.title.text.toString()
        set(value) {
            setTextContents(binding.empty.title, value)
        }

    /**
     * Sets the title text for the complete state.
     */
    var completeText: String?
        get() = binding.complete.title.text.toString()
        set(value) {
            setTextContents(binding.complete.title, value)
        }

    var completeSubtitle: String?
        get() = binding.complete.subtitle.text.toString()
        set(value) {
            setTextContents(binding.complete.subtitle, value)
        }

    var savingText: String?
        get() = binding.saving.title.text?.toString()
        set(value) {
            setTextContents(binding.saving.title, value)
        }

    var savingSubtitle: String?
        get() = binding.saving.subtitle.text?.toString()
        set(value) {
            setTextContents(binding.saving.subtitle, value)
        }

    /**
     * Sets the title text for the error state.
     */
    var errorText: String?
        get() = binding.error.title.text?.toString()
        set(value) {
            setTextContents(binding.error.title, value)
        }

    /**
     * Sets the button text for retry button.
     */
    var caButtonText: String?
        get() = binding.error.retryButton.text?.toString()
        set(value) {
            // Sets the text only; whether the button is shown depends on the callback passed to
            // setupButton.
            binding.error.retryButton.text = value
        }

    /**
     * Generates an error state based on a {@link ConnectionException}.
     *
     */
    override fun showNetworkError(connectionException: ConnectionException?, callback: (() -> Unit)?) {
        // NOT_AUTHORIZED is checked before the status code, so it keeps its own message even if
        // the status is 404.
        if (connectionException != null &&
            connectionException.errorCode ==
            ConnectionException.ErrorCode.NOT_AUTHORIZED
        ) {
            errorText = context.getString(R.string.networking_issue_not_authorised)
            showErrorState(callback)
        } else if (connectionException != null &&
            connectionException.httpStatusCode == HTTP_STATUS_CODE_404_NOT_FOUND
        ) {
            errorText = context.getString(R.string.networking_issue_dialog_text)
            // A 404 shows no retry button, because the callback is dropped.
            showErrorState(null)
        } else {
            errorText = context.getString(R.string.networking_issue_dialog_text)
            showErrorState(callback)
        }
    }

    override fun showContentState() {
        state = IStateLayout.State.CONTENT
    }

    override fun showLoadingState() {
        state = IStateLayout.State.LOADING
    }

    fun showSavingState() {
        state = IStateLayout.State.SAVING
    }

    /** The empty state as the layout sets it up. */
    fun showEmptyState() {
        state = IStateLayout.State.EMPTY
    }

    /** The empty state with its icon, title and a button, labelled [buttonText], that runs [callback]. */
    fun showEmptyState(@DrawableRes imageRes: Int, title: String?, buttonText: String?, callback: () -> Unit) {
        emptyIcon = getDrawableSafe(imageRes)
        emptyText = title
        setTextContents(binding.empty.subtitle, null)
        binding.empty.button.setupButton(callback, buttonText)
        state = IStateLayout.State.EMPTY
    }

    fun showSavingState(@StringRes subtitleRes: Int) {
        // The resource is set as the saving title, not the subtitle, despite the parameter name.
        savingText = context.getString(subtitleRes)
        state = IStateLayout.State.SAVING
    }

    override fun showErrorState(callback: (() -> Unit)?) {
        binding.error.retryButton.setupButton(callback)
        state = IStateLayout.State.ERROR
    }

    fun showErrorState(
        @DrawableRes imageRes: Int,
        @StringRes titleRes: Int,
        callback: (() -> Unit)?
    ) {
        // A resource id of 0 or less clears and hides the error icon.
        errorIcon = getDrawableSafe(imageRes)
        errorText = context.getString(titleRes)
        // The button must be configured before the state changes, because the state change
        // refreshes the views that show it.
        binding.error.retryButton.setupButton(callback)
        state = IStateLayout.State.ERROR
    }

    /** The empty state with its icon (0 for none), title and, when given, a subtitle; it has no button. */
    fun showEmptyState(@DrawableRes imageRes: Int, title: String?, subtitle: String? = null) {
        emptyIcon = getDrawableSafe(imageRes)
        emptyText = title
        setTextContents(binding.empty.subtitle, subtitle)
        binding.empty.button.setupButton(null)
        state = IStateLayout.State.EMPTY
    }

    fun updateViews() {
        // StateViews placed directly in this layout are matched to the state; all other children
        // are hidden unless the state is CONTENT.
        repeat(childCount) { i ->
            val v = getChildAt(i)
            if (v == binding.stateSelector) return@repeat

            if (v is StateView) {
                updateCustomView(v)
            } else if (state == IStateLayout.State.CONTENT) {
                // When content state is restored, the view's visibility conditions are applied again
                v.visibility = previousViewsVisibility[v] ?: View.VISIBLE
            } else {
                // Hide all the other views in the view hierarchy
                v.visibility = View.GONE
            }
        }

        // Collapsing an enclosing AppBarLayout keeps the error content from being pushed below a
        // tall app bar.
        if (state == IStateLayout.State.ERROR) {
            findInViewTree(AppBarLayout::class)?.setExpanded(false, true)
        }
    }

    private fun registerPreviousVisibilities() {
        // Recording during a non-content state would store the GONE values that updateViews
        // forced.
        if (state != IStateLayout.State.CONTENT) return // Do it only when content is displayed

        repeat(childCount) { i ->
            val v = getChildAt(i)
            if (v == binding.stateSelector) return@repeat // Ignore stateSelector visibility
            if (v is StateView) return@repeat // Ignore state views visibility. We handle them in a different way

            // Each child visibility is restored after content state is restored again
            previousViewsVisibility[v] = v.visibility
        }
    }

    private fun getDrawableSafe(@DrawableRes res: Int) = when {
        res > 0 -> ContextCompat.getDrawable(context, res)
        else -> null
    }

    private fun setImageDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.visibility = if (drawable != null) View.VISIBLE else View.GONE
        imageView.setImageDrawable(drawable)
    }

    private fun setTextContents(textView: CustomTypeFaceTextView, text: String?) {
        textView.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }

    private fun Button.setupButton(
        onClick: (() -> Unit)?,
        text: String? = null
    ) {
        // The listener reads onClick at click time; a null callback makes the click do nothing.
        setOnClickListener { onClick?.invoke() }
        visibility = if (onClick != null) View.VISIBLE else View.GONE
        text?.let { this@setupButton.text = it }
    }

    private companion object {

        private const val HTTP_STATUS_CODE_404_NOT_FOUND = 404
    }
}
