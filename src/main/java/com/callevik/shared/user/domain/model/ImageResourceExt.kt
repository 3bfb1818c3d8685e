/*
 * Maps a legacy ImageResource onto the language-core ImageResource, which uses the same field
 * names.
 */
package com.callevik.shared.user.domain.model

import com.callevik.legacy.models.common.ImageResource

/**
 * Each of the eleven values is copied as is with no conversion, so crop bounds and original
 * dimensions keep the legacy values.
 */
fun ImageResource.toLanguage(): com.callevik.android.language.core.image.ImageResource =
    com.callevik.android.language.core.image.ImageResource(
        id = this.id,
        url = this.url,
        edgeColor = this.edgeColor,
        aspectRatio = this.aspectRatio,
        cropLeft = this.cropLeft,
        cropTop = this.cropTop,
        cropWidth = this.cropWidth,
        cropHeight = this.cropHeight,
        originalUrl = this.originalUrl,
        originalWidth = this.originalWidth,
        originalHeight = this.originalHeight
    )
