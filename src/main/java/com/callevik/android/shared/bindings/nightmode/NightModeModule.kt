/*
 * Binds IsNightModeEnabled to NightModeImpl in the activity component only. The implementation
 * still receives the application context, which it uses just to read the setting.
 */
package com.callevik.android.shared.bindings.nightmode

import android.content.Context
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ActivityComponent::class)
class NightModeModule {

    @Provides
    fun providesNightModeImpl(
        @ApplicationContext
        context: Context
    ): IsNightModeEnabled = NightModeImpl(
        context
    )
}
