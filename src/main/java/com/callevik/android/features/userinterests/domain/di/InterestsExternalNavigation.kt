/*
 * Lets interests code ask outside code to open the feed.
 */
package com.callevik.android.features.userinterests.domain.di

interface InterestsExternalNavigation {
    fun openFeed()
}
