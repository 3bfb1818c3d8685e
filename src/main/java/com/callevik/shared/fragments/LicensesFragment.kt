/*
 * Shows the acknowledgements screen as a list of link rows, one per library that SharedApplication
 * exposes. Each row opens its license URL in a Chrome custom tab. Rows are built once, while the
 * binding is created, and are not refreshed afterwards.
 */
package com.callevik.shared.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.legacy.components.kotlin.addDivider
import com.callevik.legacy.components.ui.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.adapter.SettingsRow
import com.callevik.legacy.components.ui.adapter.SettingsRowType
import com.callevik.shared.R
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.openUrlInChromeCustomTab

class LicensesFragment : CommonFragment<SettingsFragmentBinding>() {

    companion object {
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(LicensesFragment::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsFragmentBinding {
        return SettingsFragmentBinding.inflate(inflater, container, false)
            .apply {
                setToolbar(toolbar)
                setActionBarTitle(R.string.settings_acknowledgements_title)
                // getItems runs here, during binding creation, so the list reflects the libraries
                // available at that moment.
                recyclerview.adapter = SettingsAdapter(getItems())
                recyclerview.addDivider()
            }
    }

    fun getItems(): List<SettingsRow> {
        val context = context ?: return emptyList()

        val items = mutableListOf<SettingsRow>()

        val application = activity?.application as? SharedApplication
        // Each click handler captures the context read above and passes the library's license URL
        // to openUrlInChromeCustomTab.
        application?.libraries?.forEach { library ->
            items.add(SettingsRow(
                rowType = SettingsRowType.LINK,
                title = library.name,
                subtitle = "Copyright ${library.year} ${library.author}, ${library.license.displayName}",
                onClick = {
                    openUrlInChromeCustomTab(context, library.license.url, false)
                }
            ))
        }

        return items
    }
}
