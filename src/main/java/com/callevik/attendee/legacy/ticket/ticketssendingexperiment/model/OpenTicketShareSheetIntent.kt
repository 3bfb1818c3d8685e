/*
 * Wraps a share Intent in a system chooser titled "Share". On API 22 and later, the chooser also
 * gets an IntentSender for a broadcast to ShareSheetBroadcastReceiver, tagged with the
 * ticket-details category name and type TICKET, so the receiver is notified when a share target is
 * picked. Older versions get a plain chooser with no callback.
 */
package com.callevik.attendee.legacy.ticket.ticketssendingexperiment.model

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.callevik.android.features.share.presentation.ShareSheetBroadcastReceiver
import com.callevik.attendee.legacy.ticket.compose.data.analytics.TicketDetailsCategory

object OpenTicketShareSheetIntent {
    private const val SHARE_SOURCE_KEY = "share_source"
    private const val SHARE_TYPE_KEY = "type"
    private const val SHARE_TYPE = "TICKET"
    private const val SHARE_SHEET_TITLE = "Share"

    fun build(context: Context, shareIntent: Intent): Intent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val shareReceiverIntent = Intent(context, ShareSheetBroadcastReceiver::class.java).apply {
                putExtra(SHARE_SOURCE_KEY, TicketDetailsCategory.name)
                putExtra(SHARE_TYPE_KEY, SHARE_TYPE)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means every call resolves to the same
            // PendingIntent for this receiver and replaces its extras. FLAG_IMMUTABLE keeps the
            // extras set here from being changed by whoever fires it.
            Intent.createChooser(
                shareIntent,
                SHARE_SHEET_TITLE,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    shareReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
                ).intentSender
            )
        } else {
            Intent.createChooser(shareIntent, SHARE_SHEET_TITLE)
        }
    }
}
