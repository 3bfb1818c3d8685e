/*
 * Binds a SettingsRow to a link layout with a radio button and an optional call-to-action button.
 * The radio shows row.checked. A tap on the row runs onClick and a tap on the button runs
 * onOptionClick; after either one, the whole adapter is refreshed, so a selection made in a
 * callback shows up on every row.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import com.callevik.legacy.components.databinding.SettingsLinkRadioHolderBinding

class SettingsLinkRadioHolder(private val binding: SettingsLinkRadioHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.title.text = row.title
        binding.subtitle.text = row.subtitle
        binding.subtitle.visibility = if (row.subtitle != null) View.VISIBLE else View.GONE
        binding.callToAction.text = row.optionText
        // With null optionText the button is hidden and takes no space.
        binding.callToAction.visibility = if (row.optionText != null) View.VISIBLE else View.GONE
        // The radio only mirrors row.checked; selecting it is left to onClick and the rebind that
        // follows.
        binding.radio.isChecked = row.checked
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            // Rebinding every row lets the callback move the selection and have the old row show
            // unchecked.
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: run {
            binding.root.setOnLongClickListener(null)
        }

        // With no option callback the listener is cleared, so a recycled view does not keep the
        // handler of a previous row.
        if (row.onOptionClick != null) {
            binding.callToAction.setOnClickListener {
                row.onOptionClick?.invoke(row)
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.callToAction.setOnClickListener(null)
        }
    }
}
