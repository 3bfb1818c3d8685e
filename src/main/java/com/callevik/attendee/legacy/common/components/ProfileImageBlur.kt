/*
 * Frame view that shows a profile's image blurred over a tinted gradient, set through data
 * binding. The static setProfile adapter, bound to the profile and background attributes, clears
 * and reloads the image, then chooses an edge color from the profile image and replaces the view's
 * background with a top-to-bottom gradient of that color that fades as it goes down.
 */
package com.callevik.attendee.legacy.common.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonProfileImageBlurBinding
import com.callevik.legacy.models.common.AbstractProfile
import com.callevik.shared.utilities.blurImage

class ProfileImageBlur @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding = CommonProfileImageBlurBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Data binding calls binding adapters as static methods, hence JvmStatic in the companion.
        @JvmStatic
        @BindingAdapter("profile", "background")
        fun setProfile(imageBlur: ProfileImageBlur, profile: AbstractProfile?, background: Int) {
            // Clears the previous image first, so a reused view never shows another profile's
            // image, then loads this profile's image blurred (without one, the flat background).
            imageBlur.binding.image.setImageDrawable(null)
            imageBlur.binding.image.blurImage(profile?.image, background, null)

            val grabColorFrom = profile?.image

            // No image gives primary_brand; an image whose edgeColor is null gives ui_500;
            // otherwise its parsedEdgeColor.
            val edgeColor = when {
                grabColorFrom == null -> ContextCompat.getColor(imageBlur.context, R.color.primary_brand)
                grabColorFrom.edgeColor == null -> ContextCompat.getColor(imageBlur.context, R.color.ui_500)
                else -> grabColorFrom.parsedEdgeColor
            }

            // setAlphaComponent keeps the RGB and sets alpha out of 255, so the gradient runs from
            // about 24% opacity (60) through 50 down to about 2% (5).
            val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                            ColorUtils.setAlphaComponent(edgeColor, 60),
                            ColorUtils.setAlphaComponent(edgeColor, 50),
                            ColorUtils.setAlphaComponent(edgeColor, 5)
                    )
            )

            // A new drawable on each call, replacing any earlier background.
            imageBlur.background = gradient
        }
    }
}
