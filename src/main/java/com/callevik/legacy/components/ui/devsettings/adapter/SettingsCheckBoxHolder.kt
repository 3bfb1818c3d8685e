/*
 * Binds one SettingsRow to a checkbox layout: title, an optional subtitle, the checked state and
 * the text color. A tap or long tap runs the row's callback and then refreshes the whole adapter,
 * so any state the callback changed shows up on screen.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.SettingsCheckboxHolderBinding

class SettingsCheckBoxHolder(private val binding: SettingsCheckboxHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        binding.text2.visibility = if (row.subtitle != null) View.VISIBLE else View.GONE
        // The checkbox only shows row.checked; toggling it is left to onClick and the rebind that
        // follows.
        binding.checkbox.setChecked(row.checked)
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            // Rebinds every row, so changes the callback made to other rows show as well.
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: run {
            // Clears a listener left over from an earlier row when this recycled view is rebound.
            binding.root.setOnLongClickListener(null)
        }

        // A disabled row only gets grey text; its click listener is still set.
        val textColor = if (row.enabled) {
            ContextCompat.getColor(binding.root.context, R.color.body_text)
        } else {
            ContextCompat.getColor(binding.root.context, R.color.disabled_text)
        }
        binding.text1.setTextColor(textColor)
        binding.text2.setTextColor(textColor)
        binding.checkbox.setTextColor(textColor)
    }
}
