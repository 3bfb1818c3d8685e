/*
 * Binds a PopularLocationRow into a clickable title and subtitle line. The companion factory
 * inflates the layout, and PopularLocationRow supplies that factory to its base class.
 */
package com.callevik.attendee.legacy.location.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.callevik.attendee.databinding.LocationPopularLocationHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class PopularLocationHolder(private val binding: LocationPopularLocationHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if handed any other row type.
        val row = baseRow as PopularLocationRow

        binding.title.text = row.location.title
        binding.subtitle.text = row.location.subtitle

        // The subtitle is hidden when null or empty and shown otherwise, so a recycled view that
        // moves between rows gets the right visibility.
        binding.subtitle.isGone = row.location.subtitle.isNullOrEmpty()

        binding.root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            PopularLocationHolder(
                binding = LocationPopularLocationHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
