/*
 * One-method setup hook for a push integration; as a fun interface it can be given as a lambda.
 */
package com.callevik.android.push

fun interface PushNotificationsInterceptor {
    fun init()
}
