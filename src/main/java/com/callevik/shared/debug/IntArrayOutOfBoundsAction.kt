package com.callevik.shared.debug

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow

internal object IntArrayOutOfBoundsAction : (SettingsRow) -> Unit {

    /**
     * Index 3 on a two-element array always throws ArrayIndexOutOfBoundsException before anything
     * is logged.
     */
    override fun invoke(row: SettingsRow) {
        // Deliberately reads past the end of the array to trigger a crash
        ELog.i((intArrayOf(1, 2)[3]).toString())
    }
}
