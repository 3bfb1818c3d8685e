package com.callevik.android.shared.bindings.auth

import com.callevik.auth.HasUserProfile
import dagger.Module
import dagger.Provides

/**
 * Exposes HasProfileImpl wherever a HasUserProfile is requested.
 */
@Module
class AuthenticationBindingsModule {

    @Provides
    fun provideHasProfile(impl: HasProfileImpl): HasUserProfile = impl
}
