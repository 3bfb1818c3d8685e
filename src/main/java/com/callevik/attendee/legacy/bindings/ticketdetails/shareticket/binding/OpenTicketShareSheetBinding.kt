/*
 * Shares a ticket as an image. The ticket view is rendered to a bitmap inside the fragment's view,
 * a URI is obtained for that bitmap, and the URI is passed to the share-sheet launcher.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet
import com.callevik.android.features.tickets.detail.ui.views.TicketShareView
import com.callevik.android.shared.presentation.image.composableToBitmap
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding.usecase.GetUriFromTicketBitmap
import com.callevik.attendee.legacy.bindings.ticketdetails.shareticket.binding.usecase.LaunchTicketShareSheet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Defaults let callers pass only the fragment, as ShareTicketModule does. The IO dispatcher is
 * handed to composableToBitmap for the rendering work.
 */
class OpenTicketShareSheetBinding(
    private val fragment: Fragment,
    private val getUriFromTicketBitmap: GetUriFromTicketBitmap = GetUriFromTicketBitmap(),
    private val launchTicketShareSheet: LaunchTicketShareSheet = LaunchTicketShareSheet(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : OpenTicketShareSheet {

    override fun invoke(shareableTicket: ShareableTicket) {
        // Returns without doing anything if the fragment has no context or no view, or if its root
        // view is not a ViewGroup.
        val context = fragment.context ?: return
        val view = fragment.view as? ViewGroup ?: return
        composableToBitmap(
            view = view,
            dispatcher = dispatcher,
            onBitmapReady = { bitmap ->
                val uri = getUriFromTicketBitmap(context, bitmap)
                launchTicketShareSheet(context, uri)
            }
        ) {
            // The horizontal padding is applied to the shared view itself, so it forms part of the
            // rendered content.
            TicketShareView(
                Modifier.padding(horizontal = Spacing.xLarge), shareableTicket
            )
        }
    }

}
