/*
 * Defines the catalogue of remote feature flags the app knows about, each tied to a wire key, a
 * display title and summary, the app platform it belongs to, a fallback value and a refresh
 * interval in milliseconds. The Gson SerializedName on each constant maps a stored or received key
 * string to that constant, so the key string, not the Kotlin name, is what must stay stable.
 * featureFlagsByPlatform turns an ApplicationType into the subset of constants that app should
 * use, and SHARED constants are always part of that subset. Because refreshmentTime is a var on
 * enum constants, a change made to it anywhere is seen by every other user of that constant in the
 * process.
 */
package com.callevik.legacy.models.common

import com.callevik.legacy.common.utilities.ApplicationType
import com.google.gson.annotations.SerializedName

// refreshmentTime defaults to 12 hours
enum class SplitIoFeatureKey(val title: String, val summary: String, val platform: Platform, val defaultValue: Boolean, var refreshmentTime: Long = 43200000L) {

    /**
     * Changing a SerializedName string changes which key maps to this constant, while renaming the
     * Kotlin constant leaves serialization untouched.
     */
    @SerializedName("enable_feed_cache") ENABLE_FEED_CACHE("Feed Cache", "Enable feed cache", Platform.ATTENDEE, false),
    @SerializedName("enable_holistic_bucket_fetch") ENABLE_HOLISTIC_BUCKET_FETCH("Holistic Bucket Fetch", "Enables the holistic bucket to be fetched and displayed early when populating the feed", Platform.ATTENDEE, false),
    @SerializedName("enable_feed_pull_to_refresh") ENABLE_FEED_PULL_TO_REFRESH("Feed Pull to Refresh", "Enable feed pull to refresh", Platform.ATTENDEE, false),
    @SerializedName("enable_event_interest_control") ENABLE_EVENT_INTEREST_CONTROL("Event Interest Control", "Enable event interest control", Platform.ATTENDEE, false),
    @SerializedName("enable_user_interests_in_true_feed") ENABLE_USER_INTERESTS_IN_TRUE_FEED("User interests in True Feed", "Enable user interests in True Feed", Platform.ATTENDEE, false),
    @SerializedName("enable_organizer_buckets_in_true_feed") ENABLE_ORGANIZER_BUCKETS_IN_TRUE_FEED("Organizer buckets in True Feed", "Enable organizer buckets in True Feed", Platform.ATTENDEE, false),
    @SerializedName("launch_rating_and_review_module") LAUNCH_RATING_AND_REVIEW_MODULE("R&R module", "Enables rating and review feature", Platform.ATTENDEE, false),
    @SerializedName("launch_review_tags_step") LAUNCH_REVIEW_TAGS_STEP("Review tags step", "Enables review tags step (rating 3+)", Platform.ATTENDEE, false),
    @SerializedName("launch_review_maintenance_page") LAUNCH_REVIEW_MAINTENANCE_PAGE("Review maintenance page", "Enables review maintenance page", Platform.ATTENDEE, false),
    @SerializedName("launch_display_organizer_ratings_listing") LAUNCH_DISPLAY_ORGANIZER_RATINGS_LISTING("Display ratings", "Enables the display of an organizer's average rating", Platform.ATTENDEE, false),
    @SerializedName("launch_filter_four_plus_rating") LAUNCH_FILTER_FOUR_PLUS_RATING("Get 4+ ratings", "Ask Review Service for 4+ ratings only", Platform.ATTENDEE, false),
    @SerializedName("launch_display_urgency_signals_listing") LAUNCH_DISPLAY_URGENCY_SIGNALS_LISTING("Display Urgency Signals", "Enables the display of Urgency Signals in the listing page", Platform.ATTENDEE, false),
    @SerializedName("enable_corona_virus_banners") ENABLE_CORONA_VIRUS_BANNERS("Coronavirus", "Enable coronavirus banner", Platform.ATTENDEE, false),
    @SerializedName("launch_promoted_events_attendee_android") LAUNCH_PROMOTED_EVENTS_ATTENDEE_ANDROID("Promote events", "Shows promoted events in a banner at the top of the feed", Platform.ATTENDEE, false),
    /**
     * Here the key and the constant name differ, so search by the key string, not by the constant
     * name, when matching it to remote data.
     */
    @SerializedName("launch_creator_credits_for_refunds_android") LAUNCH_REFUND_METHODS_ATTENDEE_ANDROID("Show refund request methods", "Shows the available refund methods", Platform.ATTENDEE, false),
    @SerializedName("launch_google_places_autocomplete_android") LAUNCH_GOOGLE_PLACES_AUTOCOMPLETE_ANDROID("Enable Google Places autocomplete", "Enable Google Places as the places search engine", Platform.ATTENDEE, false),
    @SerializedName("launch_creator_credits_android_attendee") LAUNCH_CREATOR_CREDITS("Show Creator Credits for Attendee", "Display the available creator credits", Platform.ATTENDEE, false),
    @SerializedName("launch_hide_sales_status_signal_in_series_events") LAUNCH_HIDE_SALES_STATUS_SIGNAL_IN_SERIES_EVENTS("Show signal for series event", "Shows sales status signal for series events", Platform.ATTENDEE, false),
    @SerializedName("launch_collections_android_attendee") LAUNCH_COLLECTIONS_ANDROID_ATTENDEE("Enable collections", "Shows collections feature", Platform.ATTENDEE, false),
    @SerializedName("launch_creator_collections_deeplink_android_attendee") LAUNCH_CREATOR_COLLECTIONS_DEEPLINK_ANDROID_ATTENDEE("Enable creator collections deep-linking", "Enables creator collections deep-linking", Platform.ATTENDEE, false),
    @SerializedName("launch_one_tap_on_likes") LAUNCH_ONE_TAP_ON_LIKES("One Tap login for Likes", "Enable One Tap login from Google for Likes", Platform.ATTENDEE, false),
    @SerializedName("launch_one_tap_on_follow") LAUNCH_ONE_TAP_ON_FOLLOW("One Tap login for Follow", "Enable One Tap login from Google for Follow", Platform.ATTENDEE, false),
	/**
	 * Unlike every other constant in this list, defaultValue is true here.
	 */
	@SerializedName("launch_branch_io") LAUNCH_BRANCH_IO("Enables Branch io feature", "Enables branch io for deeplinking", Platform.ATTENDEE, true),
    @SerializedName("launch_popular_locations") LAUNCH_POPULAR_LOCATIONS("Popular locations", "Shows popular locations in location picker when user is in the USA and London", Platform.ATTENDEE, false),
    /**
     * This is the only ORGANIZER constant. featureFlagsByPlatform(ApplicationType.ORGANIZER)
     * yields this constant plus the two SHARED constants below, three in all. ATTENDEE yields
     * every constant except this one.
     */
    @SerializedName("launch_org_app_paypal_here_android") LAUNCH_ORG_APP_PAYPAL_HERE_ANDROID("Enable PayPal Here", "Lets users use a PayPal Here device for payment processing", Platform.ORGANIZER, false),
    /**
     * SHARED constants pass the filter for every application type, including any type handled by
     * the else branch.
     */
    @SerializedName("launch_accounts_linking_login_attendee_android") LAUNCH_ACCOUNT_LINKING_LOGIN("Enable  accounts linking on login", "Lets user links their FB account at the login", Platform.SHARED, false),
    @SerializedName("launch_accounts_linking_user_profile_attendee_android") LAUNCH_LINKING_ACCOUNTS_USER_PROFILE("Enable linking account at user profile", "Lets user links their social accounts (Facebook) in their profile", Platform.SHARED, false),
    @SerializedName("enable_android_attendee_change_password_flow") LAUNCH_ACCOUNT_CHANGE_PASSWORD("Enable account settings change password","Add the option to reset password on account settings", Platform.ATTENDEE, false),
    @SerializedName("launch_android_attendee_google_pay_support") LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT("Enable Google Pay support on checkout flow","Enable Google Pay support for checkout on the android attendee app.", Platform.ATTENDEE, false),
    @SerializedName("enable_one_signal_notifications") ENABLE_ONE_SIGNAL_SDK("Enable One Signal SDK initialization","Enables OneSignal as a remote push notifications provider.", Platform.ATTENDEE, false),
    @SerializedName("launch_seasonal_banner_android_attendee") LAUNCH_SEASONAL_BANNER_ANDROID_ATTENDEE("Enable seasonal banner","Shows Truefeed seasonal banner feature", Platform.ATTENDEE, false),
    @SerializedName("enable_listing_hierarchy") ENABLE_LISTING_HIERARCHY("Enable Listing Hierarchy","Enable Listing Hierarchy.", Platform.ATTENDEE, false),
    /**
     * The semicolon closes the constant list. It is required because the enum has a body after it.
     */
    @SerializedName("enable_editorial_collections_in_feed") LAUNCH_EDITORIAL_COLLECTIONS_ANDROID_ATTENDEE("Enable editorial collections","Shows Truefeed editorial collections feature", Platform.ATTENDEE, false);

    companion object {
        /**
         * Results come back in declaration order, because values() returns the constants in that
         * order and filter keeps it.
         */
        fun featureFlagsByPlatform(applicationType: ApplicationType): List<SplitIoFeatureKey> {
            val targetPlatform = when (applicationType) {
                ApplicationType.ATTENDEE -> Platform.ATTENDEE
                // Any ApplicationType other than ATTENDEE or ORGANIZER maps to SHARED. The filter
                // then returns only the SHARED constants, which are the two account-linking ones.
                ApplicationType.ORGANIZER -> Platform.ORGANIZER
                else -> Platform.SHARED
            }
            return SplitIoFeatureKey.values().filter {
                // The SHARED check is redundant when targetPlatform is already SHARED, but it is
                // what adds shared flags to the attendee and organizer lists.
                it.platform == targetPlatform || it.platform == Platform.SHARED
            }
        }
    }
}
