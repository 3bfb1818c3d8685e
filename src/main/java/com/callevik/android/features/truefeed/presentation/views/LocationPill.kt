/*
 * Renders a rounded, bordered card that shows one of three location states: a named place, no
 * place chosen, or online events. Padding, elevation, stroke and corner rounding are set once at
 * construction. Each state then picks the colours, icons and labels through render. Icons come
 * from getters that load and tint a fresh drawable on each access. render must be called to fill
 * the text and icons and to attach the click handler.
 */
package com.callevik.android.features.truefeed.presentation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.LocationPillBinding
import com.callevik.android.ui.utilities.fromDPToPixels
import com.callevik.components.kotlin.roundCorners
import com.google.android.material.card.MaterialCardView

/**
 * Both paddings are in dp and are converted to pixels per device in setPadding.
 */
private const val VERTICAL_PADDING: Float = 10f // 10dp

private const val HORIZONTAL_PADDING: Float = 16f // 16dp

private const val ELEVATION: Int = 1

private const val STROKE_WIDTH: Int = 1

/**
 * A material card view showing the selected location title, a title indicating no location was
 * chosen, or the online events option.
 */
class LocationPill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card.
     */
    private val binding = LocationPillBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setPadding()
        setElevation()
        setStroke()

        // round corners once the card view has been laid out
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            roundCorners(height.toFloat() / 2)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes the rounding run once, so later size
                    // changes keep the first radius.
                    view.removeOnLayoutChangeListener(this)
                    // Half the height gives fully round ends, for example a height of 40px gives a
                    // radius of 20px.
                    roundCorners(height.toFloat() / 2)
                }
            })
        }
    }

    private fun setPadding() {
        val horizontalPadding = fromDPToPixels(HORIZONTAL_PADDING, context)
        val verticalPadding = fromDPToPixels(VERTICAL_PADDING, context)
        setContentPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    private fun setElevation() {
        // Converts the 1dp elevation to pixels: at density 2.0 this is 2f.
        cardElevation = ELEVATION * context.resources.displayMetrics.density
    }

    private fun setStroke() {
        strokeColor = ContextCompat.getColor(context, R.color.ui_300)
        // Unlike the elevation, this value is not scaled by density.
        strokeWidth = STROKE_WIDTH
    }

    /**
     * Sets state of the location pill.
     */
    fun render(state: LocationPillState, onClickListener: () -> Unit) {
        // Each render call replaces the previous click listener.
        setOnClickListener { onClickListener.invoke() }
        when (state) {
            is LocationPillState.Location -> {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                // Hides the find label and clears its text; its colour is left as before because
                // no colour is passed.
                setFindTextView(false)
                setIcons(blueMapPinIcon, greyDownChevronIcon)
                setLocationTextView(R.color.control, state.title)
            }
            LocationPillState.None -> {
                // Only this state uses the brand background, so its text and icons are switched to
                // white to contrast with it.
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.primary_brand))
                setFindTextView(false)
                setIcons(whiteMapPinIcon, whiteDownChevronIcon)
                setLocationTextView(
                    colorId = R.color.white,
                    text = context.getString(R.string.no_location_selected_pill_title)
                )
            }
            LocationPillState.Online -> {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                // Only the online state shows the find label next to the location text.
                setFindTextView(
                    isVisible = true,
                    colorId = R.color.ui_700,
                    textId = R.string.find
                )
                setIcons(blueVideoChunkyIcon, greyDownChevronIcon)
                setLocationTextView(R.color.control, context.getString(R.string.online_events))
            }
        }
    }

    private fun setFindTextView(
        isVisible: Boolean,
        @ColorRes colorId: Int? = null,
        @StringRes textId: Int? = null
    ) {
        binding.findText.isVisible = isVisible
        // The text colour changes only when a colour is given, so a null keeps the last colour
        // set.
        colorId?.let {
            binding.findText.setTextColor(ContextCompat.getColor(context, colorId))
        }
        // A null textId sets the text to null, which clears a label left from an earlier online
        // render.
        binding.findText.text = textId?.let { context.getString(it) }
    }

    private fun setIcons(locationIcon: Drawable?, chevronIcon: Drawable?) {
        // If a getter returned null, the ImageView is cleared instead of keeping the old icon.
        binding.locationIcon.setImageDrawable(locationIcon)
        binding.chevronIcon.setImageDrawable(chevronIcon)
    }

    private fun setLocationTextView(@ColorRes colorId: Int, text: String) {
        binding.locationText.setTextColor(ContextCompat.getColor(context, colorId))
        binding.locationText.text = text
    }

    /**
     * Computed on every access, so each call loads and tints a new drawable; if getDrawable
     * returns null, the tint is skipped and null is returned.
     */
    private val whiteMapPinIcon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.ic_map_pin_fill_24dp)?.apply {
            setTint(ContextCompat.getColor(context, R.color.white))
        }

    private val blueMapPinIcon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.ic_map_pin_fill_24dp)?.apply {
            setTint(ContextCompat.getColor(context, R.color.control))
        }

    private val blueVideoChunkyIcon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.ic_video_chunky_24dp)?.apply {
            setTint(ContextCompat.getColor(context, R.color.control))
        }

    private val whiteDownChevronIcon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_chunky_24dp)?.apply {
            setTint(ContextCompat.getColor(context, R.color.white))
        }

    private val greyDownChevronIcon: Drawable?
        get() = ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_chunky_24dp)?.apply {
            setTint(ContextCompat.getColor(context, R.color.ui_700))
        }
}
