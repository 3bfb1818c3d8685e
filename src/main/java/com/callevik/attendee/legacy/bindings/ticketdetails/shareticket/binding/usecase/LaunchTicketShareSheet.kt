package com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding.usecase

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the system share sheet with the ticket's image (a content uri of the app's file provider). */
class LaunchTicketShareSheet {
    operator fun invoke(context: Context, uri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
