/*
 * Hilt module for the singleton graph that builds a single AuthenticationImpl per request from the
 * stored credentials, the notifications job manager and a user-profile check. It hands that
 * instance out as both Authentication and CredentialsStorage. FacebookProfileStorage is an adapter
 * over the same credential prefs, and IsUserLogged is bound straight to its implementation.
 */
package com.callevik.auth.di

import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.auth.Authentication
import com.callevik.auth.AuthenticationImpl
import com.callevik.auth.CredentialsStorage
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.auth.FacebookProfile
import com.callevik.auth.FacebookProfileStorage
import com.callevik.auth.HasUserProfile
import com.callevik.auth.IsUserLogged
import com.callevik.auth.IsUserLoggedImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provide [CredentialsStorage], [IsUserLogged], and [Authentication] instances
 * providing internally the [AuthenticationImpl] object.
 */
@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    /**
     * Not scoped, so Hilt calls this again for every injection of Authentication or
     * CredentialsStorage and each gets its own AuthenticationImpl.
     */
    @Provides
    fun provideAuthenticationImpl(
        prefs: CredentialsStorageImpl,
        jobManager: NotificationsJobManager,
        hasUserProfile: HasUserProfile,
    ): AuthenticationImpl {
        // The lambda is re-evaluated on every check, so a user counts as logged only while both
        // hold; for example, prefs.logged true with no stored profile gives false.
        return AuthenticationImpl(
            authentication = prefs,
            notificationsJobManager = jobManager,
            loggedConditions = { prefs.logged && hasUserProfile.exists() }
        )
    }

    @Provides
    fun provideAuthentication(impl: AuthenticationImpl): Authentication = impl

    @Provides
    fun provideCredentialsStorage(impl: AuthenticationImpl): CredentialsStorage = impl

    @Provides
    fun provideAuthPrefs(prefs: CredentialsStorageImpl): FacebookProfileStorage =
        object : FacebookProfileStorage {
            // Reads go straight to prefs, and assigning null stores FacebookProfile.Missing
            // instead, so the prefs setter never receives null.
            override var facebookProfile: FacebookProfile?
                get() = prefs.getFacebookProfile()
                set(value) = prefs.setFacebookProfile(value ?: FacebookProfile.Missing)
        }

    @Provides
    fun provideIsUserLogged(impl: IsUserLoggedImpl): IsUserLogged = impl
}
