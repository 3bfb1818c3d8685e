/*
 * Event details passed to OpenShareSheet. analyticsLabel is private, but it still counts in
 * equals, hashCode and toString.
 */
package com.callevik.android.shared.presentation.share

data class ShareableEvent(
    val id: String,
    val url: String,
    val name: String,
    val venueDisplayAddress: String?,
    val displayDateTime: String?,
    private val analyticsLabel: String?,
    val isSuggested: Boolean,
    val shareSource: String
)
