package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import com.callevik.legacy.components.databinding.SettingsIntFieldBinding

class SettingsIntFieldHolder(private val binding: SettingsIntFieldBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        binding.text2.visibility = if (row.subtitle != null) View.VISIBLE else View.GONE
        // On each bind the field is reset to row.optionText, which discards any text typed but not
        // submitted.
        binding.intField.setText(row.optionText)
        binding.radio.isChecked = row.checked
        binding.root.setOnClickListener {
            // Hand over the row with the currently typed value
            row.onClick?.invoke(row.copy(optionText = binding.intField.text.toString()))
            adapter.notifyDataSetChanged()
        }
        // Like the other holders, the listener is cleared when the row has none, so a recycled view
        // does not keep the previous row's handler.
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)
    }
}
