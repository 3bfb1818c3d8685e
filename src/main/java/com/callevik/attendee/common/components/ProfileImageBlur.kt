/*
 * Provides a data-binding adapter that fills the view's image with the profile image, blurred, and
 * paints the view's background with a tinted top-to-bottom gradient. The tint comes from the
 * image's edge color, with a brand or neutral fallback when there is no image or no edge color.
 */
package com.callevik.attendee.common.components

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
import com.callevik.models.common.AbstractProfile
import com.callevik.shared.utilities.blurImage

class ProfileImageBlur @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: CommonProfileImageBlurBinding =
        CommonProfileImageBlurBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Data binding calls this when a layout sets both the profile and background attributes on
        // this view.
        @JvmStatic
        @BindingAdapter("profile", "background")
        fun setProfile(imageBlur: ProfileImageBlur, profile: AbstractProfile?, background: Int) {
            val imageView = imageBlur.binding.image
            // This clears any drawable left from an earlier profile, then loads this profile's
            // image blurred (without one, the flat background).
            imageView.setImageDrawable(null)
            imageView.blurImage(profile?.image, background, null)

            val primaryColor = ContextCompat.getColor(imageBlur.context, R.color.primary_brand)

            val image = profile?.image
            // No image gives the primary brand color, and an image without an edge color gives
            // ui_500. Otherwise the parsed edge color is used.
            val bgColor = when {
                image == null -> primaryColor
                image.edgeColor == null -> ContextCompat.getColor(imageBlur.context, R.color.ui_500)
                else -> image.parsedEdgeColor
            }

            // Alphas of 60, 50 and 5 out of 255 fade the tint from about 24% opacity at the top to
            // nearly clear at the bottom.
            imageBlur.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.setAlphaComponent(bgColor, 60),
                    ColorUtils.setAlphaComponent(bgColor, 50),
                    ColorUtils.setAlphaComponent(bgColor, 5)
                )
            )
        }
    }
}
