/*
 * Hilt module that binds ExternalNavigation for fragments to ExternalNavigationBinding, backed by
 * the hosting activity's Context.
 */
package com.callevik.attendee.legacy.bindings.userprofile

import android.content.Context
import com.callevik.android.features.userprofile.ui.presentation.navigation.ExternalNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
class ExternalNavigationModule {
    /**
     * With no scope annotation, each injection gets its own new binding instance.
     */
    @Provides
    fun provideExternalNavigation(@ActivityContext context: Context): ExternalNavigation {
        return ExternalNavigationBinding(context)
    }
}
