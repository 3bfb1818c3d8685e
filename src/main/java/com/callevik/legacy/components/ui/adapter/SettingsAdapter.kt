package com.callevik.legacy.components.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsDetailsHolder
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsAdapter as RowsAdapter
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow as HolderRow

/**
 * Shows a list of [SettingsRow]s with the settings holders (toggle, link, section, ...). A tap runs
 * the row's handler, then the row is drawn again with its new checked state and subtitle.
 */
class SettingsAdapter() : RecyclerView.Adapter<SettingsDetailsHolder>() {

    /** An adapter that shows [data] from the start. */
    constructor(data: List<SettingsRow>) : this() {
        setData(data)
    }

    /** Makes and binds the holders; its change notices are passed on to this adapter's list. */
    private val rows = RowsAdapter().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = this@SettingsAdapter.notifyDataSetChanged()
        })
    }

    fun setData(data: List<SettingsRow>) {
        rows.data = data.map { row ->
            HolderRow(
                type = row.rowType,
                title = row.title,
                subtitle = row.subtitle,
                optionText = row.optionText,
                checked = row.checked,
                onClick = { shown ->
                    (row.onClick ?: row.itemClickListener)?.invoke(row)
                    shown.checked = row.checked
                    shown.subtitle = row.subtitle
                },
            )
        }
    }

    override fun getItemCount() = rows.itemCount

    override fun getItemViewType(position: Int) = rows.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: SettingsDetailsHolder, position: Int) = rows.onBindViewHolder(holder, position)
}
