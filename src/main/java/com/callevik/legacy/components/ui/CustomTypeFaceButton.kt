package com.callevik.legacy.components.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.callevik.legacy.components.utilities.DebouncedClickListener

/**
 * This is the class to be used anywhere to get buttons
 * that will react only to one click at the time
 * the listener will be wrapped into a DebouncedClickListener.
 */
class CustomTypeFaceButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatButton(context, attrs, defStyle) {

    /**
     * A listener that is already debounced is not wrapped a second time, and null clears the
     * listener without wrapping.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        when (l) {
            null -> super.setOnClickListener(null)
            is DebouncedClickListener -> super.setOnClickListener(l)
            else -> super.setOnClickListener(DebouncedClickListener(l))
        }
    }
}
