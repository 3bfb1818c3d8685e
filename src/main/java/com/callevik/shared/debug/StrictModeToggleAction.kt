/*
 * Toggles StrictMode from a settings row. The row flips first, its new state picks enable or
 * disable, and that state is then saved in a background coroutine.
 */
package com.callevik.shared.debug

import androidx.lifecycle.lifecycleScope
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import com.callevik.shared.debug.strictmode.disableStrictMode
import com.callevik.shared.debug.strictmode.enableStrictMode
import kotlinx.coroutines.launch

internal class StrictModeToggleAction(
    private val fragment: SharedDebugFragment
) : (SettingsRow) -> Unit {

    override fun invoke(row: SettingsRow) {
        // Flipping before the branch lets the check below see the new value; for example, an
        // unchecked row becomes checked and enables StrictMode.
        row.checked = !row.checked
        if (row.checked) {
            enableStrictMode()
        } else {
            disableStrictMode()
        }
        fragment.lifecycleScope.launch(fragment.ioDispatcher) {
            SettingsUtils.setBoolean(
                fragment.requireActivity(),
                SettingsUtils.BooleanKey.STRICT_MODE,
                row.checked,
                fragment.ioDispatcher
            )
        }
    }
}
