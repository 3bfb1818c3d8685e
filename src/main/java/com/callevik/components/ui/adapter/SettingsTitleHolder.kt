/*
 * Binds a title row with an optional subtitle and passes taps and long presses to the row's
 * callbacks, calling notifyDataSetChanged afterwards; no colour is set from enabled here.
 */
package com.callevik.components.ui.adapter

import android.view.View
import com.callevik.components.databinding.SettingsTitleHolderBinding

class SettingsTitleHolder(val binding: SettingsTitleHolderBinding) :
    SettingsDetailsHolder(binding.root) {
    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        // A null subtitle hides the second line with GONE, so it takes no space.
        binding.text2.visibility = if (null == row.subtitle) View.GONE else View.VISIBLE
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
    }
}
