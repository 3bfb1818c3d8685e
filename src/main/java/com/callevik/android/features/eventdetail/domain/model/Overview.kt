/*
 * Either no description, or HTML text with separate lists of image and video URLs.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class Overview {
    data object NoOverview : Overview()
    data class HasOverview(val html: String, val images: List<String>, val videoUrls: List<String>) : Overview()
}
