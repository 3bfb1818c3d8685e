/*
 * Binds a section heading row: it shows the title, passes taps and long presses to the row's
 * callbacks with notifyDataSetChanged afterwards, and uses the disabled colour for the title when
 * the row is not enabled.
 */
package com.callevik.components.ui.adapter

import androidx.core.content.ContextCompat
import com.callevik.components.R
import com.callevik.components.databinding.SettingsSectionHolderBinding

class SettingsSectionHolder(val binding: SettingsSectionHolderBinding) :
    SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.settingsTitle.text = row.title
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.let { lc ->
            binding.root.setOnLongClickListener {
                lc.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)

        // The colour is set on every bind, disabled_text when enabled is false and body_text
        // otherwise, so a reused view never keeps the previous row's colour.
        val color = ContextCompat.getColor(
            binding.root.context, if (row.enabled) {
                R.color.body_text
            } else {
                R.color.disabled_text
            }
        )
        binding.settingsTitle.setTextColor(color)
    }
}
