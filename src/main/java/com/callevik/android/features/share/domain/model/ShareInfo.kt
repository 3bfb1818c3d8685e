/*
 * Groups what a share needs: the title, venue and date, plus the default link and any per-target
 * links.
 */
package com.callevik.android.features.share.domain.model

data class ShareInfo(
    val title: String,
    val customShareUrls: Set<ShareUrl>,
    val defaultShareUrl: ShareUrl,
    val venue: String,
    val displayDateTime: DisplayDateTime
)
