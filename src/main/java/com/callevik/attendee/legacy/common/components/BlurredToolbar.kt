/*
 * A FrameLayout that inflates the event toolbar layout and recolours it from the light or dark
 * flag of an event's or a collection's image. Setting `event` picks solid backgrounds for the
 * wrapper and toolbar, then blurs the image behind the toolbar and tints the navigation icon,
 * title and menu. Setting `collection` only blurs and tints. The tint is black on a light image
 * and white otherwise, and it is kept in titleColor so tintMenu can apply it again later. An
 * insets listener grows the wrapper by the status bar's height.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ComponentEventToolbarBinding
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.blurImage

class BlurredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only ever assigned a non-null value through the collection setter.
     */
    private lateinit var destinationCollection: Collection
    private lateinit var destinationEvent: DestinationEvent
    val binding: ComponentEventToolbarBinding = ComponentEventToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the last tint chosen by blurToolbarBackground, and stays 0 until an event or
     * collection has been set.
     */
    var titleColor = 0

    var event: DestinationEvent?
        get() = if (::destinationEvent.isInitialized) destinationEvent else null
        set(value) {
            // A null value is ignored and the previous event is kept. The getter returns null
            // until a non-null event has been assigned.
            value ?: return
            destinationEvent = value
            setBackground(value.image)
            // destinationEvent was just set to value, so this is the same image passed to
            // setBackground.
            blurToolbarBackground(destinationEvent.image)
        }

    var collection: Collection?
        get() = destinationCollection
        set(value) {
            // As with event, a null value is ignored and the previous collection is kept.
            value ?: return
            destinationCollection = value
            blurToolbarBackground(value.image)
        }

    val toolbar: Toolbar
        get() = binding.toolbar

    init {
        // Extend the wrapper below the status bar by adding the top inset to the action bar height
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarWrapper) { view, insets ->
            val actionBarHeight = ResUtils.getDimension(view.context, R.attr.actionBarSize)
            view.layoutParams.height = insets.systemWindowInsetTop + actionBarHeight
            // Assigning layoutParams back to the view makes it lay out again with the new height.
            view.layoutParams = view.layoutParams
            return@setOnApplyWindowInsetsListener insets
        }
    }

    private fun setBackground(image: ImageResource?) {
        // A null image, or one whose isLight is false, takes the dark branch.
        val backgroundColor = if (image?.isLight == true) context.getDrawable(R.color.white) else context.getDrawable(R.color.grey_900)
        binding.toolbarWrapper.background = backgroundColor
        binding.toolbar.background = if (image?.isLight == true) context.getDrawable(R.drawable.event_detail_toolbar_light) else context.getDrawable(R.drawable.event_detail_toolbar_dark)
    }

    private fun blurToolbarBackground(image: ImageResource?) {
        // A null image counts as dark, so the tint is white and no blur is drawn.
        val isImageLight = image?.isLight ?: false
        image?.let { binding.toolbarImage.blurImage(it, ContextCompat.getColor(context, R.color.default_extracted_organizer_color), null) }

        var color = if (isImageLight) Color.BLACK else Color.WHITE
        titleColor = color
        // The icon is mutated before tinting so the tint is not shared with other drawables loaded
        // from the same resource.
        binding.toolbar.navigationIcon = binding.toolbar.navigationIcon?.mutate()?.apply { setTint(color) }
        binding.toolbar.setTitleTextColor(color)

        tintMenu()
    }

    /**
     * Re-applies titleColor to the current menu items, so it can be called again after the menu's
     * items change.
     */
    fun tintMenu() {
        toolbar.menu.setMenuIconOpacity(context, titleColor)
    }
}
