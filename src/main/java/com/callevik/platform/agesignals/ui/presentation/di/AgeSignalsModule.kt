/*
 * Adds an AgeSignalsContent to the Hilt singleton graph, built from the age-signals enablement
 * flag and the show-screen use case.
 */
package com.callevik.platform.agesignals.ui.presentation.di

import com.callevik.legacy.common.ShouldBlockContent
import com.callevik.platform.agesignals.domain.di.IsAgeSignalsEnabled
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase
import com.callevik.platform.agesignals.ui.presentation.usecase.AgeSignalsContent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class AgeSignalsModule {
    /**
     * With IntoSet, this provider adds one element to the injected Set of ShouldBlockContent
     * instead of being the only ShouldBlockContent binding.
     */
    @IntoSet
    @Provides
    fun provideAgeSignalsContent(
        isAgeSignalsEnabled: IsAgeSignalsEnabled,
        shouldShowAgeSignalsScreenUseCase: ShouldShowAgeSignalsScreenUseCase
    ): ShouldBlockContent =
        AgeSignalsContent(isAgeSignalsEnabled, shouldShowAgeSignalsScreenUseCase)
}
