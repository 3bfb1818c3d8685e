/*
 * Binds a settings row with a radio button and an optional action label to its view. Taps on the
 * row, long presses and taps on the label go to the row's callbacks, each followed by
 * notifyDataSetChanged on the adapter so changes the callback made are redrawn.
 */
package com.callevik.components.ui.adapter

import android.view.View
import com.callevik.components.databinding.SettingsLinkRadioHolderBinding

class SettingsLinkRadioHolder(val binding: SettingsLinkRadioHolderBinding) :
    SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.title.text = row.title
        binding.subtitle.text = row.subtitle
        binding.subtitle.visibility = if (null == row.subtitle) View.GONE else View.VISIBLE
        binding.callToAction.text = row.optionText
        // A null optionText hides the label with GONE, the same way a null subtitle is hidden
        // above.
        binding.callToAction.visibility = if (null == row.optionText) View.GONE else View.VISIBLE
        binding.radio.isChecked = row.checked
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        // Without a long-click callback the listener is cleared, so a view bound earlier to
        // another row keeps no old handler.
        row.onLongClick?.let { lc ->
            binding.root.setOnLongClickListener {
                lc.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)

        if (row.onOptionClick != null) {
            binding.callToAction.setOnClickListener {
                row.onOptionClick.invoke(row)
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.callToAction.setOnClickListener(null)
        }
    }
}
