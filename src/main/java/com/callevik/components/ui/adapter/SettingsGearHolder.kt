/*
 * Binds a row with a title, an optional subtitle and a separate image. A tap on the row body runs
 * onClick and a tap on the image runs onOptionClick, and each is followed by a full list redraw.
 */
package com.callevik.components.ui.adapter

import android.view.View

import com.callevik.components.databinding.SettingsGearHolderBinding

class SettingsGearHolder(val binding: SettingsGearHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title

        binding.text2.text = row.subtitle
        binding.text2.visibility = if (row.subtitle == null) View.GONE else View.VISIBLE


        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        // Unlike the long-click handler, this listener stays attached even when onOptionClick is
        // null; a tap on the image then only redraws the list.
        binding.image.setOnClickListener {
            row.onOptionClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        if (row.onLongClick != null) {
            binding.root.setOnLongClickListener {
                row.onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                true
            }
        } else {
            binding.root.setOnLongClickListener(null)
        }

    }
}
