/*
 * Binds a SettingsRow to an item whose toggle mirrors checked. Taps and long presses call the
 * row's callbacks, then notify the adapter so the toggle is redrawn from whatever checked now
 * holds.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.SettingsToggleHolderBinding

internal class SettingsToggleHolder(
    private val binding: SettingsToggleHolderBinding
) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        binding.text2.isVisible = row.subtitle != null
        binding.toggle.isChecked = row.checked

        // This listener is set on every bind, so the adapter is notified even when onClick is
        // null.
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

        // enabled only picks the colour, body_text or disabled_text; the listeners above run
        // whether or not it is true.
        val textColor = ContextCompat.getColor(binding.root.context, if (row.enabled) R.color.body_text else R.color.disabled_text)
        binding.text1.setTextColor(textColor)
        binding.text2.setTextColor(textColor)
        binding.toggle.setTextColor(textColor)
    }
}
