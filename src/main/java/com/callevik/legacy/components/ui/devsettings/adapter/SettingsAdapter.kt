/*
 * Rows are held twice: the full list in data and the shown subset in filteredData. Every
 * RecyclerView read (count, view type, bind) goes through filteredData. Both assigning data and
 * filter() pass through setFilteredData, which redraws the whole list. The view type is the row
 * type's ordinal, and onCreateViewHolder turns it back into a holder with its own inflated
 * binding.
 */
package com.callevik.legacy.components.ui.devsettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callevik.legacy.components.databinding.SettingsCheckboxHolderBinding
import com.callevik.legacy.components.databinding.SettingsGearHolderBinding
import com.callevik.legacy.components.databinding.SettingsIntFieldBinding
import com.callevik.legacy.components.databinding.SettingsLinkHolderBinding
import com.callevik.legacy.components.databinding.SettingsLinkLoadingHolderBinding
import com.callevik.legacy.components.databinding.SettingsLinkRadioHolderBinding
import com.callevik.legacy.components.databinding.SettingsLoadingHolderBinding
import com.callevik.legacy.components.databinding.SettingsRadioHolderBinding
import com.callevik.legacy.components.databinding.SettingsSectionHolderBinding
import com.callevik.legacy.components.databinding.SettingsTitleHolderBinding
import com.callevik.legacy.components.databinding.SettingsToggleHolderBinding

/**
 * Adapter for the developer settings list: each row's SettingsRowType picks its layout and holder,
 * and filter() narrows the rows shown to those whose title holds the query.
 */
class SettingsAdapter(data: List<SettingsRow> = emptyList()) : RecyclerView.Adapter<SettingsDetailsHolder>() {

    /** Assigning a new list replaces any active filter. */
    var data: List<SettingsRow> = data
        set(value) {
            // The backing field is set before setFilteredData, so a later filter() works on the
            // new rows.
            field = value
            setFilteredData(value)
        }

    /**
     * Starts as the constructor's list, so an adapter built with rows shows all of them before any
     * filter() or data assignment.
     */
    private var filteredData = data

    private fun setFilteredData(value: List<SettingsRow>) {
        this.filteredData = value
        // A filter can drop or restore any rows, so the whole list is redrawn. The wrapping
        // SettingsAdapter in components.ui.adapter forwards only this onChanged notice.
        notifyDataSetChanged()
    }

    override fun getItemCount() = filteredData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsDetailsHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexing values() relies on getItemViewType returning an ordinal, and a number outside
        // the enum's range throws. The when has no else, so a new row type needs a branch here
        // before it compiles.
        return when (SettingsRowType.values()[viewType]) {
            // Each binding is inflated with attachToParent false because RecyclerView attaches the
            // holder's view itself.
            SettingsRowType.CHECKBOX -> SettingsCheckBoxHolder(SettingsCheckboxHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.RADIO -> SettingsRadioHolder(SettingsRadioHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.TOGGLE -> SettingsToggleHolder(SettingsToggleHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.LINK -> SettingsLinkHolder(SettingsLinkHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.SETTING_GEAR -> SettingsGearHolder(SettingsGearHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.SECTION -> SettingsSectionHolder(SettingsSectionHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.TITLE -> SettingsTitleHolder(SettingsTitleHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.LOADING -> SettingsLoadingHolder(SettingsLoadingHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.LINK_LOADING -> SettingsLinkCheckHolder(SettingsLinkLoadingHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.LINK_RADIO -> SettingsLinkRadioHolder(SettingsLinkRadioHolderBinding.inflate(inflater, parent, false))
            SettingsRowType.INT_FIELD_RADIO -> SettingsIntFieldHolder(SettingsIntFieldBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Positions count only the rows that pass the current filter, not the full data list.
     */
    override fun getItemViewType(position: Int) = filteredData[position].type.ordinal

    /**
     * Each holder draws its own row and is handed this adapter along with the row.
     */
    override fun onBindViewHolder(holder: SettingsDetailsHolder, position: Int) = holder.bind(this, filteredData[position])

    /** A null or empty query restores the full list; the match ignores case. */
    fun filter(query: String?) {
        val filteredList = if (query.isNullOrEmpty()) {
            // An empty query gives back the same full list, not a copy.
            data
        } else {
            // For example, the query "tog" keeps a row titled "Show Toggle" and drops one titled
            // "Link".
            data.filter { it.title.contains(query, ignoreCase = true) }
        }
        // The query is not stored, so a later data assignment shows the full new list with no
        // filter.
        setFilteredData(filteredList)
    }
}
