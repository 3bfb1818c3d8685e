/*
 * Binds one notification into a list item: text styled by NotificationUtils, the call-to-action
 * label, an image and a click handler. A click logs an analytics event, then resolves the
 * notification's URL through AttendeeDeepLinkActivity into a deep-link action that runs a custom
 * navigation or opens a screen.
 */
package com.callevik.attendee.notification.holders

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.NotificationNotificationHolderBinding
import com.callevik.attendee.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.notification.utilities.NotificationUtils
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.showColorExtractedImage

class NotificationHolder(val binding: NotificationNotificationHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Only NotificationRow is expected here; any other row type makes the cast throw.
        val row = baseRow as NotificationRow

        binding.notificationText.text = NotificationUtils.getText(context, row.notification)
        binding.notificationCta.text = row.notification.cta

        binding.notificationImage.showColorExtractedImage(transformedImage = null, imageUrl = row.notification.image,
                eventId = row.notification.id)

        binding.root.setOnClickListener click@ {
            // Without a URL the click is ignored, so no analytics event is logged either.
            if (row.notification.url.isNullOrEmpty()) return@click

            Analytics.logGAEvent(it.context, row.category, GAAction.OPEN_NOTIFICATION, row.notification.notificationType)

            when (val deepLinkAction = AttendeeDeepLinkActivity.instance(context)
                    .screenForUri(Uri.parse(row.notification.url), false)) {
                is DeepLinkAction.CustomNavigation -> deepLinkAction.navigation.invoke(context)
                is DeepLinkAction.ScreenBuilderNavigation -> {
                    // Only the last screen in the built list is opened; an empty list opens
                    // nothing.
                    deepLinkAction.screens.lastOrNull()?.open(context)
                }
            }
        }
    }

    companion object {
        /**
         * Factory that NotificationRow hands to BaseRow; the parent is used for layout parameters
         * but the view is not attached to it.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = NotificationNotificationHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
            NotificationHolder(binding)
        }
    }
}
