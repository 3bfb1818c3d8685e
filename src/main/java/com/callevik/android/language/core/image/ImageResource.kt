/*
 * Immutable value holding an image's id, URL, optional edge color, crop box and original URL, plus
 * its aspect ratio and original dimensions.
 */
package com.callevik.android.language.core.image

@Deprecated(message = "")
public data class ImageResource(
    val id: String,
    val url: String,
    val edgeColor: String?,
    val aspectRatio: Float,
    val cropLeft: Int?,
    val cropTop: Int?,
    val cropWidth: Int?,
    val cropHeight: Int?,
    val originalUrl: String?,
    val originalWidth: Int,
    val originalHeight: Int
)
