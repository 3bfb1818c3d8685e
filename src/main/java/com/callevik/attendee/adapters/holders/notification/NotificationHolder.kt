/*
 * Shows one notification in a list row and turns a tap on that row into deep-link navigation. The
 * companion factory inflates the row layout and wraps it in this holder. bindHolder takes a
 * NotificationRow and fills in the text, call-to-action and image. It then installs a click
 * handler that logs the tap and opens the screens resolved from the notification's URL.
 */
package com.callevik.attendee.adapters.holders.notification

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.activities.AttendeeDeepLinkActivity
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.NotificationRowBinding
import com.callevik.attendee.utilities.NotificationUtils
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.showColorExtractedImage

class NotificationHolder(
    val binding: NotificationRowBinding
) : BaseHolder(binding.root) {

    companion object {
        /**
         * Each read of this property returns a fresh factory lambda; it inflates with attachToRoot
         * false, so adding the view to the parent is left to the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding =
                        NotificationRowBinding.inflate(LayoutInflater.from(it.context), it, false)
                NotificationHolder(binding)
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Any row type other than NotificationRow makes this cast throw, so only those rows may be
        // bound here.
        val row = baseRow as NotificationRow

        with(binding) {
            notificationText.text = NotificationUtils.getText(context, row.notification)
            notificationCta.text = row.notification.cta
            notificationImage.showColorExtractedImage(
                    null,
                    row.notification.image,
                    row.notification.id)

            root.setOnClickListener {
                val url = row.notification.url
                // A null or empty URL makes the tap do nothing, and no analytics event is logged.
                if (url.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                Analytics.logGAEvent(it.context,
                        row.category,
                        Analytics.GAAction.OPEN_NOTIFICATION,
                        row.notification.notificationId)
                // A null resolution becomes an empty list. An empty list takes the else branch,
                // where lastOrNull gives null and nothing opens, even though the event was already
                // logged.
                val screens = AttendeeDeepLinkActivity
                        .instance(context)
                        .screenForUri(Uri.parse(row.notification.url), false)
                        ?: emptyList()
                // A single screen becomes the main view; otherwise the last one is opened
                if (screens.size == 1) {
                    screens.firstOrNull()?.openAsMainView(context)
                } else {
                    screens.lastOrNull()?.open(context)
                }
            }
        }
    }
}
