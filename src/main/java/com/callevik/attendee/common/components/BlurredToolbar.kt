/*
 * Shows a toolbar whose background is a blurred copy of an event's or collection's image, with the
 * title, navigation icon and menu tinted to contrast with it. Setting event or collection drives
 * the work. blurToolbarBackground blurs the image into toolbarImage and stores the chosen text
 * color in titleColor, which showTitle and tintMenu reuse later. An event also switches the
 * wrapper and toolbar backgrounds between light and dark variants; a collection does not. The init
 * block sizes the wrapper from the window insets.
 */
package com.callevik.attendee.common.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentEventToolbarBinding
import com.callevik.common.utilities.ResUtils
import com.callevik.models.common.ImageResource
import com.callevik.models.destination.Collection
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.blurImage

class BlurredToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ComponentEventToolbarBinding =
        ComponentEventToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    val toolbar: Toolbar
        get() = binding.toolbar

    /**
     * This is lateinit, so it stays unset until the first non-null event arrives.
     */
    private lateinit var destinationEvent: DestinationEvent

    /**
     * Reading before any non-null assignment returns null.
     */
    var event : DestinationEvent?
        get() = if (::destinationEvent.isInitialized) destinationEvent else null
        set(value) {
            // A null event is ignored, so any earlier event and its styling stay in place.
            if (value == null) return
            this.destinationEvent = value
            // Both steps decide light versus dark from image.isLight(), and a null image counts as
            // dark.
            setBackground(destinationEvent.image)
            blurToolbarBackground(destinationEvent.image)
        }

    private lateinit var destinationCollection: Collection

    /**
     * Read only after a non-null collection was set, since the backing field is lateinit.
     */
    var collection: Collection?
        get() = destinationCollection
        set(value) {
            // A null collection is ignored. Unlike event, a collection leaves the wrapper and
            // toolbar backgrounds unchanged.
            if (value == null) return
            this.destinationCollection = value
            blurToolbarBackground(value.image)
        }

    private fun setBackground(image: ImageResource?) {
        val isLightImage = image != null && image.isLight()
        // A light image gets the white wrapper and the light toolbar drawable; otherwise the
        // wrapper is grey_900 with the dark drawable.
        binding.toolbarWrapper.background = if (isLightImage) context.getDrawable(R.color.white) else context.getDrawable(R.color.grey_900)
        binding.toolbar.background = if (isLightImage) context.getDrawable(R.drawable.event_details_toolbar_light) else context.getDrawable(R.drawable.event_details_toolbar_dark)
    }

    private fun blurToolbarBackground(image: ImageResource?) {
        val showDarkText = image != null && image.isLight()
        // With no image nothing is blurred, but the tinting below still runs and falls back to
        // white text.
        if (image != null) {
            blurImage(
                    binding.toolbarImage,
                    image, ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
                    null
            )
        }
        val titleColor = if (showDarkText) Color.BLACK else Color.WHITE
        var navigationIconDrawable = binding.toolbar.navigationIcon
        // mutate() keeps the tint on this icon instead of on drawable state shared with other
        // users of the same resource.
        navigationIconDrawable = navigationIconDrawable?.mutate()
        navigationIconDrawable?.setTint(titleColor)
        binding.toolbar.navigationIcon = navigationIconDrawable
        binding.toolbar.setTitleTextColor(titleColor)
        // The color is saved so showTitle and tintMenu can reuse it after the image is applied.
        this.titleColor = titleColor
        tintMenu()
    }

    /**
     * This stays 0, which is fully transparent, until an event or collection has been set.
     */
    var titleColor: Int = 0

    fun showTitle(show: Boolean) {
        // Dropping the alpha byte hides the title while keeping its color
        val color = if (show) {
            titleColor
        } else {
            // For example, Color.WHITE 0xFFFFFFFF becomes 0x00FFFFFF, which is white with zero
            // alpha.
            titleColor and 0x00FFFFFF
        }
        binding.toolbar.setTitleTextColor(color)
    }

    init {
        // Grow the toolbar wrapper by the status bar inset
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarWrapper) { v: View, insets: WindowInsetsCompat ->
            val params = v.layoutParams
            // The height is the theme's actionBarSize plus the top system inset. For example, 168
            // px plus a 72 px inset gives 240 px.
            params.height = ResUtils.getDimension(v.context, R.attr.actionBarSize) +
                    insets.systemWindowInsetTop
            v.layoutParams = params
            // The insets are returned unconsumed, so they still reach other handlers.
            insets
        }
    }

    /**
     * It can be called again after the menu's items change, and it reuses the last titleColor.
     */
    fun tintMenu() {
        val menu = toolbar.menu
        menu.setMenuIconOpacity(context, titleColor)
    }
}
