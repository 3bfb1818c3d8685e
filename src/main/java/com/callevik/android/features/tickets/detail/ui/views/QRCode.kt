/*
 * Turns a ticket's barcode state into an on-screen QR image. The public composable draws only when
 * the state is Available and the bitmap can be built; otherwise it emits nothing, with no
 * placeholder.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.ticket.R
import com.callevik.legacy.common.utilities.BarcodeUtils

@Composable
fun QRCode(
    modifier: Modifier = Modifier,
    qrCode: BarcodeState,
) {
    if (qrCode is BarcodeState.Available) {
        // When BarcodeUtils returns null, nothing is drawn; the ImageBitmap argument routes the
        // call to the private overload.
        qrCode.asImageBitmap()?.let { bitmap -> QRCode(modifier, bitmap) }
    }
}

@Composable
private fun QRCode(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap,
) {
    // Clip comes before background so the fill stays inside the rounded corners.
    Image(
        modifier =
            modifier
                .clip(RoundedCornerShape(Spacing.small))
                .background(EBTheme.colors.background),
        bitmap = bitmap,
        contentDescription = stringResource(R.string.ticket_details_barcode_content_description),
    )
}

/**
 * This runs on every recomposition of the public QRCode because the result is not remembered.
 */
private fun BarcodeState.Available.asImageBitmap(): ImageBitmap? = BarcodeUtils.getBitmap(code, QR_CODE_SIZE)?.asImageBitmap()

/**
 * The single size value passed to BarcodeUtils.getBitmap.
 */
private const val QR_CODE_SIZE = 500
