package com.callevik.platform.models.domain

/**
 * An area of an image in pixels: Valid holds its top, left, right and bottom values (see the
 * mappers for which axis each one carries); Invalid when the bounds are not known.
 */
sealed class Rectangle {
    data object Invalid : Rectangle()

    data class Valid(val top: Int, val left: Int, val right: Int, val bottom: Int) : Rectangle()
}
