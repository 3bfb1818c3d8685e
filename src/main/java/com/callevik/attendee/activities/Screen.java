/*
 * Lists the app's screens, each tying a CommonFragment subclass to an optional URL string and a
 * screen type, exposed through ScreenInterface. The constructor an entry uses decides its fields:
 * a class alone or a class with a URL gives the SCREEN type, while a class with a ScreenType gives
 * no URL. Several entries share a fragment class and differ only in URL, so the class alone does
 * not identify a screen.
 */
package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.utilities.ScreenInterface;

public enum Screen implements ScreenInterface {
    /**
     * Entries without a URL, such as this one, return null from getUrl.
     */
    DEBUG(DebugFragment.class),
    DISCOVERY(DiscoveryFragment.class, "discovery3"),
    /**
     * CATEGORY, FORMAT and FREE all open DiscoverySearchFragment; their URL strings are what tell
     * them apart.
     */
    DISCOVERY_CATEGORY(DiscoverySearchFragment.class, "category"),
    DISCOVERY_FORMAT(DiscoverySearchFragment.class, "format"),
    DISCOVERY_FREE(DiscoverySearchFragment.class, "free"),
    DISCOVERY_LOCATION(DiscoveryLocationFragment.class, "discovery-location"),
    DISCOVERY_MAP(DiscoveryMapFragment.class),
    DISCOVERY_PERSONALIZE(DiscoveryPersonalizeFragment.class, "discovery-personalize"),
    EMAIL_SENT_CONFIRMATION(EmailSentConfirmationFragment.class, "email-sent"),
    EVENT(EventListingFragment.class, "event"),
    EVENT_DESCRIPTION(EventDescriptionFragment.class, "event-description"),
    EVENT_FRIENDS(FacebookFriendListFragment.class, "friends"),
    EVENT_MAP(EventDetailsMapFragment.class, "event-map"),
    /**
     * The only entry built with an explicit screen type; as an OVERLAY it carries no URL.
     */
    EVENT_SERIES_LIST(SeriesDatesFragment.class, ScreenType.OVERLAY),
    LOGIN(LoginFragment.class, "login"),
    MOFLO(MofloFragment.class),
    ONBOARDING(OnboardingFragment.class, "onboarding"),
    ORDER(TicketDetailsFragment.class, "order"),
    ORDER_CONFIRMATION(OrderConfirmationFragment.class, "order-confirmation"),
    ORGANIZER(OrganizerDetailsFragment.class, "organizer"),
    ORGANIZER_CONTACT(ContactOrganizerFragment.class, "organizer-contact"),
    ORGANIZER_DESCRIPTION(OrganizerDescriptionFragment.class, "organizer-description"),
    PASSWORD_RESET(CreatePasswordFragment.class, "passwordreset"),
    PROFILE(ProfileFragment.class, "profile"),
    PROFILE_ADDRESS(ProfileAddressFragment.class),
    PROFILE_EDIT(ProfileEditFragment.class, "profile-edit"),
    PURCHASE(PurchaseTicketsFragment.class, "moflo-native"),
    PURCHASE_ADD_CARD(PurchaseAddCardFragment.class, "moflo-add-card"),
    PURCHASE_BREAKDOWN(PurchaseBreakdownFragment.class, "moflo-order-breakdown"),
    PURCHASE_CARDS(PurchaseCardsFragment.class, "moflo-cards"),
    PURCHASE_PROMO(PurchasePromoFragment.class, "moflo-promo"),
    PURCHASE_REGISTRATION(PurchaseQuestionsFragment.class),
    PURCHASE_REGISTRATION_INSTRUCTIONS(RegistrationInformationInstructionsFragment.class),
    PURCHASE_REGISTRATION_QUESTION(PurchaseQuestionSubscreenFragment.class),
    RALLY_WEBVIEW(RallyWebViewFragment.class, "rally-webview"),
    SEARCH(SearchResultsFragment.class, "search"),
    SEARCH_FILTER(SearchFilterFragment.class),
    SEARCH_OVERLAY(SearchOverlayFragment.class),
    ATTENDEE_SETTINGS(AttendeeSettingsFragment.class),
    SETTINGS_ACKNOWLEGDEMENTS(SettingsAcknowledgementsFragment.class),
    SETTINGS_LEGAL(SettingsLegalFragment.class),
    SETTINGS_PUSH(SettingsPushFragment.class, "settings-push"),
    SETTINGS_SOCIAL(SettingsSocialFragment.class);

    @Nullable
    private final String mUrl;

    @NonNull
    private final Class<? extends CommonFragment> mClass;

    /**
     * Package-private rather than private, so code in this package can read it directly as well as
     * through getScreenType.
     */
    @NonNull
    final ScreenType mScreenType;

    /**
     * The type defaults to SCREEN whenever a URL is given.
     */
    Screen(@NonNull final Class<? extends CommonFragment> fragmentClass,
           @Nullable final String url) {
        mUrl = url;
        mClass = fragmentClass;
        mScreenType = ScreenType.SCREEN;
    }

    Screen(@NonNull final Class<? extends CommonFragment> fragmentClass) {
        mUrl = null;
        mClass = fragmentClass;
        mScreenType = ScreenType.SCREEN;
    }

    /**
     * Used when the type is not SCREEN; the URL is always null with this constructor.
     */
    Screen(@NonNull final Class<? extends CommonFragment> fragmentClass,
           @NonNull final ScreenType screenType) {
        mUrl = null;
        mClass = fragmentClass;
        mScreenType = screenType;
    }

    @Override
    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @NonNull
    @Override
    public Class<? extends CommonFragment> getFragmentClass() {
        return mClass;
    }

    @NonNull
    @Override
    public ScreenType getScreenType() {
        return mScreenType;
    }
}
