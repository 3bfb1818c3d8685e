/*
 * Fragment-component Hilt module that provides OpenOnMaps with the activity context, a logger and
 * the ExternalNavigation used as its Chrome opener.
 */
package com.callevik.android.shared.bindings.share

import android.content.Context
import com.callevik.android.shared.presentation.navigation.ExternalNavigation
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
class ShareBindingsModule {
    /**
     * The context comes from the activity, not the application, and the provider is unscoped, so
     * each injection builds a new OpenOnMaps.
     */
    @Provides
    fun provideOpenMap(
        @ActivityContext context: Context,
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
