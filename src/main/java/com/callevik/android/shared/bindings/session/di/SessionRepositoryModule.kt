/*
 * Hilt module that builds the session layer for the app-wide singleton component. It provides one
 * in-memory datasource and a repository that runs on the IO dispatcher.
 */
package com.callevik.android.shared.bindings.session.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.session.data.SessionMemoryDatasource
import com.callevik.android.session.domain.repository.SessionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SessionRepositoryModule {

    /**
     * Scoped to the singleton component, so every caller shares one datasource and sees the same
     * session.
     */
    @Provides
    @Singleton
    fun provideSessionMemoryDatasource() = SessionMemoryDatasource()

    /**
     * This binding is not scoped, so each injection may build a new repository. All of them wrap
     * the same singleton datasource and share one session.
     */
    @Provides
    fun provideSessionRepository(@IoDispatcher coroutineDispatcher: CoroutineDispatcher, sessionMemoryDatasource: SessionMemoryDatasource) = SessionRepository(sessionMemoryDatasource, coroutineDispatcher)
}
