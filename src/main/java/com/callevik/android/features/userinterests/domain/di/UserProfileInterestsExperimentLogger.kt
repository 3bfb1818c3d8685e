/*
 * Tracks screen views, saves and closes, each tagged with a category name.
 */
package com.callevik.android.features.userinterests.domain.di

interface UserProfileInterestsExperimentLogger {
    fun trackScreen(category: String)
    fun trackSave(userAnswered: Boolean, category: String)
    fun trackClose(category: String)
}
