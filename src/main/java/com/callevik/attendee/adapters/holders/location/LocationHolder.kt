/*
 * Binds a searchable location to a list row: the name coloured by selection state, an optional
 * region subtitle, a check image when the row is selected, and a tap that runs the row's callback.
 */
package com.callevik.attendee.adapters.holders.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SearchLocationRowBinding

class LocationHolder(val binding: SearchLocationRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LocationRow
        binding.titleView.text = row.location.name
        // Both branches set a colour, so a recycled view never keeps the previous row's title
        // colour.
        binding.titleView.setTextColor(ContextCompat.getColor(context, if (row.selected) R.color.ui_blue else R.color.ui_purple))

        binding.subtitleView.text = row.location.region
        // A null or empty region hides the subtitle with GONE, which also removes its space from
        // the layout.
        binding.subtitleView.visibility = if (row.location.region.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.imageSelected.visibility = if (row.selected) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = SearchLocationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LocationHolder(binding)
        }
    }

}
