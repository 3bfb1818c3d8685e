package com.callevik.android.network.di

import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.interceptor.EmptyBodyInterceptor
import com.callevik.android.network.interceptor.UnauthorizedAccessInterceptor

import okhttp3.Interceptor

class InterceptorsModule {

    fun provideAuthorizationInterceptor(): Interceptor =
        EmptyBodyInterceptor()

    /**
     * Hands the interceptor the notifier it reports unauthorized responses through.
     */
    fun provideUnauthorizedInterceptor(
        notifyUnauthorizedAccess: NotifyUnauthorizedAccess
    ): Interceptor =
        UnauthorizedAccessInterceptor(notifyUnauthorizedAccess)
}
