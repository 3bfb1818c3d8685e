/*
 * Binds a settings row with a toggle: the title, optional subtitle and the toggle's checked state
 * come from the row. Taps and long presses go to its callbacks, and the enabled flag picks the
 * text colour.
 */
package com.callevik.components.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.callevik.components.R
import com.callevik.components.databinding.SettingsToggleHolderBinding

class SettingsToggleHolder(val binding: SettingsToggleHolderBinding) :
    SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title
        binding.text2.text = row.subtitle
        binding.text2.visibility = if (null == row.subtitle) View.GONE else View.VISIBLE
        binding.toggle.isChecked = row.checked
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            // notifyDataSetChanged redraws every row, so when a callback changes checked on this
            // row or on others, every change shows at once.
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.let { lc ->
            binding.root.setOnLongClickListener {
                lc.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: binding.root.setOnLongClickListener(null)

        val color = ContextCompat.getColor(
            binding.root.context, if (row.enabled) {
                R.color.body_text
            } else {
                R.color.disabled_text
            }
        )
        binding.text1.setTextColor(color)
        binding.text2.setTextColor(color)
        binding.toggle.setTextColor(color)
    }
}
