/*
 * Shows a profile loading placeholder row: LoadingProfileRow carries the shimmer offset and
 * background, and this holder starts the shimmer and styles the placeholder blocks.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadingProfileHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.components.kotlin.roundCorners

class LoadingProfileHolder(private val binding: CommonLoadingProfileHolderBinding) :
        BaseHolder(binding.root) {

    /**
     * Expects only LoadingProfileRow; any other row type fails the cast with a ClassCastException.
     */
    override fun bindHolder(baseRow: BaseRow) {
        val loadingShowsRow = baseRow as LoadingProfileRow
        // The row's start offset lets rows begin the shimmer at different points.
        binding.shimmerLayout.startAnimator(loadingShowsRow.startOffset, loadingShowsRow.backgroundRes)
        // Holds a resolved color value, not a resource id, so it can be passed straight to
        // setBackgroundColor.
        val colorResId = ContextCompat.getColor(context, R.color.ui_200)
        binding.eventImageView.setBackgroundColor(colorResId)
        binding.eventDateView.setBackgroundColor(colorResId)
        binding.eventNameView.setBackgroundColor(colorResId)
        // Corners are rounded after the background is set, so the shape applies to the colored
        // block.
        binding.eventImageView.roundCorners()
        binding.eventDateView.roundCorners()
        binding.eventNameView.roundCorners()
    }

    companion object {
        /**
         * Inflates against the parent for layout params but does not attach, leaving attachment to
         * the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val inflater = LayoutInflater.from(it.context)
            val binding = CommonLoadingProfileHolderBinding.inflate(inflater, it, false)
            LoadingProfileHolder(binding)
        }
    }
}
