package com.callevik.badge.domain.di

import com.callevik.badge.domain.model.BadgeRepository
import com.callevik.badge.domain.usecase.GetBadge
import com.callevik.badge.domain.usecase.SetBadge

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Both use cases take the same BadgeRepository binding, so a badge set through SetBadge is only
 * seen by GetBadge if they share an instance.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class BadgeModule {

    /** Get [SetBadge] Use Case associated with its concrete dependencies. */
    @Provides
    fun provideSetBadge(repository: BadgeRepository): SetBadge = SetBadge(repository)

    /** Get [GetBadge] Use Case associated with its concrete dependencies. */
    @Provides
    fun provideGetBadge(repository: BadgeRepository): GetBadge = GetBadge(repository)
}
