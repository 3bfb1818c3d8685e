/*
 * Binds a SettingsRow to a loading-style layout that shows only the title. Any subtitle, option or
 * checked value is ignored. Taps run the row's callbacks and then refresh the whole adapter.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import com.callevik.legacy.components.databinding.SettingsLoadingHolderBinding

class SettingsLoadingHolder(private val binding: SettingsLoadingHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            // Rebinds every row, so a callback that swaps this row out for its result shows up at
            // once.
            adapter.notifyDataSetChanged()
        }
        // A row without a long-click callback clears any earlier listener of a recycled view.
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)
    }
}
