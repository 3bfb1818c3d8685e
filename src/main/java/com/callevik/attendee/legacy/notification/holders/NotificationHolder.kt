/*
 * Binds one NotificationRow into a list item view: the text comes from NotificationUtils.getText,
 * the picture is loaded as a 52dp square, and a tap on the whole item logs an analytics event and
 * follows the notification's URL through the deep-link resolver. NotificationRow hands newInstance
 * to BaseRow as the factory for this holder.
 */
package com.callevik.attendee.legacy.notification.holders

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.NotificationNotificationHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.legacy.notification.utilities.NotificationUtils
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.showColorExtractedImage
import kotlin.math.roundToInt

class NotificationHolder(private val binding: NotificationNotificationHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Only NotificationRow may be bound here; any other BaseRow makes this cast throw
        // ClassCastException.
        val row = baseRow as NotificationRow

        binding.notificationText.text = NotificationUtils.getText(context, row.notification)
        binding.notificationCta.setText(row.notification.cta)

        // Converts 52dp to pixels. At density 2.0 this is 104 px, and at 2.625 the value 136.5
        // rounds to 137.
        val imageSize = (52 * binding.notificationImage.resources.displayMetrics.density).roundToInt()
        // The same pixel size is passed as width and height, so the image is requested as a
        // square.
        binding.notificationImage.showColorExtractedImage(
            null,
            row.notification.image,
            row.notification.id,
            imageSize,
            imageSize
        )

        // A tap does nothing when the URL is null or empty, and no analytics event is logged in
        // that case either.
        binding.root.setOnClickListener { v ->
            if (!row.notification.url.isNullOrEmpty()) {
                Analytics.logAnalyticsEvent(
                    v.context,
                    row.category,
                    AnalyticsAction.OPEN_NOTIFICATION,
                    row.notification.notificationType
                )

                val action = AttendeeDeepLinkActivity.instance(context).screenForUri(
                    Uri.parse(row.notification.url),
                    false
                )
                // Only these two action types do anything, and any other result is ignored. For
                // screen-builder navigation only the last screen is opened, and an empty list
                // opens nothing.
                when (action) {
                    is DeepLinkAction.CustomNavigation -> action.navigation.invoke(context)
                    is DeepLinkAction.ScreenBuilderNavigation -> action.screens.lastOrNull()?.open(context)
                }
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, so the view gets the parent's layout params but is not
         * added to the parent here.
         */
        val newInstance = { parent: ViewGroup ->
            val binding = NotificationNotificationHolderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            NotificationHolder(binding)
        }
    }
}
