package com.callevik.android.ui.image

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.callevik.android.analytics.Develytics
import com.callevik.android.theme.color.toColorInt
import com.callevik.android.ui.image.transformation.CircleWithBorderTransformation
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation as PicassoTransformation

/**
 * The output keeps input order, so transformations run in the listed sequence. An empty list
 * yields no Picasso transformations.
 */
internal fun List<Transformation>.toPicassoTransformations(): List<PicassoTransformation> {
    // The when has no else branch, so a new Transformation subtype won't compile until it is
    // mapped here.
    return this.map { transformation ->
        when (transformation) {
            is Transformation.Circle ->
                CircleWithBorderTransformation(
                    borderColor = transformation.borderColor.toColorInt(),
                    borderWidth = transformation.borderWidthPixels,
                )
        }
    }
}

/** Tag of the list images, which lists pause while they fling. */
private const val EVENT_LIST_IMAGE = "event_list_image"

/**
 * Loads remote images into views through the app's Picasso; a missing image is drawn as a
 * fallback circle with an icon.
 */
class RemoteImageLoader(
    private val picasso: Picasso,
    private val develytics: Develytics,
) {

    /** Pauses the list images' requests, e.g. while a list flings. */
    fun pauseEventTag() = picasso.pauseTag(EVENT_LIST_IMAGE)

    /** Resumes the list images' requests paused by [pauseEventTag]. */
    fun resumeEventTag() = picasso.resumeTag(EVENT_LIST_IMAGE)

    /**
     * Shows [image] cropped to a circle with a ring of [imageBorderColor]; without an image, draws
     * a circle of [fallbackFillColor] with a [fallbackBorderColor] ring and [fallbackImage] tinted
     * [fallbackTintColor] in its middle, at the view's size once it is laid out. Colours are
     * colour resources.
     */
    fun setProfileImage(
        imageView: ImageView,
        image: ImageResource?,
        @ColorRes imageBorderColor: Int,
        @DrawableRes fallbackImage: Int,
        @ColorRes fallbackFillColor: Int,
        @ColorRes fallbackBorderColor: Int,
        @ColorRes fallbackTintColor: Int,
    ) {
        val context = imageView.context
        picasso.cancelRequest(imageView)
        val url = image?.url
        if (url.isNullOrBlank()) {
            imageView.doOnLayout { view ->
                val size = maxOf(view.width, view.height)
                if (size > 0) {
                    imageView.drawFallback(
                        size,
                        ContextCompat.getColor(context, fallbackFillColor),
                        fallbackImage,
                        ContextCompat.getColor(context, fallbackTintColor),
                        ContextCompat.getColor(context, fallbackBorderColor),
                        develytics
                    )
                }
            }
        } else {
            val borderWidth = (PROFILE_BORDER_DP * context.resources.displayMetrics.density).toInt()
            picasso.load(url)
                .transform(CircleWithBorderTransformation(ContextCompat.getColor(context, imageBorderColor), borderWidth))
                .into(imageView)
        }
    }

    /**
     * Loads [imageUri], or else [imageResourceUrl], into [target] over the image's edge colour,
     * resized to [width] x [height] when both are given. [id] is the object the image belongs to.
     */
    fun showColorExtractedImage(
        target: ImageView,
        imageUri: Uri?,
        imageResourceUrl: ImageResource?,
        id: String?,
        width: Int = 0,
        height: Int = 0,
    ) {
        picasso.cancelRequest(target)
        imageResourceUrl?.edgeColor?.let { target.setBackgroundColor(imageResourceUrl.edgeColorInt) }
        val request = if (imageUri != null) picasso.load(imageUri) else picasso.load(imageResourceUrl?.url)
        if (width > 0 && height > 0) {
            request.resize(width, height).centerCrop()
        }
        request.into(target)
    }

    private companion object {
        const val PROFILE_BORDER_DP = 2
    }
}
