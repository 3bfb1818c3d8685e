/*
 * Adapts the app's IsRebrandingEnabled check to the login module's LoginIsRebrandingEnabled type,
 * bound in the fragment component.
 */
package com.callevik.attendee.legacy.bindings.login

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.shared.login.di.LoginIsRebrandingEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class LoginIsRebrandingEnabledBinding {
    @Provides
    fun providesIsRebrandingEnabled(
        isRebrandingEnabled: IsRebrandingEnabled
    ): LoginIsRebrandingEnabled =
        object : LoginIsRebrandingEnabled {
            // Each call delegates to isRebrandingEnabled, so the result is never cached here.
            override fun invoke(): Boolean {
                return isRebrandingEnabled()
            }
        }
}
