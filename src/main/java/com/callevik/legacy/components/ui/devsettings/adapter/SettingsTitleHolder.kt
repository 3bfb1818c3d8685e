/*
 * Binds a SettingsRow to a title item with an optional subtitle; unlike the other holders here it
 * sets no text colour, so enabled has no effect, and it shows no checked state.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import androidx.core.view.isVisible
import com.callevik.legacy.components.databinding.SettingsTitleHolderBinding

internal class SettingsTitleHolder(
    private val binding: SettingsTitleHolderBinding
) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        // An empty subtitle still shows; only null hides it.
        binding.text2.isVisible = row.subtitle != null

        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }

        row.onLongClick?.let { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)
    }
}
