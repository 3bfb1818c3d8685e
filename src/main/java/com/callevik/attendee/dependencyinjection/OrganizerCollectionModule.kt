/*
 * Builds OrganizerCollectionsRepository on top of an OrganizerCollectionService, which wraps a
 * Retrofit OrganizerCollectionsAPI created from the application context.
 */
package com.callevik.attendee.dependencyinjection

import android.content.Context

import com.callevik.attendee.network.utils.OrganizerCollectionService
import com.callevik.attendee.organizer.repository.OrganizerCollectionsRepository
import com.callevik.network.attendee.OrganizerCollectionsAPI
import com.callevik.network.utilities.retrofit.RetrofitTools

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class OrganizerCollectionModule {

    /**
     * The repository's only dependency is the service, so requesting it triggers the service
     * provider below.
     */
    @Provides
    fun providesOrganizerCollectionRepository(
            organizerCollectionService: OrganizerCollectionService
    ) = OrganizerCollectionsRepository(organizerCollectionService)

    @Provides
    fun providesOrganizerCollectionService(
            @ApplicationContext context: Context
    ): OrganizerCollectionService {
        // The context is needed only to create the API; the service itself is constructed without
        // it.
        val apiService = RetrofitTools.createWebService(context, OrganizerCollectionsAPI::class.java)
        return OrganizerCollectionService(apiService)
    }
}
