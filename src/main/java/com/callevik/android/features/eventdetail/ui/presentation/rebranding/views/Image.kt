/*
 * Represents an optional image as either a case backed by a URL or a case without one.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class Image {

    class HasImage(
        val url: String,
    ) : Image()

    data object NoImage : Image()

    /**
     * Reads both cases as a plain string, and NoImage yields an empty one.
     */
    val image: String
        get() = when (this) {
            NoImage -> {
                ""
            }
            is HasImage -> {
                url
            }
        }
}
