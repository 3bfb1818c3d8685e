/*
 * Draws a rounded, card-based pill that shows the current location choice. The constructor sets
 * fixed padding, elevation and stroke, then rounds the corners using half the height once a layout
 * pass has measured it. Each render call takes a LocationPillState and rewrites the background,
 * the optional find label, both icons and the main text together, so switching states leaves
 * nothing over from the previous one. Each render call also replaces the click handler.
 */
package com.callevik.android.features.truefeed.presentation.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.LocationPillBinding
import com.callevik.android.ui.utilities.fromDPToPixels
import com.callevik.legacy.components.kotlin.roundCorners
import com.google.android.material.card.MaterialCardView

/**
 * Takes attrs with no default value, so a caller must pass an AttributeSet or null; there is no
 * single-argument constructor.
 */
internal class LocationPill(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * Inflates with attachToParent set to true, so the layout's views become direct children of
     * this card.
     */
    private val binding = LocationPillBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setPadding()
        setElevation()
        setStroke()
        // The corner radius depends on the measured height, so wait for a layout pass if there was none yet
        if (!isLaidOut || isLayoutRequested) {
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
                    oldBottom: Int
                ) {
                    // Removes itself first, so the radius is set only after the first layout and
                    // not again on later size changes.
                    view.removeOnLayoutChangeListener(this)
                    // The radius is half the measured height; for example, a 96px tall pill gets
                    // 48f.
                    view.roundCorners(height / 2f)
                }
            })
        } else {
            // The view is already measured and has no layout pending, so the current height can be
            // used right away.
            roundCorners(height / 2f)
        }
    }

    private fun setPadding() {
        // Both values are converted from dp, then passed as left and right padding of 16dp and top
        // and bottom padding of 10dp.
        val middleSpace = 16f.fromDPToPixels(context)
        val smallSpace = 10f.fromDPToPixels(context)
        setContentPadding(middleSpace, smallSpace, middleSpace, smallSpace)
    }

    private fun setElevation() {
        // Converts 1dp to pixels by the display density; for example, 1 * 2.75 gives 2.75px on
        // such a screen.
        cardElevation = 1 * context.resources.displayMetrics.density
    }

    private fun setStroke() {
        strokeColor = ContextCompat.getColor(context, R.color.ui_300)
        // Unlike the elevation, this width is in raw pixels and is not scaled by density.
        strokeWidth = 1
    }

    fun render(state: LocationPillState, onClickListener: () -> Unit) {
        // Each call replaces the previous click listener, so only the callback from the latest
        // render fires.
        setOnClickListener { onClickListener() }
        when (state) {
            is LocationPillState.Location -> {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                setFindTextView(false)
                setIcons(getBlueMapPinIcon(), getGreyDownChevronIcon())
                setLocationTextView(R.color.control, state.title)
            }
            LocationPillState.None -> {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.primary_brand))
                setFindTextView(false)
                setIcons(getWhiteMapPinIcon(), getWhiteDownChevronIcon())
                setLocationTextView(R.color.white, context.getString(R.string.no_location_selected_pill_title))
            }
            LocationPillState.Online -> {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                setFindTextView(true, R.color.ui_700, R.string.find)
                setIcons(getBlueVideoChunkyIcon(), getGreyDownChevronIcon())
                setLocationTextView(R.color.control, context.getString(R.string.online_events))
            }
        }
    }

    /**
     * Calling with only false hides the label and clears its text to null, but leaves its last
     * text colour unchanged because a null colour is skipped.
     */
    private fun setFindTextView(isVisible: Boolean, @ColorRes textColor: Int? = null, @StringRes text: Int? = null) {
        binding.findText.visibility = if (isVisible) View.VISIBLE else View.GONE
        textColor?.let { binding.findText.setTextColor(ContextCompat.getColor(context, it)) }
        binding.findText.text = text?.let { context.getString(text) }
    }

    private fun setIcons(locationIcon: Drawable?, chevronIcon: Drawable?) {
        // A null drawable, which getDrawable's nullable result allows, clears the image.
        binding.locationIcon.setImageDrawable(locationIcon)
        binding.chevronIcon.setImageDrawable(chevronIcon)
    }

    private fun setLocationTextView(@ColorRes textColor: Int, text: String) {
        binding.locationText.setTextColor(ContextCompat.getColor(context, textColor))
        binding.locationText.text = text
    }

    /**
     * Each icon helper loads the drawable and tints it. The helpers differ only in icon resource
     * and tint: white for use on the brand background, and control or ui_700 for use on white.
     */
    private fun getWhiteMapPinIcon(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_map_pin_fill_24dp)?.also {
            it.setTint(ContextCompat.getColor(context, R.color.white))
        }

    private fun getBlueMapPinIcon(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_map_pin_fill_24dp)?.also {
            it.setTint(ContextCompat.getColor(context, R.color.control))
        }

    private fun getBlueVideoChunkyIcon(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_video_chunky_24dp)?.also {
            it.setTint(ContextCompat.getColor(context, R.color.control))
        }

    private fun getWhiteDownChevronIcon(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_chunky_24dp)?.also {
            it.setTint(ContextCompat.getColor(context, R.color.white))
        }

    private fun getGreyDownChevronIcon(): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_chunky_24dp)?.also {
            it.setTint(ContextCompat.getColor(context, R.color.ui_700))
        }
}
