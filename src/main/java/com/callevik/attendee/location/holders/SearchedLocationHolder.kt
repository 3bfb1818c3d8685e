/*
 * Shows one search result as a title, a subtitle only when it has text, and a click that runs the
 * row's callback. SearchedLocationRow hands the companion factory to BaseRow, so the adapter can
 * build this holder from a parent view.
 */
package com.callevik.attendee.location.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.LocationSearchedLocationHolderBinding

internal class SearchedLocationHolder(val binding: LocationSearchedLocationHolderBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Rows of any other type make this cast throw a ClassCastException.
        val row = baseRow as SearchedLocationRow

        binding.title.text = row.location.title

        binding.subtitle.text = row.location.subtitle
        // A null or empty subtitle sets GONE, which removes the line from the layout instead of
        // leaving a blank gap.
        binding.subtitle.visibility = if (row.location.subtitle.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A reused holder gets a new listener on each bind, replacing the previous row's callback.
        binding.root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = LocationSearchedLocationHolderBinding
                .inflate(LayoutInflater.from(it.context), it, false)

            SearchedLocationHolder(binding)
        }
    }
}
