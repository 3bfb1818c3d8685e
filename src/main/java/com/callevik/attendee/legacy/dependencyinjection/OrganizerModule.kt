/*
 * Supplies the organizer data stack to Hilt. OrganizerService gets the application context
 * together with a Retrofit-created OrganizerApi. OrganizerRepository combines that service with
 * the Develytics instance from the graph. The providers carry no scope, so each request builds new
 * objects.
 */
package com.callevik.attendee.legacy.dependencyinjection

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.attendee.legacy.network.OrganizerService
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.network.attendee.OrganizerApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OrganizerModule {

    /**
     * Develytics has no provider in this module, so the graph must bind it elsewhere.
     */
    @Provides
    fun providesOrganizerRepository(
        organizerService: OrganizerService,
        develytics: Develytics
    ) =
        OrganizerRepository(organizerService, develytics)

    @Provides
    fun providesOrganizerService(
        @ApplicationContext context: Context
    ) =
        OrganizerService(context, RetrofitTools.createWebService(context, OrganizerApi::class.java))
}
