package com.callevik.shared.utilities

import android.content.Context
import android.widget.ImageView
import com.callevik.android.ui.image.RemoteImageLoader
import com.callevik.legacy.models.common.ImageResource
import dagger.hilt.android.EarlyEntryPoints
import com.callevik.android.ui.image.ImageResource as ImageResourceUiModel

@Synchronized
fun Context.getPicassoInstance(): RemoteImageLoader {
    // Looked up on the application context, so any view or activity context resolves the same
    // loader.
    return EarlyEntryPoints.get(applicationContext, RemoteImageEntryPoint::class.java)
        .getRemoteImageLoader()
}

fun ImageView.setProfileImage(
    image: ImageResource?,
    imageBorderColor: Int,
    fallbackImage: Int,
    fallbackFillColor: Int,
    fallbackBorderColor: Int,
    fallbackTintColor: Int
) {
    // A null image is passed through as null, leaving the fallback styling to the loader.
    context.getPicassoInstance().setProfileImage(
        imageView = this,
        image = image?.toUiModel(),
        imageBorderColor = imageBorderColor,
        fallbackImage = fallbackImage,
        fallbackFillColor = fallbackFillColor,
        fallbackBorderColor = fallbackBorderColor,
        fallbackTintColor = fallbackTintColor
    )
}

/**
 * When originalUrl is null the display url stands in for it, so the UI model always gets a
 * non-null original.
 */
fun ImageResource.toUiModel(): ImageResourceUiModel = ImageResourceUiModel(
    url = url,
    originalUrl = originalUrl ?: url,
    edgeColor = edgeColor
)
