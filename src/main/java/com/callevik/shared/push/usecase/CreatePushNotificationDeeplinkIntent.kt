/*
 * Builds a one-shot PendingIntent that opens a URI with ACTION_VIEW inside the given package. The
 * intent carries extras that mark it as started from a push notification body, plus a
 * caller-supplied scratch string. PushNotificationService passes the notification key URI and that
 * URI's encoded query as the scratch value.
 */
package com.callevik.shared.push.usecase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.util.Random
import javax.inject.Inject

class CreatePushNotificationDeeplinkIntent @Inject constructor() {
    /**
     * Make a PendingIntent to start the activity.
     */
    operator fun invoke(
        context: Context,
        uri: Uri,
        scratch: String?,
        packageName: String
    ): PendingIntent {
        val contentActivityIntent = Intent(Intent.ACTION_VIEW, uri)
        contentActivityIntent.putExtra(EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT, true)
        contentActivityIntent.putExtra(
            EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT_SCRATCH,
            scratch
        )
        // Restricting the intent to packageName keeps the VIEW intent from resolving to handlers
        // in other apps.
        contentActivityIntent.setPackage(packageName)
        contentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A random request code on each call keeps one PendingIntent distinct from another built
        // for the same URI. Without it, a later notification could reuse an earlier one's intent.
        return PendingIntent.getActivity(context, idGenerator.nextInt(), contentActivityIntent, PENDING_INTENT_FLAG);
    }

    companion object {
        // intent extras for start activity from push notification's body
        const val EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT =
            "from_push_notification_action_content"
        const val EXTRA_FROM_PUSH_NOTIFICATION_ACTION_CONTENT_SCRATCH =
            "from_push_notification_action_content_scratch"
        private val idGenerator = Random()
        @JvmField
        val PENDING_INTENT_FLAG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE;
        } else {
            PendingIntent.FLAG_ONE_SHOT;
        };
    }
}
