/*
 * Binds a SettingsRow to a radio item. The title, the optional subtitle, the checked state and the
 * text colour all come from the row. A tap or long press runs the row's callback, then notifies
 * the adapter so the rows bind again with any change the callback made.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.SettingsRadioHolderBinding

internal class SettingsRadioHolder(
    private val binding: SettingsRadioHolderBinding
) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        // Only a null subtitle hides the line; an empty string still shows it.
        binding.text2.isVisible = row.subtitle != null
        binding.radio.isChecked = row.checked

        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()

        }

        // Returning true consumes the long press. Rows without onLongClick clear the listener, so
        // one set for an earlier row does not remain on this view.
        row.onLongClick?.let { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)

        // enabled only picks the colour, body_text when true and disabled_text when false; taps
        // still reach onClick either way.
        val textColor = ContextCompat.getColor(binding.root.context, if (row.enabled) R.color.body_text else R.color.disabled_text)
        binding.text1.setTextColor(textColor)
        binding.text2.setTextColor(textColor)
        binding.radio.setTextColor(textColor)
    }
}
