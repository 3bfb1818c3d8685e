package com.callevik.platform.models.domain

import com.callevik.platform.models.dto.ImageResourceDto

/**
 * Builds the domain ImageResource from the DTO, passing the plain fields through and deriving
 * originalSize and cropping with the Rectangle helpers.
 */
internal fun ImageResourceDto.toDomain(): ImageResource =
    ImageResource(
        id,
        url,
        edgeColor,
        aspectRatio,
        originalUrl = originalImageMetadata?.url,
        originalSize = originalImageMetadata.toCropping(),
        cropping = toCropping()
    )
