package com.callevik.attendee.legacy.dependencyinjection

import android.content.Context
import com.callevik.attendee.legacy.network.utils.OrganizerCollectionService
import com.callevik.attendee.legacy.organizer.repository.OrganizerCollectionsRepository
import com.callevik.legacy.network.attendee.OrganizerCollectionsAPI
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools

/**
 * Builds the organizer collection graph by hand: the service wraps a Retrofit client, and the
 * repository wraps the service.
 */
class OrganizerCollectionModule {

    fun providesOrganizerCollectionRepository(
        organizerCollectionService: OrganizerCollectionService
    ) =
        OrganizerCollectionsRepository(organizerCollectionService)

    /**
     * Each call creates a new Retrofit web service, so callers that need one shared instance must
     * hold on to it.
     */
    fun providesOrganizerCollectionService(
        context: Context
    ) =
        OrganizerCollectionService(
            RetrofitTools.createWebService(
                context,
                OrganizerCollectionsAPI::class.java
            )
        )
}
