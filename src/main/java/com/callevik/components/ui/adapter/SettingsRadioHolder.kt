/*
 * Binds a radio settings row: the title, optional subtitle and checked state come from the row.
 * Taps and long presses go to its callbacks, followed by notifyDataSetChanged, and the enabled
 * flag picks the text colour.
 */
package com.callevik.components.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.callevik.components.R
import com.callevik.components.databinding.SettingsRadioHolderBinding

class SettingsRadioHolder(val binding: SettingsRadioHolderBinding) :
    SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        binding.text2.visibility = if (null == row.subtitle) View.GONE else View.VISIBLE
        binding.radio.isChecked = row.checked
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.let { lc ->
            binding.root.setOnLongClickListener {
                lc.invoke(row)
                adapter.notifyDataSetChanged()
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        } ?: binding.root.setOnLongClickListener(null)

        // Here enabled changes only colours: the listeners above are attached either way, so a row
        // with enabled false still calls its callbacks.
        val color = ContextCompat.getColor(
            binding.root.context, if (row.enabled) {
                R.color.body_text
            } else {
                R.color.disabled_text
            }
        )
        binding.text1.setTextColor(color)
        binding.text2.setTextColor(color)
        binding.radio.setTextColor(color)
    }
}
