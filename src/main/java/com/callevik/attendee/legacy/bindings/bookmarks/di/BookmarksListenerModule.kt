/*
 * Connects bookmark taps from fragments to the hosting activity. A fragment-scoped Hilt binding
 * supplies an OnBookmarkTapped whose invoke converts the BookmarkCategory to an AnalyticsCategory.
 * It then forwards the model, that category and the save flag to
 * InnerMainActivity.MainActivity.onBookmarkTapped. The host activity is checked only when invoke
 * runs, so any fragment can be injected, but a tap fails unless MainActivity hosts it.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di

import android.content.Context
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTapped
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.legacy.common.analytics.AnalyticsCategory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
internal class BookmarksListenerModule {

    @Provides
    fun provideOnBookmarkTapped(@ActivityContext context: Context): OnBookmarkTapped =
        object : OnBookmarkTapped {
            override suspend fun invoke(model: BookmarkModel, category: BookmarkCategory, save: Boolean) {
                onBookmarkTapped(context, model, category.toAnalyticsCategory(), save)
            }
        }

    private fun onBookmarkTapped(
        activity: Context,
        model: BookmarkModel,
        analyticsCategory: AnalyticsCategory,
        save: Boolean
    ) {
        // Any other context, including a ContextWrapper around MainActivity, makes the safe cast
        // yield null, so the tap throws ClassCastException instead of being ignored.
        val activity = (activity as? InnerMainActivity.MainActivity)
            ?: throw ClassCastException("AddEventToBookmarks and RemoveEventFromBookmarks only work if the fragment is hosted by the MainActivity")

        activity.onBookmarkTapped(
            model = model,
            analyticsCategory = analyticsCategory,
            saved = save,
        )
    }
}

/**
 * A when expression with no else branch must be exhaustive, so a new BookmarkCategory case stops
 * compilation until it is mapped here. Both TrueFeed cases report as HOME_FEED, and
 * OrderConfirmation reports as CHECKOUT.
 */
fun BookmarkCategory.toAnalyticsCategory() = when (this) {
    BookmarkCategory.Event.Listing -> AnalyticsCategory.LISTING
    BookmarkCategory.Event.TrueFeed -> AnalyticsCategory.HOME_FEED
    BookmarkCategory.Organizer.ListingCompact -> AnalyticsCategory.LISTING_HERO_CONTENT
    BookmarkCategory.Organizer.ListingPanel -> AnalyticsCategory.LISTING_ORGANIZER_PANEL
    BookmarkCategory.Organizer.TrueFeed -> AnalyticsCategory.HOME_FEED
    BookmarkCategory.Organizer.TicketDetails -> AnalyticsCategory.TICKET_DETAILS
    BookmarkCategory.Organizer.Onboarding -> AnalyticsCategory.ONBOARDING
    BookmarkCategory.Organizer.FollowReminder -> AnalyticsCategory.FOLLOW_REMINDER
    BookmarkCategory.Organizer.OrderConfirmation -> AnalyticsCategory.CHECKOUT
    BookmarkCategory.Organizer.OrganizerProfile -> AnalyticsCategory.ORGANIZER_PROFILE
    BookmarkCategory.Organizer.CollectionDetails -> AnalyticsCategory.COLLECTION_DETAILS
    BookmarkCategory.Organizer.UserProfile -> AnalyticsCategory.PROFILE
}
