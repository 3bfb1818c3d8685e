/*
 * Shows a loading placeholder for a title in a list built on BaseHolder and BaseRow. The
 * newInstance factory inflates the binding, and bindHolder then reads backgroundRes from the
 * LoadingTitleRow, sets the shimmer layout's base colour, starts its animator with that resource,
 * and rounds its corners.
 */
package com.callevik.attendee.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadingTitleHolderBinding
import com.callevik.components.kotlin.roundCorners

class LoadingTitleHolder(val binding: CommonLoadingTitleHolderBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException for any other row type, so this holder must only be created
        // through LoadingTitleRow.
        baseRow as LoadingTitleRow

        binding.shimmerLayout
            .setBackgroundColor(ContextCompat.getColor(context, R.color.ui_200))

        binding.shimmerLayout.startAnimator(0L, baseRow.backgroundRes)
        binding.shimmerLayout.roundCorners()
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            LoadingTitleHolder(
                CommonLoadingTitleHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
