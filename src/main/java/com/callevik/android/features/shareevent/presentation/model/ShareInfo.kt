/*
 * Bundles the title, venue, date and share URLs for an event, with the custom URLs held in a Set.
 */
package com.callevik.android.features.shareevent.presentation.model

data class ShareInfo(
    val title: String,
    val customShareUrls: Set<ShareUrl>,
    val defaultShareUrl: ShareUrl,
    val venue: String,
    val displayDateTime: DisplayDateTime
)
