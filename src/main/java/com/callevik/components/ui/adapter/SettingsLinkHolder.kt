/*
 * Binds a plain link row with a title and an optional subtitle. Its tap and long-tap handlers call
 * the row's callbacks and then redraw the whole list.
 */
package com.callevik.components.ui.adapter

import android.view.View

import com.callevik.components.databinding.SettingsLinkHolderBinding

class SettingsLinkHolder(val binding: SettingsLinkHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.text1.text = row.title

        binding.text2.text = row.subtitle
        // GONE rather than INVISIBLE, so a row without a subtitle collapses to the height of its
        // title.
        binding.text2.visibility = if (row.subtitle == null) View.GONE else View.VISIBLE

        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        if (row.onLongClick != null) {
            binding.root.setOnLongClickListener {
                row.onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                // Returning true marks the long press as handled, so no ordinary click follows it.
                true
            }
        } else {
            binding.root.setOnLongClickListener(null)
        }

    }
}
