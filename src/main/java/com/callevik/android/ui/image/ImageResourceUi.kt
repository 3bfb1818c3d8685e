package com.callevik.android.ui.image

/**
 * An image as the UI shows it: its url (the full-size one), an optional description, the edge
 * colour (hex) to fill around it and a low-resolution url to show first.
 */
data class ImageResource(
    val url: String,
    val contentDescription: String? = null,
    val edgeColor: String? = null,
    val lowResUrl: String? = null,
)
