package com.callevik.android.shared.presentation.nightmode

/**
 * Resolves the value of the night mode
 */
interface IsNightModeEnabled {
    /**
     * True selects MODE_NIGHT_YES; false selects MODE_NIGHT_NO.
     */
    operator fun invoke(): Boolean
}
