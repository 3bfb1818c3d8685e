/*
 * This Dagger module provides one ExternalNavigation implementation that turns feed navigation
 * requests into screen builders and opens them with the injected Context. Routes that need search
 * state first load SearchParameters from local settings. Browse parameters from the feed are
 * merged into those settings with configureSearchParameters before the search screen opens.
 */
package com.callevik.attendee.bindings.truefeed.di

import android.content.Context
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.presentation.navigation.ExternalNavigation
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsFragment
import com.callevik.android.shared.presentation.listener.TrueFeedRefreshListener
import com.callevik.attendee.bindings.truefeed.configureSearchParameters
import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.attendee.location.InnerLocationPickerFragment
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GACategory
import com.callevik.models.search.SearchParameters
import com.callevik.shared.login.InnerSplitLoginFragment
import dagger.Module
import dagger.Provides

@Module
class TrueFeedExternalNavigationBindingModule {

    @Provides
    fun provideTrueFeedEventDetailRoute(activity: Context): ExternalNavigation {
        return object : ExternalNavigation {
            override fun eventDetailRoute(eventId: String) {
                // The event is opened with the FEED affiliate code, so the open is attributed to
                // the feed.
                EventDetailsFragmentFactory.screenBuilder(eventId, AffiliateCode.FEED).open(activity)
            }

            override fun organizerDetailRoute(organizerId: String) {
                InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(organizerId, "organizer").open(activity)
            }

            /**
             * This starts from the locally stored search parameters and overlays the feed's price,
             * tag and special values. Fields the feed leaves null keep their stored values, and
             * the merged result opens the search screen.
             */
            override fun viewMoreEventsRoute(params: SearchParams) {
                val searchParameters = SearchParameters.fromLocalSettings(activity)
                val newParams = params.configureSearchParameters(searchParameters, activity)
                SearchFragmentFactory.screenBuilder(
                    newParams,
                ).open(activity)
            }

            /**
             * The picker is seeded with the stored search parameters and tagged with the home-feed
             * analytics category.
             */
            override fun locationSelectionRoute() {
                val searchParameters = SearchParameters.fromLocalSettings(activity)

                InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(
                   GACategory.HOME_FEED,
                    searchParameters,
                ).open(activity)
            }

            override fun navigateToCollection(collectionId: String) {
                CollectionEventsFragment.screenBuilder(collectionId).open(activity)
            }

            override fun navigateToUserInterests(
                trueFeedRefreshListener: TrueFeedRefreshListener
            ) {
                UserInterestsFragment.screenBuilder(trueFeedRefreshListener).open(activity)
            }

            /**
             * The login screen hides account creation and queues the interests screen as its next
             * screen. The same refresh listener is passed through, and no post-login callback is
             * supplied.
             */
            override fun navigateToLogInThenToUserInterests(
                trueFeedRefreshListener: TrueFeedRefreshListener
            ) {
                InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                    showCreateAccount = false,
                    nextScreens = listOf(
                        UserInterestsFragment.screenBuilder(trueFeedRefreshListener)
                    ),
                    postLoginCallback = null
                ).open(activity)
            }
        }
    }
}
