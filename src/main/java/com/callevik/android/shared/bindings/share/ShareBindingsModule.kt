package com.callevik.android.shared.bindings.share

import android.content.Context
import com.callevik.android.shared.presentation.navigation.ExternalNavigation
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ShareBindingsModule {
    /**
     * The external navigation dependency is passed in under the name openInChrome, matching the
     * OpenOnMaps parameter.
     */
    @Provides
    fun provideOpenMap(
        context: Context,
        logger: Logger,
        openInChrome: ExternalNavigation,
    ): OpenOnMaps {
        return OpenOnMaps(
            context = context,
            openInChrome = openInChrome,
            logger = logger,
        )
    }
}
