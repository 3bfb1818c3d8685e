/*
 * Frame layout that either shows its own ordinary children (the CONTENT state) or hides them and
 * shows one of the loading, empty, complete, saving or error panels held in binding.stateSelector.
 * Each show method fills that panel's icon, text and button and assigns state. The state setter
 * records the children's visibilities if it is leaving CONTENT, passes the new state to the
 * selector and calls updateViews. updateViews hides ordinary children outside CONTENT and restores
 * their recorded visibilities on return, while StateView children are rewritten to follow the
 * current state.
 */
package com.callevik.attendee.common.components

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
import com.callevik.attendee.common.extensions.findInViewTree
import com.callevik.attendee.databinding.CommonStateLayoutBinding
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.callevik.components.ui.CustomTypeFaceTextView
import com.callevik.components.ui.IStateLayout
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.ui.INetworkStateLayout
import com.google.android.material.appbar.AppBarLayout

class StateLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet), INetworkStateLayout {

    val binding: CommonStateLayoutBinding = CommonStateLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true)

    /**
     * Visibility each ordinary child had the last time the layout left CONTENT. It is keyed by
     * view instance, so a child with no recorded entry keeps its own visibility when content is restored.
     */
    private val previousViewsVisibility = mutableMapOf<View, Int>()

    /**
     * The order in the setter matters because registerPreviousVisibilities checks the old value.
     * Going from CONTENT to LOADING records the children, but a later change from LOADING to ERROR
     * records nothing, so those entries are not overwritten with GONE. Every assignment, even of
     * the same state, refreshes the views.
     */
    private var state = IStateLayout.State.CONTENT
        set(value) {
            registerPreviousVisibilities()
            field = value
            binding.stateSelector.setState(value)
            updateViews()
        }

    /**
     * Each icon setter hides its ImageView when given null, so passing no drawable removes the
     * icon instead of leaving the old one on screen.
     */
    var loadingIcon: Drawable?
        get() = binding.loading.imageView.drawable
        set(value) {
            with(binding.loading.imageView) {
                setImageDrawable(this, value)
            }
        }

    var emptyIcon: Drawable?
        get() = binding.empty.imageView.drawable
        set(value) {
            with(binding.empty.imageView) {
                setImageDrawable(this, value)
            }
        }

    var completeIcon: Drawable?
        get() = binding.complete.imageView.drawable
        set(value) {
            with(binding.complete.imageView) {
                setImageDrawable(this, value)
            }
        }

    var savingIcon: Drawable?
        get() = binding.saving.imageView.drawable
        set(value) {
            with(binding.saving.imageView) {
                setImageDrawable(this, value)
            }
        }

    var errorIcon: Drawable?
        get() = binding.error.imageView.drawable
        set(value) {
            with(binding.error.imageView) {
                setImageDrawable(this, value)
            }
        }

    /**
     * Each text setter hides its view for null or empty text and shows it otherwise.
     */
    var loadingText: String?
        get() = binding.loading.title.text.toString()
        set(value) {
            with(binding.loading.title) {
                setTextContents(this, value)
            }
        }
    var loadingSubtitle: String?
        get() = binding.loading.subtitle.text.toString()
        set(value) {
            with(binding.loading.subtitle) {
                setTextContents(this, value)
            }
        }
    var emptyText: String?
        get() = binding.empty.title.text.toString()
        set(value) {
            with(binding.empty.title) {
                setTextContents(this, value)
            }
        }

    var completeText: String?
        get() = binding.complete.title.text.toString()
        set(value) {
            with(binding.complete.title) {
                setTextContents(this, value)
            }
        }

    var completeSubtitle: String?
        get() = binding.complete.subtitle.text.toString()
        set(value) {
            with(binding.complete.subtitle) {
                setTextContents(this, value)
            }
        }
    var savingText: String?
        get() = binding.saving.title.text?.toString()
        set(value) {
            with(binding.saving.title) {
                setTextContents(this, value)
            }
        }
    var savingSubtitle: String?
        get() = binding.saving.subtitle.text?.toString()
        set(value) {
            with(binding.saving.subtitle) {
                setTextContents(this, value)
            }
        }
    var errorText: String?
        get() = binding.error.title.text?.toString()
        set(value) {
            with(binding.error.title) {
                setTextContents(this, value)
            }
        }

    /**
     * Only the error panel's button label changes here; its visibility stays under setupButton's
     * control. The label persists across later error displays, because no other method resets it.
     */
    var caButtonText: String?
        get() = binding.error.retryButton.text?.toString()
        set(value) {
            binding.error.retryButton.text = value
        }

    /**
     * Show the appropriate error state for the [ConnectionException]
     *
     * @param exception [ConnectionException] to display user feedback for
     * @param onRetry Function to call when the retry button is pressed (optional)
     */
    override fun showNetworkError(exception: ConnectionException?, onRetry: (() -> Unit)?) {

        // A null exception fails both checks and falls through to the generic message with retry.
        // Not-authorised gets its own message. A 404 shows the generic message but passes null, so
        // the retry button is hidden.
        if (exception?.errorCode == ConnectionException.ErrorCode.NOT_AUTHORIZED) {
            errorText = context.getString(R.string.networking_issue_not_authorised)
            showErrorState(onRetry)
        } else if (exception?.httpStatusCode == 404) {
            errorText = context.getString(R.string.networking_issue_dialog_text)
            showErrorState(null)
        } else {
            errorText = context.getString(R.string.networking_issue_dialog_text)
            showErrorState(onRetry)
        }
    }

    /**
     * Get the current state of the layout
     *
     * @see IStateLayout.State
     * @return [IStateLayout.State] indicating the current state of the layout
     */
    override fun getState(): IStateLayout.State = state

    /**
     * Show the state selector group with the complete state view, hide all content
     */
    override fun showComplete(@StringRes titleRes: Int, onComplete: (() -> Unit)?) {

        state = IStateLayout.State.COMPLETE
        completeText = context.getString(titleRes)
        setupButton(binding.complete.button, onComplete)
    }

    /**
     * Null arguments keep the panel's previous title or subtitle instead of clearing it.
     */
    override fun showComplete(title: String?, subTitle: String?, onComplete: (() -> Unit)?) {

        state = IStateLayout.State.COMPLETE
        completeText = title ?: completeText
        completeSubtitle = subTitle ?: completeSubtitle
        setupButton(binding.complete.button, onComplete)
    }

    /**
     * Show all content, hide all child views in the state selector
     */
    override fun showContentState() {

        state = IStateLayout.State.CONTENT
    }

    /**
     * Show the state selector group with the loading state layout, hide all content
     */
    override fun showLoadingState() {

        state = IStateLayout.State.LOADING
    }

    /**
     * A resource id of 0 or below yields a null drawable through getDrawableSafe, which hides the
     * loading icon.
     */
    override fun showLoadingState(@DrawableRes imageRes: Int) {

        loadingIcon = getDrawableSafe(imageRes)
        state = IStateLayout.State.LOADING
    }

    override fun showLoadingState(@DrawableRes imageRes: Int, @StringRes stringRes: Int) {

        loadingIcon = getDrawableSafe(imageRes)
        loadingText = context.getString(stringRes)
        state = IStateLayout.State.LOADING
    }

    override fun showLoadingState(@DrawableRes imageRes: Int, message: String) {

        loadingIcon = getDrawableSafe(imageRes)
        loadingText = message
        state = IStateLayout.State.LOADING
    }

    override fun showLoadingState(@DrawableRes imageRes: Int, message: String, subtitle: String?) {

        loadingIcon = getDrawableSafe(imageRes)
        loadingText = message
        // A null subtitle keeps the previous one, and the other loading overloads never touch the
        // subtitle.
        loadingSubtitle = subtitle ?: loadingSubtitle
        state = IStateLayout.State.LOADING
    }

    /**
     * Show the state selector group with the saving state layout, hide all content
     */
    override fun showSavingState() {

        state = IStateLayout.State.SAVING
    }

    override fun showSavingState(@DrawableRes imageRes: Int, title: String?, subtitle: String?) {

        savingIcon = getDrawableSafe(imageRes)
        // Unlike showComplete, a null title or subtitle here hides that line rather than keeping
        // the old text.
        savingText = title
        savingSubtitle = subtitle
        state = IStateLayout.State.SAVING
    }

    override fun showSavingState(@StringRes saving_message: Int) {

        // Only the title changes; the saving icon and subtitle keep whatever an earlier call set.
        savingText = context.getString(saving_message)
        state = IStateLayout.State.SAVING
    }

    /**
     * Show the state selector group with the empty state layout, hide all content
     */
    override fun showEmptyState() {

        state = IStateLayout.State.EMPTY
    }

    override fun showEmptyState(@DrawableRes drawableId: Int, string: String?) {

        emptyIcon = getDrawableSafe(drawableId)
        emptyText = string
        state = IStateLayout.State.EMPTY
        // Passing null hides the empty panel's button, including one made visible by an earlier
        // call that had a listener.
        setupButton(binding.empty.button, null)
    }

    /**
     * This overload does not touch the button, so a button shown by an earlier call stays visible.
     */
    fun showEmptyState(@DrawableRes drawableId: Int, title: String, subtitle: String) {

        emptyIcon = getDrawableSafe(drawableId)
        emptyText = title
        // This writes the empty view's own subtitle.
        setTextContents(binding.empty.subtitle, subtitle)
        state = IStateLayout.State.EMPTY
    }

    /**
     * Show the state selector group with the empty state layout, hide all content
     */
    override fun showEmptyState(@DrawableRes drawableId: Int, string: String, buttonText: CharSequence?, onClickListener: (() -> Unit)?) {

        emptyIcon = getDrawableSafe(drawableId)
        emptyText = string
        state = IStateLayout.State.EMPTY
        setupButton(binding.empty.button, onClickListener, buttonText?.toString())
    }

    /**
     * Show the state selector group with the error state layout, hide all content
     *
     * @param onRetry Function to call when the retry button is pressed
     */
    override fun showErrorState(onRetry: (() -> Unit)?) {

        // The retry button is wired before the state changes, and a null onRetry hides it. The
        // error text and icon keep their previous values.
        setupButton(binding.error.retryButton, onRetry)
        state = IStateLayout.State.ERROR
    }

    override fun showErrorState(@DrawableRes imageRes: Int, @StringRes stringRes: Int, onRetry: (() -> Unit)?) {

        errorIcon = getDrawableSafe(imageRes)
        errorText = context.getString(stringRes)

        setupButton(binding.error.retryButton, onRetry)
        state = IStateLayout.State.ERROR
    }

    override fun showErrorState(@DrawableRes imageRes: Int, message: CharSequence?, onRetry: (() -> Unit)?) {

        errorIcon = getDrawableSafe(imageRes)
        errorText = message?.toString()

        setupButton(binding.error.retryButton, onRetry)
        state = IStateLayout.State.ERROR
    }

    fun showErrorState(@DrawableRes imageRes: Int, message: CharSequence?, ctaButtonText: String, onRetry: (() -> Unit)?) {

        caButtonText = ctaButtonText
        showErrorState(imageRes, message, onRetry)
    }

    /**
     * Walks every direct child once. The selector is left alone and StateView children are
     * resynced. The remaining children are hidden outside CONTENT; in CONTENT they get their
     * recorded visibility, or keep their current one when none was recorded. For example, a child
     * that is INVISIBLE when loading starts is GONE during loading and returns to INVISIBLE
     * afterwards.
     */
    fun updateViews() {

        for (i in 0 until childCount) {

            val child = getChildAt(i)

            when {
                child == binding.stateSelector -> continue
                child is StateView -> updateCustomView(child)
                state == IStateLayout.State.CONTENT -> child.visibility = previousViewsVisibility[child] ?: child.visibility
                else -> child.visibility = View.GONE
            }
        }

        if (state == IStateLayout.State.ERROR) {

            // Entering ERROR collapses, with animation, the AppBarLayout that findInViewTree
            // returns, if there is one.
            val layout = this.findInViewTree(AppBarLayout::class)
            layout?.setExpanded(false, true)
        }
    }

    private fun registerPreviousVisibilities() {
        // Only a layout still in CONTENT has child visibilities worth keeping. In any other state
        // the children are GONE, and recording them would lose the values to restore.
        if (state != IStateLayout.State.CONTENT) return

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when {
                child == binding.stateSelector -> continue
                child is StateView -> continue
                else -> previousViewsVisibility[child] = child.visibility
            }
        }
    }

    private fun updateCustomView(stateView: StateView) {

        // declaredState is matched against each State's serialized name. An unknown name is logged
        // and treated like a missing one, and either way the view is left unchanged.
        val declaredState = stateView.declaredState?.let { name ->

            IStateLayout.State.values().firstOrNull { name == it.getSerializedName() }
                    ?: return@let null.also {
                        ELog.i("Failed to deserialize $name as instance of ${IStateLayout.State.values().firstOrNull()?.javaClass?.name}")
                    }
        }

        val state = declaredState ?: return

        // For a recognised name, the selector's own view for that state has its declaredState
        // cleared to an empty string. This view then gets this.state, which is the layout's
        // current state and not the local declared state that shadows it.
        binding.stateSelector.getStateView(state)?.declaredState = ""
        stateView.state = this.state.getSerializedName()
    }

    private fun setImageDrawable(image: ImageView, drawable: Drawable?) {

        image.visibility = if (drawable != null) View.VISIBLE else View.GONE
        image.setImageDrawable(drawable)
    }

    private fun setTextContents(textView: CustomTypeFaceTextView, content: String?) {

        textView.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = content
    }

    private fun setupButton(button: Button, onClick: (() -> Unit)?, text: String? = null) {

        // The listener is always replaced, so an earlier callback never fires after a call with
        // null, and null also hides the button. The label changes only when text is given;
        // otherwise the previous label remains.
        button.setOnClickListener { onClick?.invoke() }
        button.visibility = if (onClick != null) View.VISIBLE else View.GONE

        if (text != null) button.text = text
    }

    private fun getDrawableSafe(@DrawableRes res: Int): Drawable? {

        // Ids of 0 or below return null without a resource lookup, and callers rely on that to
        // hide an icon.
        return if (res > 0) ContextCompat.getDrawable(context, res) else null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Applies the initial CONTENT state to the children added from XML. Since nothing has been
        // recorded yet, they keep their declared visibility, and StateView children are synced.
        updateViews()
    }
}
