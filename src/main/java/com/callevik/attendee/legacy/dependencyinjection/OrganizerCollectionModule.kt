/*
 * Wires the organizer collection stack into the Hilt singleton component. A Retrofit web service
 * for OrganizerCollectionsAPI is wrapped in OrganizerCollectionService, and Hilt then passes that
 * service into OrganizerCollectionsRepository. Neither provider is scoped, so Dagger builds new
 * objects for each injection request.
 */
package com.callevik.attendee.legacy.dependencyinjection

import android.content.Context
import com.callevik.attendee.legacy.network.utils.OrganizerCollectionService
import com.callevik.attendee.legacy.organizer.repository.OrganizerCollectionsRepository
import com.callevik.legacy.network.attendee.OrganizerCollectionsAPI
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OrganizerCollectionModule {

    @Provides
    fun providesOrganizerCollectionRepository(
        organizerCollectionService: OrganizerCollectionService
    ) =
        OrganizerCollectionsRepository(organizerCollectionService)

    /**
     * The application context qualifier means the context handed to RetrofitTools lives as long as
     * the process, not as long as a screen.
     */
    @Provides
    fun providesOrganizerCollectionService(
        @ApplicationContext context: Context
    ) =
        OrganizerCollectionService(
            RetrofitTools.createWebService(
                context,
                OrganizerCollectionsAPI::class.java
            )
        )
}
