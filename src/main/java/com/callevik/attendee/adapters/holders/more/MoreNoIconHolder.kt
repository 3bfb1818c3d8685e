/*
 * Binds a text-only menu row: the row's title fills displayText, and taps on the whole row call
 * the row's callback. The companion factory inflates the layout against the parent without
 * attaching it.
 */
package com.callevik.attendee.adapters.holders.more

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.MoreFragmentNoIconRowBinding

/**
 * A no icon [BaseHolder] for [MoreFragmentNoIconRowBinding]
 */
class MoreNoIconHolder(val binding: MoreFragmentNoIconRowBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if a row of another type reaches this holder.
        val row = baseRow as MoreNoIconRow
        binding.displayText.text = row.title

        binding.root.setOnClickListener { row.onClickListener() }
    }

    companion object {
        /**
         * Create a new instance of a [MoreNoIconHolder]
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = MoreFragmentNoIconRowBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                false
            )
            MoreNoIconHolder(binding)
        }
    }
}
