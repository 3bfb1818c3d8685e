/*
 * Binds a SettingsRow to a layout with title, optional subtitle and a gear image. Tapping the row
 * runs onClick and tapping the image runs onOptionClick; after either one, the whole adapter is
 * refreshed.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import com.callevik.legacy.components.databinding.SettingsGearHolderBinding

class SettingsGearHolder(private val binding: SettingsGearHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        binding.text2.visibility = if (row.subtitle != null) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        // The image is a separate tap target; when onOptionClick is null the tap does nothing but
        // still refreshes the list.
        binding.image.setOnClickListener {
            row.onOptionClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: run {
            // Drops the long-click handler a recycled view may still hold.
            binding.root.setOnLongClickListener(null)
        }
    }
}
