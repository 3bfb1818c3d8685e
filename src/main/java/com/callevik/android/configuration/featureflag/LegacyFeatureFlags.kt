/*
 * Declares the legacy feature flags as top-level FeatureFlag values, each built from a string
 * name, a display label and description, a starting Status, a Feature category and a LocalDate
 * expiry. Every declaration carries the IsFeatureFlag annotation, and the file holds no logic or
 * mutable state, so there is no call order to respect. On the JVM these vals become static fields,
 * built once when their file class is first loaded. Many flags share one Feature value, so the
 * category groups flags but never picks out a single one; for that, use the name string or the val
 * itself.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.featureflag.annotations.IsFeatureFlag
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate
import java.time.Month

/**
 * Category NewSearch is shared with the places-autocomplete flag further down, so grouping by
 * category puts these two together.
 */
@IsFeatureFlag
val NewSearch = FeatureFlag(
    name = "enable_new_search",
    label = "New Search",
    description = "Enable New Search",
    status = Status.Disabled,
    category = Feature.NewSearch,
    expiry = LocalDate.of(2023, Month.MARCH.value, 7)
)

/**
 * This is the only declaration here that starts with Status.Enabled; every other flag in the file
 * passes Status.Disabled.
 */
@IsFeatureFlag
val NewEventListing = FeatureFlag(
    name = "enable_new_event_listing",
    label = "New Event Listing",
    description = "Enable New Event Listing",
    status = Status.Enabled,
    category = Feature.NewEventListing,
    expiry = LocalDate.of(2023, Month.MARCH.value, 17)
)

/**
 * Its category is TrueFeed, the same value used by UserInterests, OrganizerBuckets and several
 * banner flags, so changing one TrueFeed entry's category splits it from that group.
 */
@IsFeatureFlag
val InterestControl = FeatureFlag(
    name = "enable_event_interest_control",
    label = "Event Interest Control",
    description = "Enable event interest control",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    expiry = LocalDate.of(2023, Month.APRIL.value, 4)
)

/**
 * The name string differs from the Kotlin identifier. The string is what gets passed as name, so
 * renaming the val leaves that string unchanged, and the reverse also holds.
 */
@IsFeatureFlag
val UserInterests = FeatureFlag(
    name = "enable_user_interests_in_true_feed",
    label = "User interests in True Feed",
    description = "Enable user interests in True Feed",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    expiry = LocalDate.of(2022, Month.NOVEMBER.value, 30)
)

/**
 * The expiry is a plain LocalDate value, and nothing in this file compares it against the current
 * date.
 */
@IsFeatureFlag
val OrganizerBuckets = FeatureFlag(
    name = "enable_organizer_buckets_in_true_feed",
    label = "Organizer buckets in True Feed",
    description = "Enable organizer buckets in True Feed",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    expiry = LocalDate.of(2022, Month.OCTOBER.value, 21)
)

/**
 * This flag and ReviewTagsStep share both the Reviews category and the same expiry value, so
 * sorting by expiry alone leaves their order undecided.
 */
@IsFeatureFlag
val RatingAndReviewModule = FeatureFlag(
    name = "launch_rating_and_review_module",
    label = "R&R module",
    description = "Enables rating and review feature",
    status = Status.Disabled,
    category = Feature.Reviews,
    expiry = LocalDate.of(2022, Month.AUGUST.value, 8)
)

/**
 * The rating threshold of 3 appears only in the description text; no field of the flag carries it.
 */
@IsFeatureFlag
val ReviewTagsStep = FeatureFlag(
    name = "launch_review_tags_step",
    label = "Review tags step",
    description = "Enables review tags step (rating 3+)",
    status = Status.Disabled,
    category = Feature.Reviews,
    expiry = LocalDate.of(2022, Month.AUGUST.value, 8)
)

/**
 * This is one of four flags here in the Reviews category, along with RatingAndReviewModule,
 * ReviewTagsStep and FilterFourPlusRating.
 */
@IsFeatureFlag
val ReviewMaintenancePage = FeatureFlag(
    name = "launch_review_maintenance_page",
    label = "Review maintenance page",
    description = "Enables review maintenance page",
    status = Status.Disabled,
    category = Feature.Reviews,
    expiry = LocalDate.of(2022, Month.SEPTEMBER.value, 5)
)

/**
 * Expiry is passed without a name. Kotlin accepts a positional argument after named ones only
 * while every named argument before it stays in its declared position. This value therefore fills
 * the sixth parameter, the one other flags set as expiry, and reordering the named arguments above
 * would stop the call from compiling.
 */
@IsFeatureFlag
val DisplayOrganizerRatings = FeatureFlag(
    name = "launch_display_organizer_ratings_listing",
    label = "Display ratings",
    description = "Enables the display of an organizer's average rating",
    status = Status.Disabled,
    category = Feature.NewEventListing,
    LocalDate.of(2022, Month.SEPTEMBER.value, 28)
)

/**
 * The four-plus filter lives only in the description; the flag just carries status and category
 * like the rest.
 */
@IsFeatureFlag
val FilterFourPlusRating = FeatureFlag(
    name = "launch_filter_four_plus_rating",
    label = "Get 4+ ratings",
    description = "Ask Review Service for 4+ ratings only",
    status = Status.Disabled,
    category = Feature.Reviews,
    expiry = LocalDate.of(2022, Month.SEPTEMBER.value, 21)
)

/**
 * Expiry is again positional, so the rule about keeping the named arguments in declared order
 * applies here too.
 */
@IsFeatureFlag
val DisplayUrgencySignalsListing = FeatureFlag(
    name = "launch_display_urgency_signals_listing",
    label = "Display Urgency Signals",
    description = "Enables the display of Urgency Signals in the listing page",
    status = Status.Disabled,
    category = Feature.NewEventListing,
    LocalDate.of(2022, Month.NOVEMBER.value, 29)
)

/**
 * This flag, PromotedEvents, RefundsMethods, GooglePlacesAutocomplete, CreatorCredits and
 * HideSalesStatusInSeriesEvents all pass the same expiry value positionally.
 */
@IsFeatureFlag
val CoronavirusBanners = FeatureFlag(
    name = "enable_corona_virus_banners",
    label = "Coronavirus",
    description = "Enable coronavirus banner",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * This is a TrueFeed flag like CoronavirusBanners, and its expiry is likewise given without a
 * name.
 */
@IsFeatureFlag
val PromotedEvents = FeatureFlag(
    name = "launch_promoted_events_attendee_android",
    label = "Promote events",
    description = "Shows promoted events in a banner at the top of the feed",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * Its category is NewEventListing, so it groups with the listing flags rather than with
 * CreatorCredits, whose category is Deeplinking.
 */
@IsFeatureFlag
val RefundsMethods = FeatureFlag(
    name = "launch_creator_credits_for_refunds_android",
    label = "Show refund request methods",
    description = "Shows the available refund methods",
    status = Status.Disabled,
    category = Feature.NewEventListing,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * This flag shares the NewSearch category with NewSearch, the first flag in the file.
 */
@IsFeatureFlag
val GooglePlacesAutocomplete = FeatureFlag(
    name = "launch_google_places_autocomplete_android",
    label = "Enable Google Places autocomplete",
    description = "Enable Google Places as the places search engine",
    status = Status.Disabled,
    category = Feature.NewSearch,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * This is one of three Deeplinking flags here, with CreatorCollectionsDeeplink and BranchIo.
 */
@IsFeatureFlag
val CreatorCredits = FeatureFlag(
    name = "launch_creator_credits_android_attendee",
    label = "Show Creator Credits for Attendee",
    description = "Display the available creator credits",
    status = Status.Disabled,
    category = Feature.Deeplinking,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * The label and description say the signal is shown; only the status field decides the flag's
 * starting state.
 */
@IsFeatureFlag
val HideSalesStatusInSeriesEvents = FeatureFlag(
    name = "launch_hide_sales_status_signal_in_series_events",
    label = "Show signal for series event",
    description = "Shows sales status signal for series events",
    status = Status.Disabled,
    category = Feature.NewEventListing,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * This flag shares the Onboarding category with PopularLocations.
 */
@IsFeatureFlag
val Collections = FeatureFlag(
    name = "launch_collections_android_attendee",
    label = "Enable collections",
    description = "Shows collections feature",
    status = Status.Disabled,
    category = Feature.Onboarding,
    LocalDate.of(2022, Month.NOVEMBER.value, 18)
)

/**
 * Expiry is positional here, matching the other Deeplinking entries except none, since all three
 * pass it without a name.
 */
@IsFeatureFlag
val CreatorCollectionsDeeplink = FeatureFlag(
    name = "launch_creator_collections_deeplink_android_attendee",
    label = "Enable creator collections deep-linking",
    description = "Enables creator collections deep-linking",
    status = Status.Disabled,
    category = Feature.Deeplinking,
    LocalDate.of(2021, Month.OCTOBER.value, 7)
)

/**
 * This flag and OneTapOnFollow are the only Unclaimed entries, and they share the same expiry
 * value.
 */
@IsFeatureFlag
val OneTapOnLikes = FeatureFlag(
    name = "launch_one_tap_on_likes",
    label = "One Tap login for Likes",
    description = "Enable One Tap login from Google for Likes",
    status = Status.Disabled,
    category = Feature.Unclaimed,
    LocalDate.of(2021, Month.OCTOBER.value, 7)
)

/**
 * This is the follow counterpart of OneTapOnLikes, kept apart only by its name string.
 */
@IsFeatureFlag
val OneTapOnFollow = FeatureFlag(
    name = "launch_one_tap_on_follow",
    label = "One Tap login for Follow",
    description = "Enable One Tap login from Google for Follow",
    status = Status.Disabled,
    category = Feature.Unclaimed,
    LocalDate.of(2021, Month.OCTOBER.value, 7)
)

/**
 * The label and description differ in wording, but only the name string identifies the flag.
 */
@IsFeatureFlag
val BranchIo = FeatureFlag(
    name = "launch_branch_io",
    label = "Enables Branch io feature",
    description = "Enables branch io for deeplinking",
    status = Status.Disabled,
    category = Feature.Deeplinking,
    LocalDate.of(2021, Month.SEPTEMBER.value, 21)
)

/**
 * PopularLocations names its expiry argument, so it is unaffected by the positional-argument order
 * rule.
 */
@IsFeatureFlag
val PopularLocations = FeatureFlag(
    name = "launch_popular_locations",
    label = "Popular locations",
    description = "Shows popular locations in location picker when user is in the USA and London",
    status = Status.Disabled,
    category = Feature.Onboarding,
    expiry = LocalDate.of(2021, Month.SEPTEMBER.value, 21)
)

/**
 * This is the only flag in the file with the Checkout category.
 */
@IsFeatureFlag
val GooglePaySupport = FeatureFlag(
    name = "launch_android_attendee_google_pay_support",
    label = "Enable Google Pay support on checkout flow",
    description = "Enable Google Pay support for checkout on the android attendee app.",
    status = Status.Disabled,
    category = Feature.Checkout,
    expiry = LocalDate.of(2022, Month.AUGUST.value, 3)
)

/**
 * This is a TrueFeed flag whose expiry is passed by name.
 */
@IsFeatureFlag
val SeasonalBanner = FeatureFlag(
    name = "launch_seasonal_banner_android_attendee",
    label = "Enable seasonal banner",
    description = "Shows Truefeed seasonal banner feature",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    expiry = LocalDate.of(2022, Month.OCTOBER.value, 18)
)

/**
 * It shares TrueFeed with SeasonalBanner, and its expiry is later than SeasonalBanner's.
 */
@IsFeatureFlag
val EditorialCollections = FeatureFlag(
    name = "enable_editorial_collections_in_feed",
    label = "Enable editorial collections",
    description = "Shows Truefeed editorial collections feature",
    status = Status.Disabled,
    category = Feature.TrueFeed,
    expiry = LocalDate.of(2022, Month.NOVEMBER.value, 7)
)

/**
 * This is the only Authentication flag here that names its expiry; the other four pass it
 * positionally.
 */
@IsFeatureFlag
val AccountChangePassword = FeatureFlag(
    name = "enable_android_attendee_change_password_flow",
    label = "Enable account settings change password",
    description = "Add the option to reset password on account settings",
    status = Status.Disabled,
    category = Feature.Authentication,
    expiry = LocalDate.of(2022, Month.MARCH.value, 16)
)

/**
 * This is the only flag in the file with the Organizer category.
 */
@IsFeatureFlag
val PaypalHere = FeatureFlag(
    name = "launch_org_app_paypal_here_android",
    label = "Enable PayPal Here",
    description = "Lets users use a PayPal Here device for payment processing",
    status = Status.Disabled,
    category = Feature.Organizer,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * The label contains a double space, and that text is passed as it stands.
 */
@IsFeatureFlag
val AccountLinking = FeatureFlag(
    name = "launch_accounts_linking_login_attendee_android",
    label = "Enable  accounts linking on login",
    description = "Lets user links their FB account at the login",
    status = Status.Disabled,
    category = Feature.Authentication,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * This flag shares the Authentication category and expiry value with AccountLinking, GoogleSignIn
 * and PasswordlessLogin.
 */
@IsFeatureFlag
val UserProfileLinking = FeatureFlag(
    name = "launch_accounts_linking_user_profile_attendee_android",
    label = "Enable linking account at user profile",
    description = "Lets user links their social accounts (Facebook) in their profile",
    status = Status.Disabled,
    category = Feature.Authentication,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * Expiry is passed positionally, so the named arguments before it must keep their declared order.
 */
@IsFeatureFlag
val GoogleSignIn = FeatureFlag(
    name = "launch_google_sign_in_android",
    label = "Enable Google Sign-In method",
    description = "Lets the user sign-in with Google",
    status = Status.Disabled,
    category = Feature.Authentication,
    LocalDate.of(2021, Month.JULY.value, 21)
)

/**
 * This is the last flag in the file; like the others it is Disabled and positional, with the same
 * expiry as the other Authentication entries above it.
 */
@IsFeatureFlag
val PasswordlessLogin = FeatureFlag(
    name = "launch_passwordless_login",
    label = "Enable passwordless login",
    description = "Enables the passwordless login flow",
    status = Status.Disabled,
    category = Feature.Authentication,
    LocalDate.of(2021, Month.JULY.value, 21)
)
