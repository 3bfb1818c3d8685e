/*
 * Builds OrganizerRepository on top of an OrganizerService, which receives both the application
 * context and a Retrofit OrganizerApi.
 */
package com.callevik.attendee.dependencyinjection

import android.content.Context

import com.callevik.attendee.network.OrganizerService
import com.callevik.attendee.organizer.repository.OrganizerRepository
import com.callevik.network.attendee.OrganizerApi
import com.callevik.network.utilities.retrofit.RetrofitTools

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class OrganizerModule {

    @Provides
    fun providesOrganizerRepository(
            organizerService: OrganizerService
    ) = OrganizerRepository(organizerService)

    @Provides
    fun providesOrganizerService(
            @ApplicationContext context: Context
    ): OrganizerService {
        // Unlike the organizer collection service, OrganizerService also keeps the context.
        val apiService = RetrofitTools.createWebService(context, OrganizerApi::class.java)
        return OrganizerService(context, apiService)
    }
}
