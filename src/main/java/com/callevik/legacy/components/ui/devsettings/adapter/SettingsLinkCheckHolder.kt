/*
 * Binds a SettingsRow to a link layout with an optional call-to-action button and a LoadingView
 * spinner. Here the row's checked flag means busy and shows the spinner. Taps on the row or the
 * button run the matching callback and then refresh the whole adapter, so a callback that changes
 * checked starts or stops the spinner.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import com.callevik.legacy.components.databinding.SettingsLinkLoadingHolderBinding

class SettingsLinkCheckHolder(private val binding: SettingsLinkLoadingHolderBinding) : SettingsDetailsHolder(binding.root) {

    override fun bind(adapter: SettingsAdapter, row: SettingsRow) {
        binding.title.text = row.title
        binding.subtitle.text = row.subtitle
        binding.subtitle.visibility = if (row.subtitle != null) View.VISIBLE else View.GONE
        // The button's label comes from optionText.
        binding.callToAction.text = row.optionText
        // With no optionText the button is hidden, though a listener may still be set below.
        binding.callToAction.visibility = if (row.optionText != null) View.VISIBLE else View.GONE
        // Hiding the spinner with GONE also frees its space in the layout.
        binding.loadingView.visibility = if (row.checked) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            row.onClick?.invoke(row)
            // Rebinds all rows so the new checked or optionText state shows.
            adapter.notifyDataSetChanged()
        }
        row.onLongClick?.also { onLongClick ->
            binding.root.setOnLongClickListener {
                onLongClick(row)
                adapter.notifyDataSetChanged()
                true
            }
        } ?: run {
            binding.root.setOnLongClickListener(null)
        }

        // With no option callback the listener is cleared on the recycled view, so a tap cannot
        // run another row's option.
        if (row.onOptionClick != null) {
            binding.callToAction.setOnClickListener {
                row.onOptionClick?.invoke(row)
                adapter.notifyDataSetChanged()
            }
        } else {
            binding.callToAction.setOnClickListener(null)
        }
    }
}
