package com.callevik.android.shared.bindings.nightmode

import android.content.Context
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class NightModeModule {

    /**
     * Uses the application context so the setting reader outlives any activity.
     */
    @Provides
    fun providesNightModeImpl(
        @ApplicationContext
        context: Context
    ): IsNightModeEnabled = NightModeImpl(
        context
    )
}
