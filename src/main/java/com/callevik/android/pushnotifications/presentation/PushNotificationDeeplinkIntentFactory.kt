/*
 * Builds the PendingIntent that opens a push notification's deep link: an ACTION_VIEW intent for
 * the URI, restricted to the given package, started in a new task, with extras marking it as
 * coming from a push and carrying the scratch string.
 */
package com.callevik.android.pushnotifications.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Random
import javax.inject.Inject

/*
 * Intent factory to create pending intents for push notification deep links.
 */
class PushNotificationDeeplinkIntentFactory @Inject constructor() {

    fun create(
        context: Context,
        uri: Uri,
        scratch: String?,
        packageName: String
    ): PendingIntent {
        // Create the deep link intent
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra("from_push_notification_action_content", true)
            putExtra("from_push_notification_action_content_scratch", scratch)
            setPackage(packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return PendingIntent.getActivity(
            context,
            idGenerator.nextInt(),
            intent,
            PENDING_INTENT_FLAG
        )
    }

    companion object {
        /**
         * This is shared by all instances, and random request codes keep successive deep-link
         * PendingIntents from matching one another and reusing an earlier intent's extras.
         */
        private val idGenerator = Random()

        const val PENDING_INTENT_FLAG =
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    }
}
