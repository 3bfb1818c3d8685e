/*
 * Hilt module that exposes the app's IsRebrandingEnabled check to shared login code as
 * SharedIsRebrandingEnabled.
 */
package com.callevik.attendee.legacy.bindings.login

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.shared.login.di.SharedIsRebrandingEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SharedIsRebrandingEnabledBinding {
    @Provides
    fun providesIsRebrandingEnabled(isRebrandingEnabled: IsRebrandingEnabled): SharedIsRebrandingEnabled {
        // The lambda calls isRebrandingEnabled() each time it is invoked, so the flag is read at
        // call time rather than fixed when provided.
        return SharedIsRebrandingEnabled {
            isRebrandingEnabled()
        }
    }
}
