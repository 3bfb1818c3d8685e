/*
 * Supplies the feature's ExternalNavigation to fragments. Each route request becomes a screen
 * builder from a legacy or feature module, which is opened right away on the activity context. The
 * methods store nothing between calls: every call builds its target from its arguments and opens
 * it. Location selection first reads the current search parameters from local settings. The login
 * route passes the interests screen builder along so that it can follow login.
 */
package com.callevik.attendee.legacy.bindings.truefeed.di

import android.content.Context
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.presentation.navigation.ExternalNavigation
import com.callevik.android.features.userinterests.presentation.fragment.TrueFeedUserInterestsFragment
import com.callevik.android.shared.presentation.listener.TrueFeedRefreshListener
import com.callevik.attendee.legacy.collection.InnerCollectionEventsFragment
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.login.InnerSplitLoginFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
class TrueFeedExternalNavigationBindingModule {
    /**
     * The activity context is injected rather than the application context, so every screen opens
     * on the hosting activity.
     */
    @Provides
    fun provideTrueFeedEventDetailRoute(
        @ActivityContext activity: Context
    ): ExternalNavigation {
        return object : ExternalNavigation {
            override fun eventDetailRoute(eventId: String) {
                EventDetailFragment.screenBuilder(eventId).open(activity)
            }

            /**
             * The organizer id is passed with the fixed string "organizer" as the builder's second
             * argument.
             */
            override fun organizerDetailRoute(organizerId: String) {
                InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(
                    organizerId,
                    "organizer",
                ).open(activity)
            }

            /**
             * The params argument is ignored and only startOnSearchBar is forwarded, with false as
             * the second flag. The suppression silences the warning about the unused argument.
             */
            @Suppress("UNUSED_PARAMETER")
            override fun viewMoreEventsRoute(
                params: SearchParams,
                startOnSearchBar: Boolean
            ) {
                SearchFragment.screenBuilder(startOnSearchBar, false).open(activity)
            }

            override fun locationSelectionRoute() {
                // Local settings are read on each call, so the picker starts from whatever search
                // parameters are stored at that moment.
                val currentSearchParameters = SearchParameters.fromLocalSettings(activity)
                InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(
                    AnalyticsCategory.HOME_FEED,
                    currentSearchParameters,
                ).open(activity)
            }

            /**
             * Only the collection id is needed; the collection screen builder takes nothing else.
             */
            override fun navigateToCollection(collectionId: String) {
                InnerCollectionEventsFragment.CollectionEventsFragment.screenBuilder(
                    collectionId,
                ).open(activity)
            }

            /**
             * The refresh listener is handed unchanged to the interests screen builder.
             */
            override fun navigateToUserInterests(trueFeedRefreshListener: TrueFeedRefreshListener) {
                TrueFeedUserInterestsFragment
                    .screenBuilder(trueFeedRefreshListener)
                    .open(activity)
            }

            /**
             * The interests builder, with its listener, is created before login and passed as the
             * only list entry to the split login screen. The flag is false and the last argument
             * is null.
             */
            override fun navigateToLogInThenToUserInterests(trueFeedRefreshListener: TrueFeedRefreshListener) {
                InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                    false,
                    listOf(
                        TrueFeedUserInterestsFragment.screenBuilder(trueFeedRefreshListener)
                    ),
                    null,
                ).open(activity)
            }
        }
    }
}
