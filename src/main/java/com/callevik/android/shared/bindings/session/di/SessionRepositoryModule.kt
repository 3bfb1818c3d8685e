package com.callevik.android.shared.bindings.session.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.session.data.SessionMemoryDatasource
import com.callevik.android.session.domain.repository.SessionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class SessionRepositoryModule {

    /**
     * Each call creates a new datasource, so callers must share one instance to see the same
     * session.
     */
    @Provides
    fun provideSessionMemoryDatasource() = SessionMemoryDatasource()

    @Provides
    fun provideSessionRepository(@IoDispatcher coroutineDispatcher: CoroutineDispatcher, sessionMemoryDatasource: SessionMemoryDatasource) = SessionRepository(sessionMemoryDatasource, coroutineDispatcher)
}
