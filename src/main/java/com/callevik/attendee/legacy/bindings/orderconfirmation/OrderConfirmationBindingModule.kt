/*
 * Fragment-scoped bindings for the two collaborators the order confirmation feature requests.
 * Following an organizer is adapted from the bookmarks use case, while navigation hands back the
 * injectable binding class under its interface type.
 */
package com.callevik.attendee.legacy.bindings.orderconfirmation

import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks
import com.callevik.android.features.orderconfirmation.di.FollowOrganizer
import com.callevik.android.features.orderconfirmation.ui.presentation.navigation.OrderConfirmationExternalNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class OrderConfirmationBindingModule {

    @Provides
    fun provideFollowOrganizer(organizerBookmarks: OrganizerBookmarks) : FollowOrganizer {
        // The bound method reference captures this OrganizerBookmarks instance as the suspend
        // function the adapter later calls.
        return OrderConfirmationFollowOrganizerBinding(organizerBookmarks::updateOrganizerToBookmarks)
    }

    @Provides
    fun provideExternalNavigation(navigation: OrderConfirmationExternalNavigationBinding) : OrderConfirmationExternalNavigation {
        return navigation
    }
}
