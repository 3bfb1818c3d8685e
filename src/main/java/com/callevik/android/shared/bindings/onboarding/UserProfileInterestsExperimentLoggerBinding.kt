/*
 * A Hilt singleton-component module that implements UserProfileInterestsExperimentLogger on top of
 * ProfileExperimentLogger. Interests tracking through this interface therefore produces
 * ProfileExperimentEvent values rather than onboarding order events.
 */
package com.callevik.android.shared.bindings.onboarding

import com.callevik.android.features.userinterests.domain.di.UserProfileInterestsExperimentLogger
import com.callevik.android.features.userprofile.domain.model.experiment.ProfileExperimentEvent
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UserProfileInterestsExperimentLoggerBinding {
    /**
     * Each method builds one event and logs it at once, so the category always ends up under the
     * "category" key. For saves, the Boolean is also stored in its string form.
     */
    @Provides
    fun providesUserProfileInterestsExperimentLogger(
        profileExperimentLogger: ProfileExperimentLogger,
    ): UserProfileInterestsExperimentLogger = object : UserProfileInterestsExperimentLogger {
        override fun trackScreen(category: String) = profileExperimentLogger.log(ProfileExperimentEvent.ViewInterests(category))
        override fun trackSave(userAnswered: Boolean, category: String) = profileExperimentLogger.log(ProfileExperimentEvent.SaveInterestsClick(userAnswered, category))
        override fun trackClose(category: String) = profileExperimentLogger.log(ProfileExperimentEvent.CloseInterestsClick(category))
    }
}
