/*
 * Either no initial share targets, or an array of them for the sheet.
 */
package com.callevik.android.features.share.presentation.model

sealed class ShareSheetCustomTargets {
    object NoCustomTargets : ShareSheetCustomTargets()
    class CustomTargets(val value: Array<ShareSheetCustomTarget>) : ShareSheetCustomTargets()
}
