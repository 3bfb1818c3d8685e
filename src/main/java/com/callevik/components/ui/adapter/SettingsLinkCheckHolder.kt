/*
 * Binds a link row with a title, an optional subtitle, optional call-to-action text and a loading
 * indicator. row.checked drives the indicator: true shows it and false hides it. Row taps, long
 * taps and call-to-action taps each invoke the row's matching callback and then redraw the whole
 * adapter, so a callback that changes checked makes the indicator appear or vanish on the next
 * bind.
 */
package com.callevik.components.ui.adapter

import android.view.View

import com.callevik.components.databinding.SettingsLinkLoadingHolderBinding

class SettingsLinkCheckHolder(val binding: SettingsLinkLoadingHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.title.text = row.title

        binding.subtitle.text = row.subtitle
        binding.subtitle.visibility = if (row.subtitle == null) View.GONE else View.VISIBLE

        binding.callToAction.text = row.optionText
        // Visibility depends only on optionText, independent of whether onOptionClick is set
        // further down.
        binding.callToAction.visibility = if (row.optionText == null) View.GONE else View.VISIBLE

        binding.loadingView.visibility = if(row.checked) {View.VISIBLE} else{ View.GONE}

        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            adapter.notifyDataSetChanged()
        }
        if (row.onLongClick != null) {
            binding.root.setOnLongClickListener {
                row.onLongClick.invoke(row)
                adapter.notifyDataSetChanged()
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                true
            }
        } else {
            binding.root.setOnLongClickListener(null)
        }

        // Cleared when this row has no onOptionClick, so a recycled view does not keep the
        // call-to-action listener of a previous row.
        if (row.onOptionClick != null) {
            binding.callToAction.setOnClickListener {
                row.onOptionClick.invoke(row)
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.callToAction.setOnClickListener(null)
        }
    }
}
