/*
 * Domain image reference whose toUI builds the UI ImageResource, passing the same url as both url
 * and originalUrl.
 */
package com.callevik.android.features.truefeed.domain.model.common

@Deprecated("")
data class ImageResource(
    val url: String,
    private val edgeColor: String?,
) {
    fun toUI() = com.callevik.android.ui.image.ImageResource(
        url = url,
        originalUrl = url,
        edgeColor = edgeColor,
    )
}
