/*
 * Either no per-target texts, or a set of them that toBundle keys by origin.
 */
package com.callevik.android.features.share.presentation.model

sealed class ShareSheetTargetsCustomTexts {
    object NoTargetsCustomTexts : ShareSheetTargetsCustomTexts()
    class TargetsCustomTexts(val value: Set<ShareCustomText>) : ShareSheetTargetsCustomTexts()
}
