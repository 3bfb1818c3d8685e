package com.callevik.attendee.common.utilities

import android.content.Context
import androidx.annotation.StringRes
import com.callevik.attendee.R
import com.callevik.shared.utilities.CallevikDialogBuilder

/**
 * Shows a simple dialog
 *
 * You just have to specify the title, message and the callbacks
 */
fun showSimpleDialog(
    context: Context,
    title: String,
    body: String,
    onPositiveListener: (() -> Unit)? = null,
    onNegativeListener: (() -> Unit)? = null
) {
    CallevikDialogBuilder(context)
        .setTitle(title)
        .setMessage(body)
        .setCancelable(onNegativeListener != null)
        .setPositiveButton(R.string.ok) {
            onPositiveListener?.invoke()
        }.apply {
            if (onNegativeListener != null) {
                // The Cancel button appears only when a negative callback is given.
                setNegativeButton(R.string.cancel) { onNegativeListener() }
            }

            show()
        }
}

/**
 * Shows a simple dialog
 *
 * You just have to specify the title, message and the callbacks
 */
fun showSimpleDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes body: Int,
    onPositiveListener: (() -> Unit)? = null,
    onNegativeListener: (() -> Unit)? = null
) {
    val titleString = context.getString(title)
    val bodyString = context.getString(body)
    // Resolves both strings here and delegates, so cancelability and buttons follow the same
    // rules.
    showSimpleDialog(context, titleString, bodyString, onPositiveListener, onNegativeListener)
}
