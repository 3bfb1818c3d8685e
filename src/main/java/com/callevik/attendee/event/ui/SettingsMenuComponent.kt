/*
 * Builds a settings menu row with a title, a subtitle value and an icon, configured from the
 * SettingsMenuComponent XML attributes during init. A non-clickable row greys its value text and
 * hides the icon view.
 */
package com.callevik.attendee.event.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserMenuProfileHolderBinding

class SettingsMenuComponent(context: Context, attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet) {

    /**
     * Must stay declared above init. init calls setters that use binding, and properties
     * initialize in declaration order, so moving it below would leave it null there.
     */
    private val binding = UserMenuProfileHolderBinding.inflate(LayoutInflater.from(context), this, true)

    var linksClickableMenu: Boolean? = false
        set(value) {
            // Only false changes the views: it greys the value and makes the icon view INVISIBLE,
            // so the view keeps its space. True or null just stores the value.
            if (value == false) {
                binding.userMenuProfileValue.setTextColor(ContextCompat.getColor(context, R.color.grey_900))
                binding.userMenuProfileChevron.visibility = View.INVISIBLE
            }
            field = value
        }

    init {
        // Indices: icon 0, linksClickableMenu 1 (default true), subtitle 2, title 3.
        context.obtainStyledAttributes(attributeSet, R.styleable.SettingsMenuComponent).apply {

            title = getString(3)
            subtitle = getString(2)
            linksClickableMenu = getBoolean(1, true)
            icon = getDrawable(0)
            recycle()
        }
    }

    var title: String?
        get() = binding.userMenuProfileText.text.toString()
        set(value) {
            binding.userMenuProfileText.text = value
            binding.userMenuProfileText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var subtitle: CharSequence?
        get() = binding.userMenuProfileValue.text
        set(value) {
            binding.userMenuProfileValue.text = value
            binding.userMenuProfileValue.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * This is the same view that a false linksClickableMenu hides.
     */
    var icon: Drawable?
        get() = binding.userMenuProfileChevron.drawable
        set(value) {
            binding.userMenuProfileChevron.setImageDrawable(value)
        }
}
