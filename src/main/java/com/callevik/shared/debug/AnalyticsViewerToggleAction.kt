/*
 * Toggles the analytics-viewer setting from a settings row. It saves the negation of gaViewer off
 * the main thread, then updates the row and recreates the activity.
 */
package com.callevik.shared.debug

import androidx.lifecycle.lifecycleScope
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AnalyticsViewerToggleAction(
    private val fragment: SharedDebugFragment,
    private val gaViewer: Boolean
) : (SettingsRow) -> Unit {

    override fun invoke(row: SettingsRow) {
        fragment.lifecycleScope.launch(fragment.ioDispatcher) {
            SettingsUtils.setBoolean(
                fragment.requireActivity(),
                SettingsUtils.BooleanKey.ANALYTICS_VIEWER,
                !gaViewer,
                fragment.ioDispatcher
            )

            // Row and activity changes must run on the main thread, and they only happen after the
            // setting write finishes.
            withContext(Dispatchers.Main) {
                row.checked = !gaViewer
                fragment.requireActivity().recreate()
            }
        }
    }
}
