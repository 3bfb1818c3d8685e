/*
 * Maps a Shareable to a ShareSheetInfo for the plain share sheet. It sets no title, uses the
 * shareable's title as the subject and its url as the whole text, and sets no per-target texts.
 * The given targets are wrapped as CustomTargets and become the sheet's initial targets.
 */
package com.callevik.android.features.share.presentation.mapper

import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.presentation.model.ShareSheetCustomTarget
import com.callevik.android.features.share.presentation.model.ShareSheetCustomTargets
import com.callevik.android.features.share.presentation.model.ShareSheetInfo
import com.callevik.android.features.share.presentation.model.ShareSheetTargetsCustomTexts
import com.callevik.android.features.share.presentation.model.ShareSheetTitle

internal fun Shareable.toShareSheetInfo(initialTargets: Array<ShareSheetCustomTarget>): ShareSheetInfo =
    ShareSheetInfo(
        title = ShareSheetTitle.NoTitle,
        subject = title,
        text = url,
        targetsCustomTexts = ShareSheetTargetsCustomTexts.NoTargetsCustomTexts,
        initialTargets = ShareSheetCustomTargets.CustomTargets(initialTargets)
    )
