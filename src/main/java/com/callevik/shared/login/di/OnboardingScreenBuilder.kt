/*
 * Contract for building an onboarding ScreenBuilder from the screens that follow it and two
 * boolean flags.
 */
package com.callevik.shared.login.di

import com.callevik.shared.utilities.ScreenBuilder

interface OnboardingScreenBuilder {
    fun invoke(
        nextScreens: List<ScreenBuilder>,
        shouldNavigateToFeed: Boolean,
        showSocialOnboardingOnly: Boolean
    ): ScreenBuilder
}
