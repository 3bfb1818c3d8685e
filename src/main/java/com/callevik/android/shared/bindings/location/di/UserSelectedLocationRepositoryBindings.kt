/*
 * Adapts the shared location usecase to the legacy NotifyUserSelectedLocationChanged type by
 * passing a reference to its invoke, so legacy callers reach the shared usecase.
 */
package com.callevik.android.shared.bindings.location.di

import com.callevik.legacy.models.search.NotifyUserSelectedLocationChanged
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UserSelectedLocationRepositoryBindings {

    /**
     * Both types share a simple name, so the parameter uses the full package path.
     */
    @Provides
    fun provideNotifyUserSelectedLocationChanged(
        notifyUserSelectedLocationChanged: com.callevik.shared.location.domain.usecase.NotifyUserSelectedLocationChanged,
    ): NotifyUserSelectedLocationChanged =
        NotifyUserSelectedLocationChanged(notifyUserSelectedLocationChanged::invoke)
}
