/*
 * Shows an event's blurred image behind a toolbar and picks black or white for the title,
 * navigation icon and menu icons, depending on whether the image is light. A data-binding adapter
 * feeds the event in. The chosen color is kept in titleColor so showTitle and tintMenu can reapply
 * it later.
 */
package com.callevik.attendee.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventToolbarBinding
import com.callevik.common.utilities.ResUtils
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.blurImage

class EventToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Lets layouts bind an event attribute, which is routed through the setter below.
         */
        @BindingAdapter("event")
        @JvmStatic
        fun setEvent(me: EventToolbar, event: DestinationEvent?) {
            me.event = event
        }
    }

    /**
     * Stays 0, which is fully transparent, until an event is set.
     */
    var titleColor: Int = 0

    val binding = EventToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    var event: DestinationEvent?
        get() = binding.event
        set(value) {
            binding.event = value
            value?.image?.let {
                binding.toolbarImage.blurImage(
                    value.image,
                    ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
                    null
                )
            }
            // A null event or image counts as dark and gives a white tint.
            val tint = if (value?.image?.isLight == true) Color.BLACK else Color.WHITE
            titleColor = tint
            // mutate() keeps the tint from changing other users of the same drawable.
            val drawable = toolbar.navigationIcon?.mutate()
            drawable?.setTint(tint)
            toolbar.navigationIcon = drawable
            toolbar.setTitleTextColor(tint)
            // Only items already in the menu are tinted; call tintMenu again after inflating a new
            // menu.
            tintMenu()
        }

    val toolbar: Toolbar
        get() = binding.toolbar

    init {
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarWrapper) { view, insets ->
            val actionBarHeight = ResUtils.getDimension(view.context, R.attr.actionBarSize)
            val topInset = insets.systemWindowInsetTop
            view.apply {
                // Grows the wrapper by the status bar inset so the toolbar sits below it.
                // Reassigning layoutParams triggers a new layout, and the insets are returned
                // unconsumed.
                layoutParams.height = actionBarHeight + topInset
                layoutParams = layoutParams
            }
            insets
        }
    }

    fun showTitle(show: Boolean) {
        // Clearing the alpha channel makes the title invisible
        toolbar.setTitleTextColor(
            if (show) {
                titleColor
            } else {
                // For example, 0xFF000000 becomes 0x00000000.
                titleColor and 0xFFFFFF
            }
        )
    }

    fun tintMenu() {
        toolbar.menu.setMenuIconOpacity(context, titleColor)
    }
}
