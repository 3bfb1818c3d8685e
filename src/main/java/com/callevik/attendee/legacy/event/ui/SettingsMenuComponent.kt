/*
 * Settings menu row view built from XML attributes: a title, a subtitle, a chevron icon and a flag
 * for whether links look clickable. The init block reads the attributes and routes each through
 * its property setter, so the visibility and color rules apply from the start.
 */
package com.callevik.attendee.legacy.event.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserMenuProfileHolderBinding

class SettingsMenuComponent(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private val binding = UserMenuProfileHolderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter returns an empty string rather than null once cleared, since a TextView's text is
     * never null.
     */
    var title: String?
        get() = binding.userMenuProfileText.text.toString()
        set(title) {
            binding.userMenuProfileText.text = title
            // Hidden when null or empty so no blank line takes up space.
            binding.userMenuProfileText.isVisible = !title.isNullOrEmpty()
        }

    var subtitle: CharSequence?
        get() = binding.userMenuProfileValue.text
        set(subtitle) {
            binding.userMenuProfileValue.text = subtitle
            binding.userMenuProfileValue.isVisible = !subtitle.isNullOrEmpty()
        }

    /**
     * Only false changes the look: the subtitle turns grey_900 and the chevron becomes INVISIBLE,
     * keeping its space. Setting true or null later does not restore them.
     */
    var linksClickableMenu: Boolean? = false
        set(linksClickable) {
            if (linksClickable == false) {
                val blackColor = ContextCompat.getColor(context, R.color.grey_900)
                binding.userMenuProfileValue.setTextColor(blackColor)
                binding.userMenuProfileChevron.visibility = View.INVISIBLE
            }
            field = linksClickable
        }

    var icon: Drawable?
        get() = binding.userMenuProfileChevron.drawable
        set(drawable) {
            binding.userMenuProfileChevron.setImageDrawable(drawable)
        }

    init {
        // Indices into R.styleable.SettingsMenuComponent
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsMenuComponent)
        title = attributes.getString(3)
        subtitle = attributes.getString(2)
        // Defaults to true when the attribute is absent, so the clickable look is kept unless
        // turned off.
        linksClickableMenu = attributes.getBoolean(1, true)
        val drawable = attributes.getDrawable(0)
        icon = drawable
        icon = drawable
        // Recycled last, after every attribute has been read.
        attributes.recycle()
    }
}
