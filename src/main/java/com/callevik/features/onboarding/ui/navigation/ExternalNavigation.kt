/*
 * Lets onboarding hand off to the feed screen outside this feature.
 */
package com.callevik.features.onboarding.ui.navigation

interface ExternalNavigation {
    fun openFeed()
}
