/*
 * The three states of the external push interceptor, which ValidatePushTokenRegistration handles
 * exhaustively.
 */
package com.callevik.android.push.di

sealed class ExternalInterceptorStatus {
    object Initializing : ExternalInterceptorStatus()
    object Disabled : ExternalInterceptorStatus()
    object Ready : ExternalInterceptorStatus()
}
