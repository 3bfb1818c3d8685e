/*
 * Maps incoming deep links, both app-scheme paths and http links, to a list of screen builders for
 * the attendee app. The path goes through splitPath: the first segment, lowercased, picks a
 * section handler, and the second segment usually serves as an id. Handlers check login state,
 * feature flags and the local ticket table, and log an analytics event. Each one then returns
 * screens, or it calls openWithNotFoundError or openWithError and returns null. Unmatched native
 * prefixes go to the superclass, while unmatched http prefixes return null.
 */
package com.callevik.attendee.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.callevik.attendee.R
import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.common.extensions.isEventId
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.credits.CreatorCreditsFragment
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.event.EventDetailsFragment
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.favorites.Pages
import com.callevik.attendee.follow.FollowingFragment
import com.callevik.attendee.like.LikesFragment
import com.callevik.attendee.login.SplitLoginLikesFragment
import com.callevik.attendee.login.SplitLoginTicketsFragment
import com.callevik.attendee.organizer.OrganizerProfileFragment
import com.callevik.attendee.search.MadLibFragment
import com.callevik.attendee.search.SearchResultsEventsFragment
import com.callevik.attendee.ticket.TicketDetailsFragment
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.attendee.user.UserMenuFragment
import com.callevik.attendee.user.UserSettingsFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.RefreshUtils
import com.callevik.models.common.FeatureKey
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.SharedDeepLinkActivity
import com.callevik.shared.activities.normalizedUriPath
import com.callevik.shared.database.FeatureFlagsDao
import com.callevik.shared.fragments.SettingsPushFragment
import com.callevik.shared.login.SplitLoginFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled

import java.util.Locale

@Suppress("unused")
class AttendeeDeepLinkActivity : SharedDeepLinkActivity() {
    /**
     * instance builds the activity directly instead of having the system launch it. It attaches
     * the given context as the base context so that the context calls in this class, such as
     * resources and getString, have something to resolve against.
     */
    companion object {
        @JvmStatic
        fun instance(context: Context): AttendeeDeepLinkActivity {
            return AttendeeDeepLinkActivity().apply {
                attachBaseContext(context)
            }
        }
    }

    /**
     * Reads the flag from FeatureFlagsDao on every access, with no caching, so a flag change takes
     * effect on the next deep link.
     */
    private val creditEnabled: Boolean
        get() = FeatureFlagsDao.get().enabled(FeatureKey.LAUNCH_CREATOR_CREDITS)

    /**
     * Evaluated again on each access; forLikes, forFollowing and forFavorites read it several
     * times within one call.
     */
    val isFavoritesEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_FAVORITES_FEATURE_ANDROID_ATTENDEE)

    val isCollectionEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE)

    /**
     * Example: "event/123?x=1" splits to ["event", "123"], giving prefix "event" and id "123". The
     * resulting affiliate code is NOTIFICATION when the link came from outside the app, and
     * NOTIFICATION_CENTER otherwise.
     */
    override fun screenForNativeUri(path: String, uriParams: Bundle?, fromExternal: Boolean): List<ScreenBuilder?>? {
        val pathSegments = splitPath(path)

        // Only the prefix is lowercased, using Locale.US so that matching does not change with the
        // device language. The id keeps its original case.
        val prefix = pathSegments.getOrNull(0)?.lowercase(Locale.US)
        val id = if (pathSegments.size > 1) pathSegments[1] else null

        val isLoggedIn = AuthUtils.isLoggedIn(this)
        val affiliateCode = if (fromExternal) AffiliateCode.NOTIFICATION else AffiliateCode.NOTIFICATION_CENTER

        return when (prefix) {
            "e", "event" -> forEventSection(id, GALabel.DEEPLINK_NATIVE, affiliateCode)
            "login", "verified" -> {
                // "verified" first invalidates the tickets refresh timeout and then routes exactly
                // like "login".
                if (prefix == "verified") {
                    RefreshUtils.invalidate(this, RefreshUtils.Timeout.TICKETS)
                }

                forLoginSection(isLoggedIn)
            }
            "tickets", "order" -> forTicketsSection(isLoggedIn, id)
            "o", "organizer" -> forOrganizerSection(id, GALabel.DEEPLINK_NATIVE)
            "c", "collection" -> forCollectionSection(id, affiliateCode)
            "u", "user" -> forUserSection(pathSegments)
            "settings-push" -> forPushSettingsSection(isLoggedIn)
            "search" -> forSearchSection(uriParams)
            else -> super.screenForNativeUri(path, uriParams, fromExternal)
        }
    }

    /**
     * Shows the not-found link together with a search form screen built from the locally saved
     * search settings.
     */
    override fun openWithNotFoundError() {
        val url = resources.getString(R.string.sparkpost_not_found_error_link)

        openWithError(url, MadLibFragment.screenBuilder(SearchParameters.fromLocalSettings(this)))
    }

    override fun screenForHttpUri(uri: Uri?, uriParams: Bundle?): List<ScreenBuilder?>? {
        if (uri == null) {
            return null
        }

        // Http links accept only the short prefixes "e", "o" and "u", where native links also
        // accept the long forms.
        val uriString = normalizedUriPath(uri)
        val pathSegments = splitPath(uriString)

        val prefix = pathSegments.getOrNull(0)?.lowercase(Locale.US)
        // The greedy pattern removes everything up to and including the last hyphen, so
        // "summer-fest-12345" becomes "12345". An id that starts with a hyphen, such as "-12", is
        // left unchanged because the pattern needs at least one character before the hyphen.
        val id = if (pathSegments.size > 1) pathSegments[1].replace(".+-".toRegex(), "") else null

        ELog.i("got $prefix and id $id")
        return when (prefix) {
            "e" -> forEventSection(id, GALabel.DEEPLINK_HTTP, AffiliateCode.DEEP_LINK)
            "o" -> forOrganizerSection(id, GALabel.DEEPLINK_HTTP)
            "c", "collection" -> forCollectionSection(id, AffiliateCode.DEEP_LINK)
            "mytickets" -> forTicketsSection(AuthUtils.isLoggedIn(applicationContext), id)
            "u" -> forUserSection(pathSegments)
            "signin" -> forSignInSection(
                pathSegments,
                uriParams,
                uri,
                UserMenuFragment.screenBuilder()
            )
            "resetpassword" -> screenForResetPassword(uriParams, uri)
            else -> null
        }
    }

    /**
     * Drops everything after '?' and then everything after '#', splits on '/', and removes only
     * trailing empty segments. So "u/abc/saved/" gives ["u", "abc", "saved"], while "/e/1" keeps a
     * leading "" that becomes the prefix. An empty string gives an empty array, which yields a
     * null prefix.
     */
    private fun splitPath(uri: String): Array<String> {
        val endPath = uri.split("\\?".toRegex()).toTypedArray()
        val path = endPath[0].split("#".toRegex()).toTypedArray()
        val split = path[0].split("/".toRegex()).dropLastWhile { it.isEmpty() }

        return split.toTypedArray()
    }

    /**
     * Logged-in users land on their tickets list, and everyone else lands on the tickets login
     * screen.
     */
    private fun forLoginSection(isLoggedIn: Boolean): List<ScreenBuilder> {
        return listOf(
            if (isLoggedIn) TicketsFragment.screenBuilder() else SplitLoginTicketsFragment.screenBuilder()
        )
    }

    /**
     * An id that fails isEventId shows the not-found error and returns null. The analytics event
     * is logged only after the id passes that check.
     */
    private fun forEventSection(id: String?, label: GALabel, affiliateCode: AffiliateCode): List<ScreenBuilder?>? {
        if (!id.isEventId()) {
            openWithNotFoundError()
            return null
        }

        Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_EVENT, label.value)
        return listOf(null, EventDetailsFragment.screenBuilder(id!!, affiliateCode))
    }

    /**
     * Logged-out users get the login screen whatever the id. For logged-in users the id is looked
     * up as an event id in the local ticket table. A match places the ticket details, keyed by the
     * event's destinationId, above the tickets list. With no match or no id, only the list is
     * shown.
     */
    private fun forTicketsSection(isLoggedIn: Boolean, id: String?): List<ScreenBuilder> {
        if (!isLoggedIn) {
            return listOf(SplitLoginTicketsFragment.screenBuilder())
        }

        val ticket = if (id == null) null else AttendeeRoom.instance.attendeeDao.getTicketForEvent(id)
        return if (ticket == null) listOf(TicketsFragment.screenBuilder())
        else listOf(TicketsFragment.screenBuilder(), TicketDetailsFragment.screenBuilder(ticket.event.destinationId))
    }

    private fun forCollectionSection(id: String?, affiliateCode: AffiliateCode): List<ScreenBuilder?>? {
        // The view is logged before the flag and id check, so links that end in the not-found
        // error are counted too.
        Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_COLLECTION)
        return if (isCollectionEnabled && id != null) {
            listOf(
                null,
                CollectionEventsFragment.screenBuilder(id)
            )
        } else {
            openWithNotFoundError()
            null
        }
    }

    /**
     * Any non-null id is accepted without format validation, unlike event ids.
     */
    private fun forOrganizerSection(id: String?, label: GALabel): List<ScreenBuilder?>? {
        if (id == null) {
            openWithNotFoundError()
            return null
        }

        Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_ORGANIZER, label.value)
        return listOf(
            null,
            OrganizerProfileFragment.screenBuilder(id, "organizer")
        )
    }

    /**
     * Picks the third segment when there is one, otherwise the second. For example, "u/saved" and
     * "u/abc/saved" both select "saved", and "u/abc/favorites/events" selects "favorites". A bare
     * "u" opens the user menu without logging.
     */
    private fun forUserSection(pathSegments: Array<String>): List<ScreenBuilder?>? {
        val isLoggedIn = AuthUtils.isLoggedIn(this)

        if (pathSegments.size < 2) {
            return listOf(UserMenuFragment.screenBuilder())
        }

        val id = if (pathSegments.size > 2) pathSegments[2] else pathSegments[1]
        return when (id) {
            "favorites" -> forFavorites(pathSegments)
            "saved" -> forLikes(isLoggedIn)
            "followed" -> forFollowing()
            "credits" -> forCredits(isLoggedIn)
            else -> returnUserMenu()
        }
    }

    private fun forSearchSection(uriParams: Bundle?): List<ScreenBuilder?> {
        // Any non-empty query bundle goes straight to search results. A missing or empty bundle
        // opens the search form with null parameters.
        return if (uriParams != null && !uriParams.isEmpty) {
            listOf(
                null,
                SearchResultsEventsFragment.screenBuilder(this, GACategory.NOTIFICATION, uriParams)
            )
        } else {
            listOf(MadLibFragment.screenBuilder(null))
        }
    }

    /**
     * Both branches end with settings and then push settings; only the bottom screen differs.
     * Logged-out users get the login screen there instead of the user menu.
     */
    private fun forPushSettingsSection(isLoggedIn: Boolean): List<ScreenBuilder> {
        val screenList = if (isLoggedIn) {
            listOf(
                UserMenuFragment.screenBuilder(),
                UserSettingsFragment.screenBuilder(),
                SettingsPushFragment.screenBuilder()
            )
        } else {
            listOf(
                SplitLoginFragment.screenBuilder(false, null, GACategory.LOGIN),
                UserSettingsFragment.screenBuilder(),
                SettingsPushFragment.screenBuilder()
            )
        }

        return screenList
    }

    /**
     * The four branches cover every combination of the favorites flag and login state. The
     * VIEW_LIKES event is logged in every case.
     */
    private fun forLikes(isLoggedIn: Boolean): List<ScreenBuilder?> {
        Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_LIKES, null)
        return if (this.isFavoritesEnabled && isLoggedIn) {
            listOf(
                null,
                FavoritesFragment.screenBuilder(Pages.LIKED_EVENTS)
            )
        } else if (!this.isFavoritesEnabled && isLoggedIn) {
            listOf(
                null,
                LikesFragment.screenBuilder()
            )
        } else if (this.isFavoritesEnabled) { // !isLoggedIn
            listOf(
                null,
                FavoritesLoggedOutStateFragment.screenBuilder()
            )
        } else { // !isLoggedIn && !isFavoritesEnabled
            listOf(
                null,
                SplitLoginLikesFragment.screenBuilder(GACategory.URL_MANAGER)
            )
        }

    }

    private fun forFollowing(): List<ScreenBuilder?> {
        // With no current profile, this falls back to the user menu and logs nothing. Otherwise it
        // logs a followings view and opens the favorites organizers page when favorites is
        // enabled, or the older following screen otherwise.
        return UserProfileSync.currentProfile(this)?.let { profile ->
            Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_FOLLOWINGS, null)

            if (this.isFavoritesEnabled) {
                listOf(
                    null,
                    FavoritesFragment.screenBuilder(Pages.FOLLOWED_ORGANIZERS)
                )
            } else {
                listOf(
                    null,
                    FollowingFragment.screenBuilder(GACategory.URL_MANAGER, profile.id!!)
                )
            }
        } ?: listOf(UserMenuFragment.screenBuilder())
    }

    private fun forCredits(isLoggedIn: Boolean): List<ScreenBuilder?> {
        // Only when the credits flag is on and the user is logged in is the credits view logged.
        // Otherwise the request falls through to returnUserMenu, which logs a profile view.
        return if (creditEnabled && isLoggedIn) {
            Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_CREDITS, null)
            listOf(
                null,
                CreatorCreditsFragment.screenBuilder()
            )
        } else {
            returnUserMenu()
        }
    }

    /**
     * Needs a "favorites" segment followed by at least one more segment. The first occurrence
     * wins: in ["u", "abc", "favorites", "events"] the index is 2, and 2 + 2 <= 4 holds, so
     * "events" is read.
     */
    private fun forFavorites(pathSegments: Array<String>): List<ScreenBuilder?>? {
        val currentContext = this
        val isLoggedIn = AuthUtils.isLoggedIn(currentContext)
        val indexFavorites = pathSegments.toList().indexOf("favorites")

        return if (indexFavorites != -1 && indexFavorites + 2 <= pathSegments.size) {
            val idString = pathSegments[indexFavorites + 1]

            when (idString) {
                "events" -> {
                    Analytics.logGAEvent(currentContext, GACategory.URL_MANAGER, GAAction.VIEW_LIKES, null)

                    if (isFavoritesEnabled && isLoggedIn) {
                        listOf(
                            null,
                            FavoritesFragment.screenBuilder(Pages.LIKED_EVENTS)
                        )
                    } else if (!isFavoritesEnabled && isLoggedIn) {
                        listOf(
                            null,
                            LikesFragment.screenBuilder()
                        )
                    } else if (isFavoritesEnabled) { // && !isLoggedIn
                        listOf(
                            null,
                            FavoritesLoggedOutStateFragment.screenBuilder()
                        )
                    } else { // !isFavoritesEnabled && !isLoggedIn
                        listOf(
                            null,
                            SplitLoginLikesFragment.screenBuilder(GACategory.URL_MANAGER)
                        )
                    }
                }
                "collections" -> {
                    Analytics.logGAEvent(
                        currentContext,
                        GACategory.URL_MANAGER,
                        GAAction.VIEW_COLLECTION,
                        null
                    )
                    // Logged-in users with both flags enabled see followed collections, and
                    // logged-out users with both flags see the logged-out favorites state.
                    // Whenever either flag is off, the invalid page error opens and the method
                    // returns null.
                    if (isFavoritesEnabled && isCollectionEnabled && isLoggedIn) {
                        listOf(
                            null,
                            FavoritesFragment.screenBuilder(Pages.FOLLOWED_COLLECTIONS)
                        )
                    } else if (isFavoritesEnabled && isCollectionEnabled) { //!islogged
                        listOf(
                            null,
                            FavoritesLoggedOutStateFragment.screenBuilder()
                        )
                    } else if (isCollectionEnabled && isFavoritesEnabled) {
                        listOf(
                            null,
                            SplitLoginLikesFragment.screenBuilder(
                                GACategory.URL_MANAGER
                            )
                        )
                    } else {
                        openWithError(getString(R.string.invalid_page))
                        null
                    }
                }
                else -> {
                    openWithError(getString(R.string.invalid_page))
                    null
                }
            }

        } else {
            openWithError(getString(R.string.invalid_page))
            null
        }
    }

    /**
     * After a passwordless sign-in, the user is sent to the tickets list.
     */
    override fun nextScreenForPasswordless(): List<ScreenBuilder> {
        return listOf(TicketsFragment.screenBuilder())
    }

    /**
     * Logs a profile view on each call, so every unknown user sub-path and every refused credits
     * link counts as a profile view.
     */
    private fun returnUserMenu(): List<ScreenBuilder> {
        Analytics.logGAEvent(this, GACategory.URL_MANAGER, GAAction.VIEW_PROFILE, null)
        return listOf(UserMenuFragment.screenBuilder())
    }
}
