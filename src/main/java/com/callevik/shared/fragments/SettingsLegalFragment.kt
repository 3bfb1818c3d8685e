/*
 * Shows a settings screen of four legal links. Tapping a row logs an analytics screen and event,
 * then opens a localized URL in a Chrome custom tab. createBinding inflates the layout, sets the
 * toolbar and title, and gives the row list to a SettingsAdapter with dividers. The companion's
 * builder opens this screen under the settings analytics category.
 */
package com.callevik.shared.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.components.kotlin.addDivider
import com.callevik.legacy.components.ui.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.adapter.SettingsRow
import com.callevik.legacy.components.ui.adapter.SettingsRowType
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.R
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder

class SettingsLegalFragment : CommonFragment<SettingsFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFragmentBinding {
        return SettingsFragmentBinding.inflate(inflater, container, false).also { binding ->
            setToolbar(binding.toolbar)
            setActionBarTitle(R.string.settings_legal_category_name)
            // Reading items here runs the getter once for each inflation, so a recreated view gets
            // a freshly built row list.
            binding.recyclerview.adapter = SettingsAdapter(items)
            binding.recyclerview.addDivider()
        }
    }

    /**
     * This is a computed getter, not a stored field. A stored initializer would run at
     * construction, when the fragment has no context yet for getString.
     */
    private val items: List<SettingsRow>
        get() {
            val items = ArrayList<SettingsRow>()
            // Each row follows the same order: screen log, event log, then the URL. If the
            // fragment is detached when tapped, activity is null, so both logs still fire but no
            // tab opens.
            items.add(SettingsRow(SettingsRowType.LINK, getString(R.string.settings_privacy_title), onClick = {
                logAnalyticsScreen("Privacy Terms")
                logAnalyticsEvent(AnalyticsAction.PRIVACY)
                activity?.let {
                    openUrlInChromeCustomTab(it, LocalizedHostProvider.getPrivacyPolicyUrl(), false)
                }
            }))
            items.add(SettingsRow(SettingsRowType.LINK, getString(R.string.settings_tos_title), onClick = {
                logAnalyticsScreen("Terms of Service")
                logAnalyticsEvent(AnalyticsAction.VIEW_TOS)
                activity?.let {
                    openUrlInChromeCustomTab(it, LocalizedHostProvider.getTosUrl(), false)
                }
            }))
            items.add(SettingsRow(SettingsRowType.LINK, getString(R.string.settings_cookie_policy_title), onClick = {
                logAnalyticsScreen("Cookie Policy")
                logAnalyticsEvent(AnalyticsAction.COOKIE_POLICY)
                activity?.let {
                    openUrlInChromeCustomTab(it, LocalizedHostProvider.getCookieUrl(), false)
                }
            }))
            items.add(SettingsRow(SettingsRowType.LINK, getString(R.string.settings_accesibility_policy_title), onClick = {
                logAnalyticsScreen("Accessibility Policy")
                logAnalyticsEvent(AnalyticsAction.ACCESSIBILITY_POLICY)
                activity?.let {
                    openUrlInChromeCustomTab(it, LocalizedHostProvider.getAccessibilityUrl(), false)
                }
            }))
            return items
        }

    companion object {
        /**
         * This only returns a builder; it creates no fragment until the builder is used.
         */
        fun screenBuilder(): ScreenBuilder =
            ScreenBuilder(SettingsLegalFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.SETTINGS)
    }
}
