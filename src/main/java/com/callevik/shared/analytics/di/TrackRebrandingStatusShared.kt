/*
 * Suspending hook that MonitorUserInAnalytics invokes after every user-state emission.
 */
package com.callevik.shared.analytics.di

interface TrackRebrandingStatusShared {
    suspend operator fun invoke()
}
