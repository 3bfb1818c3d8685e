/*
 * Feeds a RecyclerView from a list of SettingsRow values, keeping a second, filtered list that the
 * view actually shows. Assigning data resets the filtered list to the full list, while filter
 * narrows it by title; both paths go through setFilteredData, which redraws everything. Each row
 * type's enum ordinal serves as the view type, so onCreateViewHolder maps it back to a binding and
 * holder. onBindViewHolder then passes the row and the adapter itself to that holder, so the
 * holder's click handlers can refresh the list.
 */
package com.callevik.components.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callevik.components.databinding.SettingsCheckboxHolderBinding
import com.callevik.components.databinding.SettingsGearHolderBinding
import com.callevik.components.databinding.SettingsLinkHolderBinding
import com.callevik.components.databinding.SettingsLinkLoadingHolderBinding
import com.callevik.components.databinding.SettingsLinkRadioHolderBinding
import com.callevik.components.databinding.SettingsLoadingHolderBinding
import com.callevik.components.databinding.SettingsRadioHolderBinding
import com.callevik.components.databinding.SettingsSectionHolderBinding
import com.callevik.components.databinding.SettingsTitleHolderBinding
import com.callevik.components.databinding.SettingsToggleHolderBinding

class SettingsAdapter(data: List<SettingsRow> = emptyList()) : RecyclerView.Adapter<SettingsDetailsHolder>() {


    /**
     * The setter pushes the whole new list into filteredData, so replacing the rows clears any
     * active filter, and a query applied earlier is not reapplied.
     */
    var data: List<SettingsRow> = data
        set(value) {
            field = value
            setFilteredData(value)
        }

    /**
     * The rows currently displayed; getItemCount, getItemViewType and onBindViewHolder all index
     * this list, never data.
     */
    private var filteredData = data

    /**
     * Shared by the data setter and filter; notifyDataSetChanged rebinds every visible row without
     * computing a diff.
     */
    private fun setFilteredData(value: List<SettingsRow>) {
        this.filteredData = value
        notifyDataSetChanged()
    }


    override fun getItemCount() = filteredData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsDetailsHolder {

        // viewType is the ordinal produced by getItemViewType, so indexing values() recovers the
        // same constant. The when has no else branch, so it compiles only if every SettingsRowType
        // constant has a branch here.
        return when (SettingsRowType.values()[viewType]) {

            SettingsRowType.CHECKBOX -> {
                val binding = SettingsCheckboxHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsCheckBoxHolder(binding)
            }

            SettingsRowType.RADIO -> {
                val binding = SettingsRadioHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsRadioHolder(binding)
            }

            SettingsRowType.TOGGLE -> {
                val binding = SettingsToggleHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsToggleHolder(binding)
            }

            SettingsRowType.LINK -> {
                val binding = SettingsLinkHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsLinkHolder(binding)
            }

            SettingsRowType.SETTING_GEAR -> {
                val binding = SettingsGearHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsGearHolder(binding)
            }

            SettingsRowType.SECTION -> {
                val binding = SettingsSectionHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsSectionHolder(binding)
            }

            SettingsRowType.TITLE -> {
                val binding = SettingsTitleHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsTitleHolder(binding)
            }

            SettingsRowType.LOADING -> {
                val binding = SettingsLoadingHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsLoadingHolder(binding)
            }

            SettingsRowType.LINK_LOADING -> {
                val binding = SettingsLinkLoadingHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                // LINK_LOADING rows inflate the loading-link layout but are bound by
                // SettingsLinkCheckHolder.
                SettingsLinkCheckHolder(binding)
            }

            SettingsRowType.LINK_RADIO -> {
                val binding = SettingsLinkRadioHolderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SettingsLinkRadioHolder(binding)
            }

        }
    }

    override fun getItemViewType(position: Int) = filteredData[position].type.ordinal

    /**
     * The holder receives the adapter so its listeners can call notifyDataSetChanged after running
     * a row callback.
     */
    override fun onBindViewHolder(holder: SettingsDetailsHolder, position: Int) = holder.bind(this, filteredData[position])


    /**
     * A null or empty query restores the full list. Matching always starts from data, so
     * successive queries do not compound: with titles "Sound" and "Privacy", "SOU" keeps only
     * "Sound", and a later "pri" keeps only "Privacy".
     */
    fun filter(query: String?) {
        val filteredList = if (query.isNullOrEmpty()) {
            data
        } else {
            // Both the title and the query are lowercased, so matching ignores case.
            data.filter { it.title.toLowerCase().contains(query.toLowerCase()) }
        }
        setFilteredData(filteredList)
    }
}
