/*
 * Immutable value holding an organizer's id, name, url, affiliate code and share source.
 */
package com.callevik.android.shared.presentation.share

data class ShareableOrganizer(
    val id: String,
    val name: String,
    val url: String,
    val affiliateCode: String,
    val shareSource: String,
)
