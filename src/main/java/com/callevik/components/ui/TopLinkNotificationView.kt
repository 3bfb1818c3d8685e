/*
 * Builds a tappable notification bar with two text lines and an icon, and routes a tap anywhere on
 * it to the onClick callback. The init block reads background, text, text appearance, icon and
 * color from XML, applying the appearance before the color so that an explicit color wins. The
 * text and text2 setters also hide their view when the value is null or empty, so an unused line
 * takes no space. The public setters change the icon and the text color after construction.
 * setVisibility forwards only real changes to AnimatedFrameLayout.
 */
package com.callevik.components.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.callevik.common.utilities.trimNotNul
import com.callevik.components.R
import com.callevik.components.databinding.CommonTopLinkNotificationBinding

/**
 * A notification bar that appears at the top of the view and includes a link that the user can tap on.
 */
class TopLinkNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AnimatedFrameLayout(context, attrs, defStyleAttr) {
    val binding = CommonTopLinkNotificationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigning null or an empty string also sets the view to GONE; a non-empty value makes it
     * VISIBLE again.
     */
    var text: String?
        get() = binding.text.text.trimNotNul()
        set(value) {
            binding.text.text = value
            binding.text.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    var text2: String?
        get() = binding.text2.text.trimNotNul()
        set(value) {
            binding.text2.text = value
            binding.text2.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var onClick: (() -> Unit)? = null

    init {
        // The listener is on the root, not on the icon alone, so a tap anywhere on the bar
        // triggers onClick.
        binding.root.setOnClickListener {
            onClick?.invoke()
        }

        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TopLinkNotificationView)
        val background =
            attrArray.getColor(R.styleable.TopLinkNotificationView_android_background, ContextCompat.getColor(context, R.color.ui_200))
        val textColor =
            attrArray.getColor(R.styleable.TopLinkNotificationView_android_textColor, 0)
        val text =
            attrArray.getString(R.styleable.TopLinkNotificationView_android_text)
        val textStyle = attrArray.getResourceId(R.styleable.TopLinkNotificationView_textAppearance, 0)
        val source = attrArray.getResourceId(R.styleable.TopLinkNotificationView_android_src, 0)
        attrArray.recycle()

        binding.linearLayout.setBackgroundColor(background)

        // This writes the view directly instead of going through the text setter, so the line's
        // visibility is left as the layout defines it.
        if (!text.isNullOrEmpty()) {
            binding.text.text = text
        }

        if (source != 0) {
            binding.button.setImageResource(source)
        }

        // The appearance is applied to both lines first, so a textColor attribute handled below
        // replaces the appearance's color.
        if (textStyle != 0) {
            TextViewCompat.setTextAppearance(binding.text, textStyle)
            TextViewCompat.setTextAppearance(binding.text2, textStyle)
        }

        if (textColor != 0) {
            binding.text.setTextColor(textColor)
            binding.text2.setTextColor(textColor)
            // The icon is tinted with the same color, keeping it matched to the text.
            ImageViewCompat.setImageTintList(binding.button, ColorStateList.valueOf(textColor))
        }
    }

    override fun setVisibility(visibility: Int) {
        // When the requested value equals the current one, the call never reaches the superclass.
        if (this.visibility != visibility) {
            super.setVisibility(visibility)
        }
    }

    /**
     * Sets the image to display on the top notification bar.
     * @param resId - The id of the resource of the image to display
     */
    fun setImageResource(@DrawableRes resId: Int) {
        binding.button.setImageResource(resId)
    }

    /**
     * Sets the color of the text displayed on the top notification bar.
     * @param textColor - The id of the color to use for the text.
     */
    fun setTextColor(@ColorRes textColor: Int) {
        // Resource id 0 is treated as no color, which leaves the current colors unchanged.
        if (textColor != 0) {
            // The resource id is resolved to a color value with a null theme before it is applied.
            binding.text.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
            binding.text2.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
        }
    }
}
