/*
 * Binds a SettingsRow to a section item that shows only its title, coloured by enabled. Taps and
 * long presses run the row's callbacks, then notify the adapter so all rows bind again.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import androidx.core.content.ContextCompat
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.SettingsSectionHolderBinding

internal class SettingsSectionHolder(
    private val binding: SettingsSectionHolderBinding
) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.settingsTitle.text = row.title

        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }

        // Returning true consumes the long press. With no onLongClick the listener is cleared, so
        // one set for an earlier row does not remain.
        row.onLongClick?.let { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)

        val textColor = ContextCompat.getColor(binding.root.context, if (row.enabled) R.color.body_text else R.color.disabled_text)
        binding.settingsTitle.setTextColor(textColor)
    }
}
