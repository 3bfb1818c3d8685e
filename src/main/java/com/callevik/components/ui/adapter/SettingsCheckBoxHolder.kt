/*
 * Binds a checkbox row: its title, optional subtitle, checked state and text colour. A tap on the
 * row runs the row's onClick and then redraws the whole list, so each bind draws the box from
 * whatever checked value the row holds at that moment.
 */
package com.callevik.components.ui.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.callevik.components.R
import com.callevik.components.databinding.SettingsCheckboxHolderBinding

class SettingsCheckBoxHolder(val binding: SettingsCheckboxHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title

        binding.text2.text = row.subtitle
        binding.text2.visibility = if (row.subtitle == null) View.GONE else View.VISIBLE

        binding.checkbox.isChecked = row.checked

        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        // The long-click listener is removed when the row has none, so a recycled view does not
        // carry over another row's handler.
        if (row.onLongClick != null) {
            binding.root.setOnLongClickListener {
                row.onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } else {
            binding.root.setOnLongClickListener(null)
        }

        // A disabled row is only greyed out; the click listeners above are attached whatever
        // enabled holds.
        val color = ContextCompat.getColor(binding.root.context, if (row.enabled) R.color.body_text else R.color.disabled_text)

        binding.text1.setTextColor(color)
        binding.text2.setTextColor(color)
        binding.checkbox.setTextColor(color)
    }
}
