package com.callevik.platform.models.domain

/**
 * The domain model of an image... An image, in software, is a rectangular object.
 *                                 It could have a color, it is defined by a URL, and has a width/height.
 *
 * An image in real life is an object that has an area, it can be big or small depending on your perspective
 *                         and has different colors in different points across it surface...
 */
class ImageResource(
    val id: String,
    val url: String,
    val edgeColor: String? = null,
    private val aspectRatio: Float? = null,
    val originalUrl: String? = null,
    private val originalSize: Rectangle = Rectangle.Invalid,
    private val cropping: Rectangle = Rectangle.Invalid
)
