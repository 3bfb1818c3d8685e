package com.callevik.shared.onboarding.di

import com.callevik.shared.onboarding.SocialOnboardingRepository

class SocialOnboardingRepositoryModule {
    /**
     * Each call builds a new repository with its own flow, so emitters and observers must share
     * one instance.
     */
    fun provideSocialOnboardingRepository(): SocialOnboardingRepository = SocialOnboardingRepository()
}
