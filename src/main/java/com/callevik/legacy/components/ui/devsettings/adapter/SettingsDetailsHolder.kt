/*
 * Base holder whose bind fills a layout from a SettingsRow and wires its taps through the adapter.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SettingsDetailsHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(adapter: SettingsAdapter, row: SettingsRow)
}
