package com.callevik.android.integrations.onesignal

/**
 * True when One Signal should be initialized (PushNotificationsInterceptorOneSignal reads it once, in init).
 */
fun interface IsOneSignalFeatureFlagEnabled {
    operator fun invoke(): Boolean
}
