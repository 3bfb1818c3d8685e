/*
 * Toggles the leak detector from a settings row. The row flips and the detector changes at once on
 * the calling thread, while the new value is saved to settings in a background coroutine.
 */
package com.callevik.shared.debug

import androidx.lifecycle.lifecycleScope
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import kotlinx.coroutines.launch

internal class LeakCanaryToggleAction(
    private val fragment: SharedDebugFragment
) : (SettingsRow) -> Unit {

    override fun invoke(row: SettingsRow) {
        row.checked = !row.checked
        fragment.memoryLeakDetectorWrapper.setEnablement(row.checked)
        // Only the settings write moves to ioDispatcher.
        fragment.lifecycleScope.launch(fragment.ioDispatcher) {
            SettingsUtils.setBoolean(
                fragment.requireActivity(),
                SettingsUtils.BooleanKey.LEAKCANARY_ENABLEMENT,
                row.checked,
                fragment.ioDispatcher
            )
        }
    }
}
