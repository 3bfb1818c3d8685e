/*
 * A barcode is either missing or available with its code, and a downloadable one also carries a
 * download-pass callback.
 */
package com.callevik.android.features.tickets.detail.ui.model

sealed class BarcodeState {
    data object Missing : BarcodeState()

    sealed class Available private constructor(
        val code: String,
    ) : BarcodeState() {
        class NotDownloadable(code: String) : Available(code)
        class Downloadable(code: String, val onDownloadPass: () -> Unit) : Available(code)
    }
}
