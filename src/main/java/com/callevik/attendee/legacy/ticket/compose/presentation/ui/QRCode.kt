/*
 * Turns an AttendeeQRCode into an image on screen. The public QRCode draws something only for the
 * Available variant. It converts that variant's code to a bitmap through BarcodeUtils at a fixed
 * resolution, then passes it to a private overload that draws it with rounded corners. Any other
 * variant, or a null bitmap from BarcodeUtils, renders nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode
import com.callevik.legacy.common.utilities.BarcodeUtils

/**
 * Resolution passed to BarcodeUtils.getBitmap for every code.
 */
private const val IMAGE_RESOLUTION = 500

@Composable
fun QRCode(
    modifier: Modifier = Modifier,
    qrCode: AttendeeQRCode,
) {
    if (qrCode is AttendeeQRCode.Available) {
        qrCode.asImageBitmap()?.let { bitmap ->
            QRCode(modifier = modifier, bitmap = bitmap)
        }
    }
}

@Composable
private fun QRCode(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap,
) {
    Image(
        bitmap = bitmap,
        contentDescription = stringResource(id = R.string.ticket_details_barcode_content_description),
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.small))
            .background(EBTheme.colors.background),
    )
}

/**
 * Returns null when BarcodeUtils gives back no bitmap; otherwise converts the Android Bitmap into
 * a Compose ImageBitmap.
 */
private fun AttendeeQRCode.Available.asImageBitmap(): ImageBitmap? {
    val image = BarcodeUtils.getBitmap(this.code, IMAGE_RESOLUTION)
    return image?.asImageBitmap()
}
