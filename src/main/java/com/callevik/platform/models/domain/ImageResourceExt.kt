/*
 * Turns the crop and original-size data of an ImageResourceDto into Rectangle values for the
 * domain model. toCropping picks one of four cases in priority order and hands off to the
 * nullable-receiver helpers below. Each of those helpers checks its own inputs before unwrapping
 * with !!. calculateCroppingWithCropAndOriginalSize does no such check: it relies on toCropping
 * having already tested both the mask and the original bounds.
 */
package com.callevik.platform.models.domain

import com.callevik.platform.models.dto.CropMaskDto
import com.callevik.platform.models.dto.ImageResourceDto
import com.callevik.platform.models.dto.OriginalImageMetadataDto

internal fun ImageResourceDto.toCropping(): Rectangle {
    return when {
        cropMask.isValid() -> {
            return cropMask.toCropping()
        }
        // This branch is reached with a mask whose width or height is null; if the original also
        // lacks bounds, this branch and the next both fail and the result is Invalid.
        cropMask != null && originalImageMetadata.hasBounds() -> {
            calculateCroppingWithCropAndOriginalSize()
        }
        originalImageMetadata.hasBounds() -> {
            originalImageMetadata.toCropping()
        }
        else -> {
            Rectangle.Invalid
        }
    }
}

// Used when the crop mask has no size: the crop spans from its top-left corner to the original image's edges
internal fun ImageResourceDto.calculateCroppingWithCropAndOriginalSize(): Rectangle {
    // Example: topLeft (10, 20) and an original of 100x80 give Valid(10, 20, 90, 60).
    val top = cropMask!!.topLeft.x
    val left = cropMask.topLeft.y
    val right = originalImageMetadata!!.width!! - top
    val bottom = originalImageMetadata.height!! - left
    return Rectangle.Valid(top, left, right, bottom)
}

internal fun OriginalImageMetadataDto?.hasBounds(): Boolean {
    return this != null && this.width != null && this.height != null
}

internal fun OriginalImageMetadataDto?.toCropping(): Rectangle {
    return if (hasBounds()) {
        // This is the whole original image: the origin is at zero and its width and height are the
        // last two values.
        Rectangle.Valid(0, 0, this!!.width!!, this.height!!)
    } else {
        Rectangle.Invalid
    }
}

internal fun CropMaskDto?.isValid(): Boolean {
    return this != null && this.width != null && this.height != null
}

internal fun CropMaskDto?.toCropping(): Rectangle {
    return if (isValid()) {
        // Example: topLeft (5, 7), width 40 and height 30 give Valid(5, 7, 40, 30); width and
        // height are passed through as they are, not subtracted.
        val top = this!!.topLeft.x
        val left = this.topLeft.y
        val right = this.width!!
        val bottom = this.height!!
        Rectangle.Valid(top, left, right, bottom)
    } else {
        Rectangle.Invalid
    }
}
