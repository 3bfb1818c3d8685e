/*
 * A share text for one target, used as a bundle key by origin.
 */
package com.callevik.android.features.share.presentation.model

data class ShareCustomText(
    val origin: String,
    val customText: String
)
