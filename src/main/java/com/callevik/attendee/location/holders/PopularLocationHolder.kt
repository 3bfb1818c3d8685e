/*
 * Binds a popular-location list row, showing the location's title and subtitle and calling the
 * row's callback on tap. Instances come from the companion factory, which inflates the item layout
 * unattached.
 */
package com.callevik.attendee.location.holders

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.LocationPopularLocationHolderBinding

class PopularLocationHolder(val binding: LocationPopularLocationHolderBinding) :
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as PopularLocationRow).apply {
            binding.title.text = location.title
            binding.subtitle.text = location.subtitle
            // Hides the subtitle when it is null or empty. A later bind with a subtitle shows it
            // again, which matters because item views are reused.
            binding.subtitle.isVisible = !location.subtitle.isNullOrEmpty()
            binding.root.setOnClickListener {
                onClick()
            }
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            PopularLocationHolder(
                LocationPopularLocationHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
            )
        }
    }
}
