/*
 * Shows a loading placeholder for a title. The whole shimmer layout is painted grey, animated from
 * offset zero with the row's background drawable, and given rounded corners. LoadingTitleRow
 * supplies the drawable, and its newInstance factory creates this holder.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadingTitleHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.components.kotlin.roundCorners

class LoadingTitleHolder(private val binding: CommonLoadingTitleHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Any row other than LoadingTitleRow throws ClassCastException here.
        val row = baseRow as LoadingTitleRow
        binding.shimmerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_200))
        binding.shimmerLayout.startAnimator(0, row.backgroundRes)

        binding.shimmerLayout.roundCorners()
    }

    companion object {
        /**
         * A fresh lambda on every getter read; it inflates unattached.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding = CommonLoadingTitleHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )

                LoadingTitleHolder(binding)
            }
    }
}
