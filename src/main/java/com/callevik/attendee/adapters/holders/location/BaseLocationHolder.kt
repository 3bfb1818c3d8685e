/*
 * Shared behaviour for the location list holders: showing whether a city is selected, and
 * scrolling the list to a tapped item. setSelected scales the city image and fades its title with
 * view property animations. It then tints the image from its current colour to the target colour
 * with a ValueAnimator, which it keeps in the image's tag so a later call can cancel it. focusCity
 * measures the holder's left edge and smooth-scrolls the RecyclerView so that the item lands near
 * the start edge.
 */
package com.callevik.attendee.adapters.holders.location

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.databinding.LocationPopularCityBinding
import com.callevik.common.utilities.TestUtils

abstract class BaseLocationHolder(view: View) : BaseHolder(view) {
    /**
     * Left inset in pixels that focusCity subtracts from the item's left edge; it stays 0 until it
     * is set.
     */
    var startPadding = 0

    internal fun setSelected(binding: LocationPopularCityBinding, selected: Boolean, animate: Boolean) {
        // While tests run the duration is zero, so the property animations jump straight to their
        // end values.
        val duration = if (animate && !TestUtils.isRunningTests) 160 else 0
        val interpolator = DecelerateInterpolator()
        val image = binding.image
        val title = binding.title
        val metrics = image.resources.displayMetrics
        // The scaling pivot sits 50dp across and 100dp down, converted to pixels by the screen
        // density.
        image.pivotX = metrics.density * 50
        image.pivotY = metrics.density * 100
        if (selected) {
            image.animate().scaleX(1f).setDuration(duration.toLong()).setInterpolator(interpolator).start()
            image.animate().scaleY(1f).setDuration(duration.toLong()).setInterpolator(interpolator).start()
            title.animate().alpha(1f).setDuration(duration.toLong()).setInterpolator(interpolator).start()
        } else {
            image.animate().scaleX(.7f).setDuration(duration.toLong()).setInterpolator(interpolator).start()
            image.animate().scaleY(.7f).setDuration(duration.toLong()).setInterpolator(interpolator).start()
            title.animate().alpha(.6f).setDuration(duration.toLong()).setInterpolator(interpolator).start()
        }

        val tag = image.tag
        if (tag is ValueAnimator) {
            // Cancel the previous one
            tag.cancel()
        }
        // Starting from the current tint lets an interrupted colour change continue from wherever
        // its colour stopped.
        val startColor = ImageViewCompat.getImageTintList(image)?.defaultColor ?: ContextCompat.getColor(context, R.color.ui_500)
        val endColor = ContextCompat.getColor(image.context, if (selected) R.color.primary_brand else R.color.ui_500)
        val animator = ValueAnimator.ofInt(startColor, endColor)
        // ArgbEvaluator blends each colour channel separately; plain int interpolation would pass
        // through unrelated colours.
        animator.setEvaluator(ArgbEvaluator())
        animator.interpolator = interpolator
        animator.addUpdateListener {
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(animator.animatedValue as Int))
        }
        animator.start()
        image.tag = animator
    }

    fun focusCity(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        val left = holder.itemView.left
        val padded = left - startPadding

        // Example: left 200 and startPadding 40 give padded 160; past position 0 it scrolls by 160
        // - 56 = 104, and at position 0 it scrolls by 160.
        val finalLeft = if (holder.adapterPosition > 0) {
            padded - (startPadding * 1.4).toInt()
        } else {
            padded
        }
        if (finalLeft != 0) {
            recyclerView.smoothScrollBy(finalLeft, 0, DecelerateInterpolator())
        }
    }

}
