/*
 * Provides the user state pieces to Hilt's singleton component. It gives one app-wide
 * UserStateRepositoryImpl built from the application context, the profile sync and the EventBus,
 * and a new ObserveUserState wrapping it wherever one is injected.
 */
package com.callevik.shared.user.di

import android.content.Context
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.user.data.UserStateRepositoryImpl
import com.callevik.shared.user.domain.repository.UserStateRepository
import com.callevik.shared.user.domain.usecase.ObserveUserState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.greenrobot.event.EventBus
import javax.inject.Singleton

/**
 * Bindings of the shared user state: one repository for the whole app, and its use case.
 */
@Module
@InstallIn(SingletonComponent::class)
class UserStateModule {

    /**
     * Singleton scope means every collector shares one repository, and the application context
     * lives as long as that scope.
     */
    @Provides
    @Singleton
    fun provideUserStateRepository(
        @ApplicationContext context: Context,
        profileSync: IProfileSync,
        eventBus: EventBus,
    ): UserStateRepository = UserStateRepositoryImpl(context, profileSync, eventBus)

    /**
     * Unscoped, so each injection builds a new use case, but it always wraps the same singleton
     * repository.
     */
    @Provides
    fun provideObserveUserState(userStateRepository: UserStateRepository): ObserveUserState =
        ObserveUserState(userStateRepository)
}
