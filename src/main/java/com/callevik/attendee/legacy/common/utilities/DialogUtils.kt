/*
 * Shows a basic alert dialog through CallevikDialogBuilder with an OK button, and adds a Cancel
 * button only when a negative callback is given. The resource-id overload turns both ids into
 * strings and passes them to the String overload, so all dialog behaviour is set up in one place.
 */
package com.callevik.attendee.legacy.common.utilities

import android.content.Context
import com.callevik.attendee.R
import com.callevik.shared.utilities.CallevikDialogBuilder

fun showSimpleDialog(
    context: Context,
    title: String,
    body: String,
    onPositiveListener: (() -> Unit)? = null,
    onNegativeListener: (() -> Unit)? = null
) {
    // The dialog is cancelable only when a negative callback exists, which ties cancelability to
    // whether a Cancel button is shown.
    val dialogBuilder = CallevikDialogBuilder(context)
        .setTitle(title)
        .setMessage(body)
        .setCancelable(onNegativeListener != null)
        .setPositiveButton(R.string.ok) { onPositiveListener?.invoke() }

    if (onNegativeListener != null) {
        dialogBuilder.setNegativeButton(R.string.cancel) { onNegativeListener() }
    }

    dialogBuilder.show()
}

fun showSimpleDialog(
    context: Context,
    title: Int,
    body: Int,
    onPositiveListener: (() -> Unit)? = null,
    onNegativeListener: (() -> Unit)? = null
) {
    val titleString = context.getString(title)
    val bodyString = context.getString(body)

    showSimpleDialog(context, titleString, bodyString, onPositiveListener, onNegativeListener)
}
