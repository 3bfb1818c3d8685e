/*
 * Hilt module in the singleton component that supplies HasProfileImpl wherever a HasUserProfile is
 * requested.
 */
package com.callevik.android.shared.bindings.auth

import com.callevik.auth.HasUserProfile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AuthenticationBindingsModule {

    @Provides
    fun provideHasProfile(impl: HasProfileImpl): HasUserProfile = impl
}
