/*
 * Builds the event share sheet from a ShareInfo using string resources. toShareSheetInfo calls
 * four private builders: the title formats the event title into a sharing-body string, the subject
 * wraps that formatted title in a subject-line string, the main text uses the default share url,
 * and one custom text is built for each custom share url, keyed by its origin. The main text and
 * the custom texts share the layout from getShareUrlPresentationText and differ only in the url at
 * the end. No initial custom targets are set.
 */
package com.callevik.android.features.share.presentation.mapper

import android.content.res.Resources
import com.callevik.android.features.share.domain.model.DisplayDateTime
import com.callevik.android.features.share.domain.model.ShareInfo
import com.callevik.android.features.share.domain.model.ShareUrl
import com.callevik.android.features.share.presentation.model.ShareCustomText
import com.callevik.android.features.share.presentation.model.ShareSheetCustomTargets
import com.callevik.android.features.share.presentation.model.ShareSheetInfo
import com.callevik.android.features.share.presentation.model.ShareSheetTargetsCustomTexts
import com.callevik.android.features.share.presentation.model.ShareSheetTitle
import com.callevik.shared.R

internal fun ShareInfo.toShareSheetInfo(resources: Resources): ShareSheetInfo {

    val shareSheetTitle = getShareSheetTitle(this, resources)
    val shareSheetSubject = getShareSheetSubject(this, resources)
    val shareSheetText = getShareSheetText(this, resources)
    val shareSheetTargetsCustomTexts = getShareSheetTargetsCustomTexts(this, resources)

    return ShareSheetInfo(
        title = ShareSheetTitle.Title(value = shareSheetTitle),
        subject = shareSheetSubject,
        text = shareSheetText,
        targetsCustomTexts = ShareSheetTargetsCustomTexts.TargetsCustomTexts(value = shareSheetTargetsCustomTexts),
        initialTargets = ShareSheetCustomTargets.NoCustomTargets
    )
}

private fun getShareSheetTitle(shareInfo: ShareInfo, resources: Resources): String =
    resources.getString(
        R.string.event_detail_sharing_body,
        shareInfo.title
    )

/**
 * The subject nests the already formatted title, so the event title passes through two format
 * strings.
 */
private fun getShareSheetSubject(shareInfo: ShareInfo, resources: Resources): String =
    resources.getString(
        R.string.event_detail_sharing_subject_line,
        getShareSheetTitle(shareInfo, resources)
    )

private fun getShareSheetText(shareInfo: ShareInfo, resources: Resources): String =
    getShareUrlPresentationText(
        shareInfo = shareInfo,
        resources = resources,
        shareUrl = shareInfo.defaultShareUrl
    )

/**
 * Because ShareCustomText is a data class, toSet drops an entry only when both origin and text are
 * equal; two urls with the same origin but different values are both kept.
 */
private fun getShareSheetTargetsCustomTexts(
    shareInfo: ShareInfo,
    resources: Resources
): Set<ShareCustomText> =
    shareInfo.customShareUrls.map {
        ShareCustomText(
            origin = it.origin,
            customText = getShareUrlPresentationText(
                shareInfo = shareInfo,
                shareUrl = it,
                resources = resources
            )
        )
    }.toSet()

/**
 * Builds the share text: the title, then the date and the location when present,
 * then the share url, each part separated by a blank line.
 */
private fun getShareUrlPresentationText(
    shareInfo: ShareInfo,
    resources: Resources,
    shareUrl: ShareUrl
): String =
    buildString {
        append(shareInfo.title)

        val displayDateTime = shareInfo.displayDateTime
        if (displayDateTime is DisplayDateTime.HasDateTime) {
            append("\n\n")
            append(
                resources.getString(
                    R.string.event_detail_sharing_date,
                    displayDateTime.dateTime
                )
            )
        }

        // An empty venue drops the location block, so a title, a date and a url with no venue give
        // three parts separated by two blank lines.
        if (shareInfo.venue.isNotEmpty()) {
            append("\n\n")
            append(
                resources.getString(
                    R.string.event_detail_sharing_location,
                    shareInfo.venue
                )
            )
        }

        append("\n\n")
        append(shareUrl.value)
    }
