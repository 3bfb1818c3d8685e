/*
 * Supplies a Flow of nullable user IDs; OneSignalPushNotificationsVendor treats each null emission
 * as "remove the external ID".
 */
package com.callevik.android.integrations.onesignal

import kotlinx.coroutines.flow.Flow

fun interface ObserveCurrentUserId {
    operator fun invoke(): Flow<String?>
}
