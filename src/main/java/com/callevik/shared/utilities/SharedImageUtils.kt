package com.callevik.shared.utilities

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.callevik.android.ui.image.RemoteImageLoader
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.profile.DestinationProfile
import dagger.hilt.android.EarlyEntryPoints
import com.callevik.android.ui.image.ImageResource as ImageResourceUiModel

@Synchronized
fun Context.getPicassoInstance(): RemoteImageLoader {
    // Looked up on the application context, so any view or activity context resolves the same
    // loader.
    return EarlyEntryPoints.get(applicationContext, RemoteImageEntryPoint::class.java)
        .getRemoteImageLoader()
}

/** Function form of [Context.getPicassoInstance], as the list adapters call it. */
@JvmName("picassoInstanceOf")
fun getPicassoInstance(context: Context): RemoteImageLoader = context.getPicassoInstance()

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
 * [profile]'s image in a ring of [backgroundColorRes]; without one, [foregroundImageRes] tinted
 * [foregroundColorRes] on a circle of [foregroundBackgroundColorRes] ringed with
 * [backgroundColorRes]. All colours are colour resources.
 */
fun ImageView.setProfileImage(
    profile: UserProfile,
    @ColorRes backgroundColorRes: Int,
    @DrawableRes foregroundImageRes: Int,
    @ColorRes foregroundColorRes: Int,
    @ColorRes foregroundBackgroundColorRes: Int,
) = setProfileImage(profile.image, backgroundColorRes, foregroundImageRes, foregroundBackgroundColorRes,
    backgroundColorRes, foregroundColorRes)

/** As [ImageView.setProfileImage] for a user's profile, with the view as first argument. */
@JvmName("setUserProfileImage")
fun setProfileImage(
    imageView: ImageView,
    profile: UserProfile,
    @ColorRes backgroundColorRes: Int,
    @DrawableRes foregroundImageRes: Int,
    @ColorRes foregroundColorRes: Int,
    @ColorRes foregroundBackgroundColorRes: Int,
) = imageView.setProfileImage(profile, backgroundColorRes, foregroundImageRes, foregroundColorRes, foregroundBackgroundColorRes)

/** As [ImageView.setProfileImage] for an organizer's or user's destination profile, which may be missing. */
fun setProfileImage(
    imageView: ImageView,
    profile: DestinationProfile?,
    @ColorRes backgroundColorRes: Int,
    @DrawableRes foregroundImageRes: Int,
    @ColorRes foregroundColorRes: Int,
    @ColorRes foregroundBackgroundColorRes: Int,
) = imageView.setProfileImage(profile?.image, backgroundColorRes, foregroundImageRes, foregroundBackgroundColorRes,
    backgroundColorRes, foregroundColorRes)

/**
 * When originalUrl is null the display url stands in for it, so the UI model always gets a
 * non-null original.
 */
fun ImageResource.toUiModel(): ImageResourceUiModel = ImageResourceUiModel(
    url = url,
    originalUrl = originalUrl ?: url,
    edgeColor = edgeColor
)

/**
 * Shows [url] in this view over the image's edge colour (see RemoteImageLoader); [overlay] is the
 * view the layout draws over the image, [id] the object the image belongs to.
 */
fun ImageView.showColorExtractedImage(
    overlay: View? = null,
    url: ImageResource?,
    id: String? = null,
    width: Int = 0,
    height: Int = 0,
) = context.getPicassoInstance().showColorExtractedImage(this, null, url?.toUiModel(), id, width, height)
