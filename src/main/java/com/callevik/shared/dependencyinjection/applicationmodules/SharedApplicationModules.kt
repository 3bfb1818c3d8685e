/*
 * Binds shared login, social and profile-sync types to concrete implementations in Hilt's
 * singleton component. The Facebook, auth and profile-sync providers return Kotlin object
 * declarations, so every injection shares the same instance even though no scope annotation is
 * set. Google utilities and the event bus come from their own static accessors. The locator and
 * the social data sync are built anew on each injection.
 */
package com.callevik.shared.dependencyinjection.applicationmodules

import android.annotation.SuppressLint
import android.content.Context

import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.sync.UserProfileSocialDataSync
import com.callevik.shared.sync.UserProfileSocialDataSyncImpl
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.IAuthUtils
import com.callevik.shared.utilities.SocialLoginProviderLocator
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.greenrobot.event.EventBus

import retrofit2.Retrofit

@SuppressLint("VisibleForTests")
@Module
@InstallIn(SingletonComponent::class)
internal class SharedApplicationModules {

    @Provides
    fun providesFacebookUtils(): FacebookUtils = FacebookUtils

    @Provides
    fun providesGoogleUtils(): GoogleUtils = GoogleUtils.getInstance()

    @Provides
    fun provideIAuthUtils(): IAuthUtils = AuthUtils

    @Provides
    fun provideIProfileSync() : IProfileSync = UserProfileSync

    /**
     * This provider is unscoped, so each injection point receives its own new
     * SocialLoginProviderLocator.
     */
    @Provides
    fun provideSocialLoginProviderLocator(): SocialLoginProviderLocator = SocialLoginProviderLocator()

    @Provides
    fun provideEventBus(): EventBus = EventBusHelper.getEventBus()

    /**
     * GetHost, Retrofit and Moshi are not provided in this module. Another module must bind them,
     * or Hilt fails at compile time.
     */
    @Provides
    fun provideUserProfileSocialDataSync(
        @ApplicationContext context: Context,
        getHost: GetHost,
        retrofit: Retrofit,
        moshi: Moshi
    ): UserProfileSocialDataSync = UserProfileSocialDataSyncImpl(context, getHost, retrofit, moshi)
}
