package com.callevik.android.shared.ui.nightmode

/**
 * A simple interface used to detect if night mode is enabled or not.
 */
interface IsNightModeEnabled {

    /**
     * Returns true if night mode is enabled or false if not.
     */
    operator fun invoke(): Boolean
}
