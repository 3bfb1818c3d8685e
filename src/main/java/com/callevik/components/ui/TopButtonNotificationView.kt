/*
 * Turns its XML attributes into a styled notification bar with a label, an action button and an
 * optional separator, all inflated into this layout. The constructor inflates the binding first,
 * then the init block reads the attributes once and applies them. An attribute that reads as 0 or
 * empty leaves the layout's own default in place. After construction, text and buttonText read and
 * write the bound views directly. Button taps go to whatever onClick holds at the time of the tap.
 */
package com.callevik.components.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.callevik.common.utilities.trimNotNul
import com.callevik.components.R
import com.callevik.components.databinding.CommonTopButtonNotificationBinding

/**
 * A notification bar that appears at the top of the view and includes a button.
 */
class TopButtonNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AnimatedFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the binding already exists when the
     * attributes are applied there; attachToRoot true adds the layout as this view's child.
     */
    val binding = CommonTopButtonNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String
        get() = binding.text.text.trimNotNul()
        set(value) = binding.text.setText(value)

    var buttonText: String
        get() = binding.button.text.trimNotNul()
        set(value) = binding.button.setText(value)

    /**
     * This is read on every tap rather than captured once, so it can be set or replaced after
     * construction; while it is null, taps do nothing.
     */
    var onClick: (() -> Unit)? = null

    init {
        binding.button.setOnClickListener {
            onClick?.invoke()
        }
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TopButtonNotificationView)

        // When the attribute is absent, the background falls back to the ui_200 color resource.
        val background =
            attrArray.getColor(
                R.styleable.TopButtonNotificationView_android_background,
                ContextCompat.getColor(context, R.color.ui_200)
            )
        // A value of 0 marks the color as not set, so an explicit fully transparent color
        // (0x00000000) in XML is ignored as well.
        val textColor =
            attrArray.getColor(
                R.styleable.TopButtonNotificationView_android_textColor,
                0
            )
        val text = attrArray.getString(R.styleable.TopButtonNotificationView_android_text)
        val buttonColor = attrArray.getColor(R.styleable.TopButtonNotificationView_buttonColor, 0)
        val buttonText = attrArray.getString(R.styleable.TopButtonNotificationView_buttonText)
        val buttonTextSize = attrArray.getDimensionPixelSize(R.styleable.TopButtonNotificationView_buttonTextSize, 0)

        // The separator shows unless the attribute is explicitly false.
        val showSeparator =
            attrArray.getBoolean(
                R.styleable.TopButtonNotificationView_showSeparator,
                true
            )
        // Every attribute is read before this point, because the array must not be used after it
        // is recycled.
        attrArray.recycle()

        binding.linearLayout.setBackgroundColor(background)

        if (textColor != 0) {
            binding.text.setTextColor(textColor)
        }
        if (!text.isNullOrEmpty()) {
            binding.text.text = text
        }
        if (!buttonText.isNullOrEmpty()) {
            binding.button.text = buttonText
        }
        if (buttonColor != 0) {
            binding.button.setTextColor(buttonColor)
        }
        if (buttonTextSize > 0) {
            // getDimensionPixelSize has already converted the value to pixels, so the px unit
            // stops it from being scaled again; for example, 14sp at scale 2 arrives as 28 and is
            // applied as 28px.
            binding.button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize.toFloat())
        }
        binding.separator.visibility = if (showSeparator) View.VISIBLE else View.GONE
    }
}
