/*
 * Holder whose binding sets no content. It only wires a click on the whole row to the row's
 * onClick callback. The factory inflates the layout into the parent without attaching it, so
 * RecyclerView can add the view itself.
 */
package com.callevik.attendee.adapters.holders.location

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SearchLocationCurrentRowBinding

class LocationCurrentHolder(val binding: SearchLocationCurrentRowBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LocationCurrentRow
        binding.root.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = SearchLocationCurrentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LocationCurrentHolder(binding)
        }
    }
}
