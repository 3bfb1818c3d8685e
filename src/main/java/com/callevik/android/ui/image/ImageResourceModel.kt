package com.callevik.android.ui.image

/** An image as the cards show it: its url, the original's url and the colour around its edges. */
data class ImageResource(
    val url: String,
    val originalUrl: String?,
    val edgeColor: String?,
)
