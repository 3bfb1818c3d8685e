/*
 * Loads an image from a URL with Coil's AsyncImage, showing a placeholder painter while it loads
 * and an error painter if it fails. The three public EBRemoteImage overloads form a chain. A
 * string-resource description becomes a composable lambda, drawable ids become tinted painters,
 * and the painter-based overload hands everything to the private RemoteImage, which builds the
 * request. MarmaladeRemoteImage also goes through RemoteImage, but uses solid-colour painters from
 * MarmaladeTheme and makes no request when no URL is given.
 */
package com.callevik.android.ui.image

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.Transformation
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.app.ui.R

/**
 * Wraps the string resource id in a lambda so stringResource resolves the text during composition,
 * then delegates to the lambda-based overload.
 */
@Composable
fun EBRemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    @StringRes contentDescription: Int,
    @DrawableRes placeHolderImage: Int = R.drawable.img_placeholder_1,
    @DrawableRes errorImage: Int = R.drawable.img_placeholder_1,
    transformations: List<Transformation> = emptyList(),
    contentScale: ContentScale = ContentScale.FillWidth,
    colorFilter: ColorFilter? = null,
) {
    EBRemoteImage(
        modifier = modifier,
        imageUrl = imageUrl,
        contentDescription = { stringResource(id = contentDescription) },
        placeHolderImage = placeHolderImage,
        errorImage = errorImage,
        transformations = transformations,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * Placeholder and error default to the same drawable, so a failed load looks like one still
 * loading unless errorImage is passed.
 */
@Composable
fun EBRemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: @Composable () -> String,
    @DrawableRes placeHolderImage: Int = R.drawable.img_placeholder_1,
    @DrawableRes errorImage: Int = R.drawable.img_placeholder_1,
    transformations: List<Transformation> = emptyList(),
    contentScale: ContentScale = ContentScale.FillWidth,
    colorFilter: ColorFilter? = null,
) {
    // The named placeholder and error arguments select the painter-based overload. Both drawables
    // are tinted with the theme's ui200 colour, so their own colours are painted over by that
    // tint.
    EBRemoteImage(
        modifier = modifier,
        imageUrl = imageUrl,
        contentDescription = contentDescription,
        contentScale = contentScale,
        transformations = transformations,
        placeholder = {
            forwardingPainter(
                painter = painterResource(id = placeHolderImage),
                colorFilter = ColorFilter.tint(EBTheme.colors.ui200),
            )
        },
        error = {
            forwardingPainter(
                painter = painterResource(id = errorImage),
                colorFilter = ColorFilter.tint(EBTheme.colors.ui200),
            )
        },
        colorFilter = colorFilter,
    )
}

/**
 * Unlike the public overloads, placeholder and error may return null here; AsyncImage then draws
 * nothing in that state.
 */
@Composable
private fun RemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: @Composable () -> String,
    contentScale: ContentScale = ContentScale.FillWidth,
    transformations: List<Transformation> = emptyList(),
    placeholder: @Composable () -> Painter? = { null },
    error: @Composable () -> Painter? = { null },
    colorFilter: ColorFilter? = null,
) {
    // Using the URL as placeholderMemoryCacheKey lets Coil show a memory-cached bitmap for the
    // same URL while the request runs, instead of the placeholder painter. The bitmap config asks
    // for 32-bit ARGB_8888 bitmaps.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .placeholderMemoryCacheKey(imageUrl)
        .crossfade(true)
        .transformations(transformations)
        .bitmapConfig(config = Bitmap.Config.ARGB_8888)
        .build()
    // The description, placeholder and error lambdas are all invoked here during composition.
    // Their painters are therefore created on every composition, even when the image loads
    // successfully.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription(),
        modifier = modifier,
        placeholder = placeholder(),
        error = error(),
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * These defaults match the drawable and tint that the resource-id overloads use by default, so
 * callers of any EBRemoteImage overload get the same look unless they override them.
 */
@Composable
fun EBRemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: @Composable () -> String,
    contentScale: ContentScale = ContentScale.FillWidth,
    transformations: List<Transformation> = emptyList(),
    placeholder: @Composable () -> Painter = {
        forwardingPainter(
            painter = painterResource(id = R.drawable.img_placeholder_1),
            colorFilter = ColorFilter.tint(EBTheme.colors.ui200),
        )
    },
    error: @Composable () -> Painter = {
        forwardingPainter(
            painter = painterResource(id = R.drawable.img_placeholder_1),
            colorFilter = ColorFilter.tint(EBTheme.colors.ui200),
        )
    },
    colorFilter: ColorFilter? = null,
) {
    RemoteImage(
        modifier = modifier,
        imageUrl = imageUrl,
        contentDescription = contentDescription,
        contentScale = contentScale,
        transformations = transformations,
        placeholder = placeholder,
        error = error,
        colorFilter = colorFilter,
    )
}

/**
 * Shows [fallback] when [image] is null or empty.
 */
@Composable
fun MarmaladeRemoteImage(
    modifier: Modifier = Modifier,
    image: String?,
    contentDescription: @Composable () -> String,
    contentScale: ContentScale = ContentScale.FillWidth,
    transformations: List<Transformation> = emptyList(),
    placeholder: @Composable () -> Painter = {
        ColorPainter(MarmaladeTheme.semanticColors.core.foreground.base)
    },
    error: @Composable () -> Painter = {
        ColorPainter(MarmaladeTheme.semanticColors.core.foreground.base)
    },
    colorFilter: ColorFilter? = null,
    fallback: @Composable () -> Unit = {
        Image(
            painter = ColorPainter(MarmaladeTheme.semanticColors.core.foreground.base),
            contentDescription = contentDescription(),
            modifier = modifier
        )
    }
) {
    // isNullOrEmpty treats both null and "" as missing, so no request is made for either. A blank
    // string such as " " is not empty and goes to Coil as a URL. The function's contract also
    // smart-casts image to String in the else branch.
    if (image.isNullOrEmpty()) {
        // The default fallback draws a solid theme colour. It has no size of its own, so it is
        // laid out by the same modifier the remote image would have used.
        fallback()
    } else {
        RemoteImage(
            modifier = modifier,
            imageUrl = image,
            contentDescription = contentDescription,
            contentScale = contentScale,
            transformations = transformations,
            placeholder = placeholder,
            error = error,
            colorFilter = colorFilter,
        )
    }
}
