/*
 * Hilt module in the singleton component that builds the two wallet actions. AddToWallet gets the
 * Google Wallet JWT use case and analytics. AddToPassbook gets an HTTP client derived from the
 * shared one, minus the unauthorized-access interceptors, plus the application coroutine scope.
 * Neither provider is scoped, so each request builds a new object.
 */
package com.callevik.android.shared.bindings.share

import android.content.Context
import android.content.pm.PackageManager
import com.callevik.android.analytics.Develytics
import com.callevik.android.network.auth.NotifyUnauthorizedAccess
import com.callevik.android.network.interceptor.UnauthorizedAccessInterceptor
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.android.shared.presentation.share.AddToWallet
import com.callevik.platform.wallet.domain.usecase.GetGoogleWalletJwt
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class AddToWalletBinding {

    @Provides
    fun provideAddToWallet(
        getWalletJwt: GetGoogleWalletJwt,
        develytics: Develytics,
    ): AddToWallet {
        return AddToWallet(develytics = develytics, getWalletJwt = getWalletJwt)
    }

    /**
     * The application-named scope becomes AddToPassbook's mainScope, so its work is not tied to
     * any screen's lifecycle.
     */
    @Provides
    fun provideAddToPassbook(
        @ApplicationContext context: Context,
        packageManager: PackageManager,
        client: OkHttpClient,
        notificationPresenter: NotificationPresenter,
        @Named("application") scope: CoroutineScope,
    ): AddToPassbook {
        /*
         * Remove interceptors which we DO NOT want to apply to the pass endpoints:
         * NotifyUnauthorizedAccess and UnauthorizedAccessInterceptor.
         */
        val interceptors = client.newBuilder()
        // newBuilder copies the shared client's interceptor list, so removing entries here leaves
        // the injected client unchanged for other callers. The type checks also drop subclasses of
        // either interceptor. Network interceptors are not touched.
        interceptors.interceptors()
            .removeIf { interceptor ->
                interceptor is NotifyUnauthorizedAccess ||
                    interceptor is UnauthorizedAccessInterceptor
            }
        // build() creates a separate client that keeps every other setting of the shared one.
        return AddToPassbook(
            context = context,
            packageManager = packageManager,
            client = interceptors.build(),
            notificationPresenter = notificationPresenter,
            mainScope = scope,
        )
    }
}
