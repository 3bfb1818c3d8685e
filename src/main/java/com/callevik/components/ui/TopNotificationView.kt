/*
 * Shows a plain notification bar with one text line. The init block applies the XML background
 * (defaulting to ui_200), the text color and the text, skipping any value read as 0 or empty.
 * After that, text reads and writes the bound view.
 */
package com.callevik.components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.callevik.common.utilities.trimNotNul
import com.callevik.components.R
import com.callevik.components.databinding.CommonTopNotificationBinding

/**
 * A notification bar that appears at the top of the view.
 */
open class TopNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AnimatedFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Unlike the sibling bars, this is a var; the text property reads whichever binding it
     * currently holds.
     */
    var binding = CommonTopNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String
        get() = binding.text.text.trimNotNul()
        set(value) = binding.text.setText(value)

    init {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TopNotificationView)
        val background =
            attrArray.getColor(R.styleable.TopNotificationView_android_background, ContextCompat.getColor(context, R.color.ui_200))
        val textColor =
            attrArray.getColor(R.styleable.TopNotificationView_android_textColor, 0)
        val text = attrArray.getString(R.styleable.TopNotificationView_android_text)
        attrArray.recycle()

        binding.linearLayout.setBackgroundColor(background)

        if (textColor != 0) {
            binding.text.setTextColor(textColor)
        }

        // A missing or empty attribute keeps the layout's own text.
        if (!text.isNullOrEmpty()) {
            binding.text.text = text
        }
    }
}
