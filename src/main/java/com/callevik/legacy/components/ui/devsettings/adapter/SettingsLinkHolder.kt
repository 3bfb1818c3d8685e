/*
 * Binds a SettingsRow to a plain link layout with title and optional subtitle. A tap or long tap
 * runs the row's callback and then refreshes the whole adapter, so changes the callback made show
 * up.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import com.callevik.legacy.components.databinding.SettingsLinkHolderBinding

class SettingsLinkHolder(private val binding: SettingsLinkHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        // GONE rather than hiding keeps a row without a subtitle to a single line of height.
        binding.text2.visibility = if (row.subtitle != null) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: run {
            // Removes a long-click handler left from an earlier row on this recycled view.
            binding.root.setOnLongClickListener(null)
        }
    }
}
