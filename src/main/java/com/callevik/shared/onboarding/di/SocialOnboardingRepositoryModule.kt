/*
 * Hilt module giving the whole app a single SocialOnboardingRepository built with its default
 * flow, so all injection points share the same states.
 */
package com.callevik.shared.onboarding.di

import com.callevik.shared.onboarding.SocialOnboardingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SocialOnboardingRepositoryModule {
    @Provides
    @Singleton
    fun provideSocialOnboardingRepository(): SocialOnboardingRepository = SocialOnboardingRepository()
}
