/*
 * Qualifier annotation, with Kotlin's default runtime retention, selecting one injected binding.
 */
package com.callevik.android.pushnotifications.di.network

import javax.inject.Qualifier

@Qualifier
annotation class PushNotifications
