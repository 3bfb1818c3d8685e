package com.callevik.platform.agesignals.ui.presentation.di

import com.callevik.legacy.common.ShouldBlockContent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ShouldBlockContentModule {
    /**
     * The content is blocked when any of the contributed checks (AgeSignalsModule's among them)
     * blocks it; they run in turn and stop at the first that does.
     */
    @Provides
    fun provideShouldBlockContent(
        checks: Set<@JvmSuppressWildcards ShouldBlockContent>
    ): ShouldBlockContent = object : ShouldBlockContent {
        override suspend fun invoke(): Boolean = checks.any { it() }
    }
}
