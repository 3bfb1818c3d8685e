/*
 * Everything the share sheet needs; the two mappers each fill in different optional parts.
 */
package com.callevik.android.features.share.presentation.model

data class ShareSheetInfo(
    val title: ShareSheetTitle,
    val subject: String,
    val text: String,
    val targetsCustomTexts: ShareSheetTargetsCustomTexts,
    val initialTargets: ShareSheetCustomTargets
)
