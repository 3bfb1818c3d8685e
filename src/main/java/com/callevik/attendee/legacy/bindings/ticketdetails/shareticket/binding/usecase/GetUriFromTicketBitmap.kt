/*
 * Writes a ticket bitmap to a uniquely named PNG in the temp image folder and returns a
 * FileProvider content URI that other apps can open.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding.usecase

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.callevik.legacy.common.utilities.ImageChooserUtils

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class GetUriFromTicketBitmap {
    operator fun invoke(context: Context, ticketBitmap: Bitmap): Uri {
        val file = File(ImageChooserUtils.getTempImageFolder(context), "ticket_" + UUID.randomUUID() + ".png")
        val fos = FileOutputStream(file)
        ticketBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call
        // returns.
        ticketBitmap.recycle()
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
