/*
 * Models whether a share sheet opens with preset intent targets or none.
 */
package com.callevik.android.features.share.presentation.model

import android.content.Intent

sealed class ShareSheetInitialTargets {
    object NoInitialTargets : ShareSheetInitialTargets()
    /**
     * Holds the preset intents as an array.
     */
    class InitialTargets(val value: Array<Intent>) : ShareSheetInitialTargets()
}
