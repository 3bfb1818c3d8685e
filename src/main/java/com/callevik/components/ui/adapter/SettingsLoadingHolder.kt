/*
 * Binds a loading row that shows only its title and passes taps and long presses to the row's
 * callbacks, calling notifyDataSetChanged after each.
 */
package com.callevik.components.ui.adapter

import com.callevik.components.databinding.SettingsLoadingHolderBinding

class SettingsLoadingHolder(val binding: SettingsLoadingHolderBinding) :
    SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        // The listener is cleared first so a handler from an earlier bind never remains when this
        // row has none.
        binding.root.setOnLongClickListener(null)
        row.onLongClick?.let { lc ->
            binding.root.setOnLongClickListener {
                lc.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        }
    }
}
