package com.callevik.android.shared.bindings.session.di

import com.callevik.android.session.data.SessionMemoryDatasource
import com.callevik.android.session.domain.repository.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher

class SessionRepositoryModule {

    /**
     * Each call creates a new datasource, so callers must share one instance to see the same
     * session.
     */
    fun provideSessionMemoryDatasource() = SessionMemoryDatasource()

    fun provideSessionRepository(coroutineDispatcher: CoroutineDispatcher, sessionMemoryDatasource: SessionMemoryDatasource) = SessionRepository(sessionMemoryDatasource, coroutineDispatcher)
}
