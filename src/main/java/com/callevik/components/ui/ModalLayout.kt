/*
 * Inflates one of several modal templates into itself, chosen by the cardLayout attribute, and
 * moves children declared on it into the template's content view. Padding set on this view is
 * moved onto the template's background view. Clicks on that background go to
 * backgroundClickListener when one is set. Otherwise, if cancelable is true and the context is a
 * FragmentActivity, the click triggers the activity's back press.
 */
package com.callevik.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.callevik.components.R

/**
 * A layout that puts children that appear to float in the middle of the screen. The background surrounding
 * the children can be clicked to dismiss the view.
 */
class ModalLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundView: ViewGroup
    /**
     * Null while the template is being inflated, so the template's own views go to this
     * FrameLayout itself through addView. Once it is found, later children go into it.
     */
    private var content: ViewGroup? = null
    var cancelable: Boolean = false
    var backgroundClickListener: ((modal: ModalLayout) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)

        @LayoutRes var layoutId: Int = R.layout.modal_layout
        context.obtainStyledAttributes(attrs, R.styleable.ModalLayout).apply {
            // Values 1 to 4 pick the tall, full-screen, full-screen-medium and full-wrap
            // templates; 0 or any other value gives the default template.
            val cardLayoutId = getInt(R.styleable.ModalLayout_cardLayout, 0)
            // Defaults to true when the attribute is absent, even though the field itself starts
            // as false.
            this@ModalLayout.cancelable = getBoolean(R.styleable.ModalLayout_cancelable, true)
            layoutId = when (cardLayoutId) {
                1 -> R.layout.modal_layout_tall
                2 -> R.layout.modal_layout_full_screen
                3 -> R.layout.modal_layout_full_screen_medium
                4 -> R.layout.modal_layout_full_wrap
                else -> R.layout.modal_layout
            }
            recycle()
        }

        inflater.inflate(layoutId, this, true)

        backgroundView = findViewById(R.id.modal_background)
        content = findViewById(R.id.modal_content)

        // Don't override padding; include it in the background and clear from this view.
        backgroundView.setPadding(
                backgroundView.paddingLeft + paddingLeft,
                backgroundView.paddingTop + paddingTop,
                backgroundView.paddingRight + paddingRight,
                backgroundView.paddingBottom + paddingBottom
        )
        setPadding(0, 0, 0, 0)

        // A set listener handles the click alone: invoke returns Unit, which is not null, so the
        // back-press fallback runs only when no listener is set.
        backgroundView.setOnClickListener {
            backgroundClickListener?.invoke(this)
                    ?: (this.context as? FragmentActivity)?.takeIf { cancelable }?.onBackPressed()
        }
    }

    /**
     * Children added after init, including those declared inside this view in XML, go into the
     * content view with their index and params.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        content?.addView(child, index, params)
                ?: super.addView(child, index, params)
    }
}
