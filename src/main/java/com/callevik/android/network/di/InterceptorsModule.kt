/*
 * Binds two named interceptors that NetworkModule gathers into the "common" list: an
 * EmptyBodyInterceptor and an UnauthorizedAccessInterceptor that is given NotifyUnauthorizedAccess
 * from the graph.
 */
package com.callevik.android.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.interceptor.EmptyBodyInterceptor
import com.callevik.android.network.interceptor.UnauthorizedAccessInterceptor

import okhttp3.Interceptor

@Module
@InstallIn(SingletonComponent::class)
class InterceptorsModule {

    @Provides
    @Named("emptyBody")
    fun provideAuthorizationInterceptor(): Interceptor =
        EmptyBodyInterceptor()

    /**
     * Not scoped, so each injection of this qualifier constructs a new interceptor instance around
     * the notifier it receives.
     */
    @Provides
    @Named("unauthorizedAccess")
    fun provideUnauthorizedInterceptor(
        notifyUnauthorizedAccess: NotifyUnauthorizedAccess
    ): Interceptor =
        UnauthorizedAccessInterceptor(notifyUnauthorizedAccess)
}
