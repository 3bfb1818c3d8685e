package com.callevik.legacy.common.utilities

import android.graphics.Bitmap
import com.callevik.legacy.common.logs.ELog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class BarcodeUtils {

    companion object {

        /**
         * Perform the work necessary to convert an callevik barcode string into a QR code
         *
         * @param content the string of characters to embed in the QR code
         * @param size the width and height of the QR code (output will be a square)
         * @return a bitmap of the QR code or null if there is a failure
         */
        fun getBitmap(content: String, size: Int): Bitmap? {
            val start = System.currentTimeMillis()

            try {
                val qrCodeWriter = QRCodeWriter()
                val hints = HashMap<EncodeHintType, Any>()
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                // Only WriterException is caught, so other failures from encode still reach the
                // caller, including the IllegalArgumentException ZXing throws for empty content.
                // Level H restores about 30% damaged codewords at the cost of a denser symbol.
                val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
                bitMatrix.getBottomRightOnBit()

                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                // One ARGB int per pixel, e.g. size 500 gives 250,000 ints, about 1 MB.
                val pixels = IntArray(size * size)

                val black = -16777216
                val white = 0
                for (y in 0 until size) {
                    // Row-major layout with a row stride of size, matching the stride passed to
                    // setPixels.
                    val offset = y * size
                    for (x in 0 until size) {
                        pixels[offset + x] = if (bitMatrix.get(x, y)) black else white
                    }
                }

                bitmap.setPixels(pixels, 0, size, 0, 0, size, size)

                val end = System.currentTimeMillis()
                ELog.i("generating QR code took " + (end - start) + " ms")

                return bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
            }

            return null
        }
    }
}
