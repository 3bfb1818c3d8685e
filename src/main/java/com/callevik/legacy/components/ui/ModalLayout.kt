/*
 * Wraps its XML children in a card taken from one of several inflated layouts, surrounded by a
 * background that dismisses the modal when clicked. The constructor inflates the chosen layout
 * into this view, finds the background and content containers, and moves this view's own padding
 * onto the background. Once content is set, addView sends every later child into it, so children
 * declared in XML end up inside the card. Background clicks go to backgroundClickListener when it
 * is set, otherwise to the hosting activity's back handling if cancelable.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.callevik.legacy.components.R

class ModalLayout : FrameLayout {
    private lateinit var background: ViewGroup
    private lateinit var content: ViewGroup
    var cancelable = true
    var backgroundClickListener: ((ModalLayout) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        var layout = R.layout.modal_layout

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ModalLayout)

        // Attribute values 1 to 4 pick a variant; 0, a missing attribute or any other value keeps
        // the default modal_layout.
        when(typedArray.getInt(R.styleable.ModalLayout_cardLayout, 0)) {
            1 -> layout = R.layout.modal_layout_tall
            2 -> layout = R.layout.modal_layout_full_screen
            3 -> layout = R.layout.modal_layout_full_screen_medium
            4 -> layout = R.layout.modal_layout_full_wrap
        }

        cancelable = typedArray.getBoolean(R.styleable.ModalLayout_cancelable, true)

        typedArray.recycle()

        inflater.inflate(layout, this, true)
        background = findViewById(R.id.modal_background)
        content = findViewById(R.id.modal_content)

        // Padding set on this view is added to the background's padding and then cleared, so it
        // applies inside the full-size background instead of around it.
        background.setPadding(
                background.paddingLeft + paddingLeft,
                background.paddingTop + paddingTop,
                background.paddingRight + paddingRight,
                background.paddingBottom + paddingBottom
        )
        setPadding(0, 0, 0, 0)

        background.setOnClickListener {
            if (backgroundClickListener != null)
                backgroundClickListener?.invoke(this)
            else if (context is FragmentActivity && cancelable) {
                (context as FragmentActivity).onBackPressed()
            }
        }
    }

    /**
     * While content is still uninitialised, including during the inflate call in the constructor,
     * children attach directly to this view.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (::content.isInitialized) {
            content.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }
}
