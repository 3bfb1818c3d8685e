/*
 * Shows one autocomplete location whose row supplies the location, selected flag and click action;
 * newInstance inflates the binding without attaching it, leaving attachment to the parent.
 */
package com.callevik.attendee.location.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.LocationSearchLocationHolderBinding

class LocationHolder(val binding: LocationSearchLocationHolderBinding) : BaseHolder(binding.root) {

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            val binding = LocationSearchLocationHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
            LocationHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Casts unchecked, so a row of another type throws ClassCastException.
        baseRow as LocationRow
        binding.titleView.text = baseRow.location.title
        binding.titleView.setTextColor(ContextCompat.getColor(context, if (baseRow.selected) R.color.ui_blue else R.color.ui_purple))
        binding.subtitleView.text = baseRow.location.subtitle
        // Hides a null or empty subtitle so the title stands alone.
        binding.subtitleView.isVisible = !baseRow.location.subtitle.isNullOrEmpty()
        binding.imageSelected.isVisible = baseRow.selected
        // Replaces any earlier listener, so a reused view fires only the current row's callback.
        binding.root.setOnClickListener { baseRow.onClick() }
    }
}
