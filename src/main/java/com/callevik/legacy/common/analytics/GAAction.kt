/*
 * Lists each analytics action the app can record, pairing every enum constant with the exact
 * string that is reported as the GA action, and offers a reverse lookup from that string back to a
 * constant. Callers pick a constant and read its value. The string, not the constant name, is what
 * gets reported, so renaming a constant leaves the reported data unchanged while editing a string
 * changes it. The companion lookup scans the constants in declaration order and returns the first
 * one whose value equals its argument exactly. Where several constants share a string the earliest
 * declared one wins, and a string that matches nothing yields null.
 */
package com.callevik.legacy.common.analytics

/**
 * This enum class represents the various GA events which are possible within our app.
 *
 * @param value The string which will be set as the GA action.
 */
enum class GAAction(val value: String) {
    /**
     * Each constant's ordinal follows its position in this list, and from() walks the list in the
     * same order. Moving a constant above or below another that shares its string therefore
     * changes which of the two a lookup returns, even though neither value changes.
     */
    ABANDON("Abandon"),
    ACCESS_CONTROL_SETTINGS("AccessControlSettings"),
    /**
     * This value is lower snake case, unlike its CamelCase neighbours. from() compares
     * case-sensitively, so only "access_location_settings" exactly as written resolves to this
     * constant, and "AccessLocationSettings" gives null.
     */
    ACCESS_LOCATION_SETTINGS("access_location_settings"),
    ACKNOWLEDGEMENT("Acknowledgement"),
    ADD_CARD("AddCard"),
    ADD_GUEST_EMAIL("AddGuestEmail"),
    ADD_GUEST_FIRST_NAME("AddGuestFirstName"),
    ADD_GUEST_LAST_NAME("AddGuestLastName"),
    ADD_GUEST_OF("AddGuestOf"),
    ADD_PAYMENT_METHOD("AddPaymentMethod"),
    ADD_TICKET("AddTicket"),
    /**
     * ADD_TICKET, ADD_TICKET_ASSIGN_TICKET and ADD_TICKET_DONE have values that share a prefix.
     * from() matches whole strings only, so "AddTicket" resolves to ADD_TICKET and never to the
     * longer ones.
     */
    ADD_TICKET_ASSIGN_TICKET("AddTicketAssignTicket"),
    ADD_TICKET_DONE("AddTicketDone"),
    ADD_TO_CALENDAR("AddToCalendar"),
    ADD_TO_CALENDAR_ATTEMPT("AddToCalendarAttempt"),
    ADD_TO_MAIN_SCREEN_ATTEMPT("AddToMainScreenAttempt"),
    APP_INSTALL("AppInstall"),
    APPLY_SECONDARY_CODE("ApplySecondaryCode"),
    ATTENDEE_DETAILS("AttendeeDetails"),
    ATTENDEE_GUEST_DETAILS("AttendeeGuestDetails"),
    AUTO_CHECK_IN("AutoCheckIn"),
    AUTO_CHECK_IN_ALL_TYPES("AutoCheckInAllTypes"),
    /**
     * The value spells "Checkin" with a lower-case i, while AUTO_CHECK_IN above reports
     * "AutoCheckIn". The reported casing comes from each string and not from the constant names,
     * so neighbours in one feature can differ.
     */
    AUTO_CHECK_IN_SELECT_TICKETS("AutoCheckinSelectTickets"),
    BACK("Back"),
    CHANGE_DATE("ChangeDate"),
    CHANGE_LOCATION("ChangeLocation"),
    CHANGE_PRICE("ChangePrice"),
    CHANGE_SORTING("ChangeSorting"),
    CHANGE_TAG("ChangeTag"),
    CHANGE_CURRENCY("ChangeCurrency"),
    CHANGE_LANGUAGE("ChangeLanguage"),
    CHANGE_TICKET_FEES("ChangeTicketFees"),
    CHANGE_TICKET_SALES_CHANNEL("ChangeTicketSalesChannel"),
    CHANGE_TICKET_SALES_END_SETTING("ChangeTicketSalesEndSetting"),
    CHANGE_TICKET_SALES_START_SETTING("ChangeTicketSalesStartSetting"),
    CHECK_IN_ALL_TICKETS_GUEST("CheckInAllTicketsGuest"),
    CHECK_IN_RESTRICTIONS("CheckInRestrictions"),
    /**
     * Like the constant on the next line, this value uses "Checkin" while CHECK_IN_RESTRICTIONS
     * uses "CheckIn". All three strings are therefore distinct keys for from().
     */
    CHECK_IN_RESTRICTIONS_ALLOW_ALL("CheckinRestrictionsAllowAll"),
    CHECK_IN_RESTRICTIONS_SELECT_TICKETS("CheckinRestrictionsSelectTickets"),
    CHECK_OUT_ALL_TICKETS_GUEST("CheckOutAllTicketsGuest"),
    CHECKIN_ALL("CheckinAll"),
    CHECKIN_SWIPE("CheckinSwipe"),
    CHECKOUT("Checkout"),
    CHECKOUT_START("CheckoutStart"),
    /**
     * The reported string "LoadedAPage" shares no words with the constant name. Code that reads
     * raw GA actions and maps them back through from() must look for "LoadedAPage" to get this
     * constant.
     */
    CHECKOUT_ORDER_CONFIRMATION("LoadedAPage"),
    CHOOSE_PRINTER("ChoosePrinter"),
    COLLECT_ATTENDEE_INFO("CollectAttendeeInfo"),
    CONFIRM_GUEST("ConfirmGuest"),
    CONFIRM_OFFLINE("ConfirmOffline"),
    CONFIRM_ORDER("ConfirmOrder"),
    CONTACT_ORGANIZER_ATTEMPT("ContactOrganizerAttempt"),
    CONTACT_ORGANIZER_SUCCESS("ContactOrganizerSuccess"),
    CONTINUE("Continue"),
    COOKIE_POLICY("CookiePolicy"),
    COUNTRY_TAP("CountryTap"),
    COUNTRY_VIEW("CountryView"),
    CREATE_EVENT("CreateEvent"),
    CREATE_GUEST_LIST_ADD_GUEST("CreateGuestListAddGuest"),
    CREATE_GUEST_LIST_DONE("CreateGuestListDone"),
    CREATE_VIEW("CreateView"),
    CREDITS_LOADED("CreditsLoaded"),
    CREDITS_EMPTY_SCREEN_LOADED("CreditsEmptyScreenLoaded"),
    DELETE_GUEST_LIST("DeleteGuestList"),
    DISABLE_PUSH("DisablePush"),
    DONE("Done"),
    EDIT_APPLY("EditApply"),
    EDIT_GUEST_LIST_NAME("EditGuestListName"),
    EDIT_PROFILE("EditProfile"),
    EDIT_SHOW_REMAINING_TICKETS("EditShowRemainingTickets"),
    EMAIL_RECEIPT("EmailReceipt"),
    EMAIL_TICKETS("EmailTickets"),
    ENABLE_PUSH("EnablePush"),
    ENTER_EMAIL_ADDRESS("EnterEmailAddress"),
    ENTER_TEXT_FIRST_NAME("EnterTextFirstName"),
    ENTER_TEXT_LAST_NAME("EnterTextLastName"),
    ERROR("Error"),
    EXIT_SC_DEMO("ExitSCDemo"),
    EXTERNAL_LINK("ExternalLink"),
    /**
     * The value holds spaces around a hyphen. from() needs the whole string character for
     * character, so "Facebook-connect" or "FacebookConnect" returns null. CLICK_FACEBOOK_CONNECT
     * further down reports a separate CamelCase string.
     */
    FACEBOOK_CONNECT("Facebook - connect"),
    FACEBOOK_DISCONNECT("Facebook - disconnect"),
    FEED_LOADED("FeedLoaded"),
    FEED_SCROLL("FeedScroll"),
    FILTERS_APPLY("FiltersApply"),
    /**
     * The FOCUS_ constants report "Focus" followed by the field name in CamelCase. Each is its own
     * exact key, so the location and organizer variants never resolve to one another.
     */
    FOCUS_EVENT_CAPACITY_FIELD("FocusEventCapacityField"),
    FOCUS_LOCATION_ADDRESS_1("FocusLocationAddress1"),
    FOCUS_LOCATION_ADDRESS_2("FocusLocationAddress2"),
    FOCUS_LOCATION_CITY("FocusLocationCity"),
    FOCUS_LOCATION_REGION("FocusLocationRegion"),
    FOCUS_LOCATION_VENUE("FocusLocationVenue"),
    FOCUS_LOCATION_ZIP("FocusLocationZip"),
    FOCUS_ORGANIZER_DESCRIPTION("FocusOrganizerDescription"),
    FOCUS_ORGANIZER_FACEBOOK("FocusOrganizerFacebook"),
    FOCUS_ORGANIZER_NAME("FocusOrganizerName"),
    FOCUS_ORGANIZER_TWITTER("FocusOrganizerTwitter"),
    FOCUS_ORGANIZER_WEBSITE("FocusOrganizerWebsite"),
    FOCUS_TICKET_DESCRIPTION("FocusTicketDescription"),
    FOCUS_TICKET_NAME("FocusTicketName"),
    FOCUS_TICKET_PER_ORDER_MAX("FocusTicketPerOrderMax"),
    FOCUS_TICKET_PER_ORDER_MIN("FocusTicketPerOrderMin"),
    FOCUS_TICKET_PRICE("FocusTicketPrice"),
    FOCUS_TICKET_QUANTITY("FocusTicketQuantity"),
    FOLLOW_ORGANIZER("FollowOrganizer"),
    /**
     * The value adds an underscore suffix to "FollowOrganizer". Since matching is exact,
     * "FollowOrganizer" resolves to FOLLOW_ORGANIZER above and this constant needs the full
     * suffixed string.
     */
    FOLLOW_ORGANIZER_FROM_TOAST("FollowOrganizer_FromToast"),
    FOLLOW_COLLECTION("FollowCollection"),
    FORGOT_PWD("ForgotPwd"),
    FORMAT_EVENT_DESCRIPTION("FormatEventDescription"),
    FORMAT_ORGANIZER_DESCRIPTION("FormatOrganizerDescription"),
    FORMAT_STRUCTURED_CONTENT_TEXT("FormatStructuredContentText"),
    GUEST_LIST_SEGMENT("GuestListSegment"),
    HAS_PW("HasPW"),
    HAS_FB_LOGIN("GetStarted_AlreadyConnectedToFB "),
    HAS_GOOGLE_LOGIN("GetStarted_AlreadyConnectedToGoogle "),
    HIDE_TICKET_DESCRIPTION("HideTicketDescription"),
    LEGAL_OPTIONS("LegalOptions"),
    LIKE_EVENT("LikeEvent"),
    LIKE_EVENT_ATTEMPT("LikeEventAttempt"),
    FOLLOW_ORGANIZER_ATTEMPT("FollowOrganizerAttempt"),
    LOGIN("Login"),
    LOGOUT("logout"),
    MODAL_ACCEPT("ModalAccept"),
    MODAL_CANCEL("ModalCancel"),
    /**
     * The constant name is singular "OPTION" but the reported value is "MoreOptionsClicked".
     * Lookups must use the plural form.
     */
    MORE_OPTION_CLICKED("MoreOptionsClicked"),
    MY_EVENTS_VIEW("MyEventsView"),
    NAV_FEED("NavFeed"),
    NAV_PROFILE("NavProfile"),
    NAV_MORE("NavMore"),
    NAV_SEARCH("NavSearch"),
    NAV_LIKES("NavLikes"),
    NAV_TICKETS("NavTickets"),
    NEW_TICKET_TYPE("NewTicketType"),
    NOTIFICATION_OPTIONS("NotificationOptions"),
    OPEN_NOTIFICATION_CENTER("OpenNotificationCenter"),
    /**
     * The ONBOARDING_ constants report "Onboarding" plus the step name. FINISH_ONBOARDING near the
     * end of the list uses a different word order, "FinishOnboarding".
     */
    ONBOARDING_EVENT_DATETIME("OnboardingEventDateTime"),
    ONBOARDING_EVENT_DESCRIPTION("OnboardingEventDescription"),
    ONBOARDING_EVENT_LOCATION("OnboardingEventLocation"),
    ONBOARDING_EVENT_TITLE("OnboardingEventTitle"),
    ONBOARDING_ORGANIZER_LOGO("OnboardingOrganizerLogo"),
    ONBOARDING_ORGANIZER_NAME("OnboardingOrganizerName"),
    OPEN_NAVIGATION_MENU("OpenNavigationMenu"),
    PACKAGE_LEARN_MORE_SELECT_TAP("PackageLearnMoreSelectTap"),
    PACKAGE_LEARN_MORE_TAP("PackageLearnMoreTap"),
    PACKAGE_MESSAGING_TAP("PackageMessagingTap"),
    PACKAGE_MESSAGING_VIEW("PackageMessagingView"),
    /**
     * The value reads "PackageSelectTap", not "PackageSelectionTap". Only the former resolves to
     * this constant.
     */
    PACKAGE_SELECTION_TAP("PackageSelectTap"),
    PACKAGE_SUCCESS_VIEW("PackageSuccessView"),
    PACKAGE_VIEW("PackageView"),
    PAYMENT_METHODS("PaymentMethods"),
    PLAY_SOUNDS("PlaySounds"),
    PRINTING_SETTINGS("PrintingSettings"),
    PRIVACY("Privacy"),
    PRIVATE_INVITE_ONLY("PrivateInviteOnly"),
    PRIVATE_PASSWORD_PROTECTED("PrivatePasswordProtected"),
    PROMO_CODE("PromoCode"),
    PUBLISH("Publish"),
    PUSH_CLICKED("PushClicked"),
    PUSH_DISMISSED("PushDismissed"),
    PUSH_NOTIFICATIONS("PushNotifications"),
    PUSH_RECEIVED("PushReceived"),
    QUICK_TAG_APPLY("QuickTagApply"),
    QUICK_TAG_REMOVE("QuickTagRemove"),
    RATE_APP("RateApp"),
    SUGGEST_IMPROVEMENT("SuggestImprovement"),
    READ_COVID_INFO("ReadCovidInfo"),
    REFRESH_CREDITS("RefreshCredits"),
    REFUND_CONFIRMATION("RefundConfirmation"),
    REFUND_REASON("RefundReason"),
    REMOVE_GUEST("RemoveGuest"),
    REMOVE_PAYMENT_METHOD("RemovePaymentMethod"),
    REMOVE_SECONDARY_CODE("RemoveSecondaryCode"),
    RENAME_DEVICE("RenameDevice"),
    REORDER_TICKETS("ReorderTickets"),
    REPEATING_DATE_SELECT("RepeatingDateSelect"),
    REPORT_EVENT_ATTEMPT("ReportEventAttempt"),
    REPORT_EVENT_SUCCESS("ReportEventSuccess"),
    REPORT_ORGANIZER_ATTEMPT("ReportOrganizerAttempt"),
    REPORT_ORGANIZER_SENT("ReportOrganizerSent"),
    RUN_MADLIB_SEARCH("RunMadlibSearch"),
    RUN_RECENT_SEARCH("RunRecentSearch"),
    /**
     * This constant reports "RunAutocompleteSuggestion" even though its name ends in SEARCH. The
     * RUN_ family does not share one value pattern.
     */
    RUN_AUTOCOMPLETE_SEARCH("RunAutocompleteSuggestion"),
    /**
     * "RunSearch" is also the value of FAVORITES_RUN_SEARCH and TICKETS_RUN_SEARCH, which are
     * declared later. from("RunSearch") stops here and returns RUN_SEARCH, so a lookup on that
     * string never yields the other two.
     */
    RUN_SEARCH("RunSearch"),
    /**
     * These two values contain a space between "ScreenView" and the screen name. A lookup must
     * include that space to match.
     */
    SCREEN_VIEW_SEARCH("ScreenView Search"),
    SCREEN_VIEW_SEARCH_RESULTS("ScreenView SearchResults"),
    RUN_ORGANIZER_SEARCH("RunOrganizerSearch"),
    EVENTS_TAB_CLICKED("EventsTabClicked"),
    ORGANIZERS_TAB_CLICKED("OrganizersTabClicked"),
    SALES_CHART("SalesChart"),
    SALES_SLIDER("SalesSlider"),
    SAVE_EVENT("SaveEvent"),
    /**
     * The SC_ constants put the verb first in the value, such as "AddSCModule" for SC_ADD_MODULE.
     * The value order differs from the constant name order, and only the value order is matched.
     */
    SC_ADD_MODULE("AddSCModule"),
    SC_DELETE_MODULE("DeleteSCModule"),
    SC_EDIT_MODULE("EditSCModule"),
    SC_REORDER_MODULE("ReorderSCModule"),
    SC_TAP_FAB("TapSCFab"),
    SC_TAP_FAB_MENU("TapSCFabMenu"),
    SCAN("Scan"),
    SCAN_BEHAVIOR_ASSIGN("ScanBehaviorAssign"),
    SCAN_BEHAVIOR_CHECK_IN("ScanBehaviorCheckIn"),
    SCAN_BEHAVIOR_CHECK_OUT("ScanBehaviorCheckOut"),
    SCAN_BEHAVIOR_FORCE_SYNC("ScanBehaviorForceSync"),
    SCAN_CHECKIN_GUEST("ScanCheckinGuest"),
    SCAN_MODE("ScanMode"),
    SCAN_SECONDARY("ScanSecondary"),
    SEARCH("Search"),
    SEARCH_FILTERS("SearchFilters"),
    SEE_MORE("SeeMore"),
    SELECT_EVENT("SelectEvent"),
    SELECT_EVENT_IMAGE("SelectEventImage"),
    SELECT_GROUP("SelectGroup"),
    SELECT_ORDER("SelectOrder"),
    SELECT_ORGANIZER("SelectOrganizer"),
    SELECT_PAYMENT("SelectPayment"),
    SELECT_TICKET("SelectTicket"),
    SHARE("Share"),
    SHARE_ATTEMPT("ShareAttempt"),
    SHARE_COLLECTION_ATTEMPT("ShareCollectionAttempt"),
    SHOW_MAP("ShowMap"),
    SIGNUP("Signup"),
    SKIP("Skip"),
    SMART_LOCK_CHOSEN("SmartLockChosen"),
    SMART_LOCK_PREFILLED("SmartLockPrefilled"),
    SMART_LOCK_PRESENTED("SmartLockPresented"),
    SOCIAL_LINK("SocialLink"),
    SOCIAL_OPTIONS("SocialOptions"),
    START_CHECKOUT("StartCheckout"),
    START_REFUND("StartRefund"),
    START_SC_DEMO("StartSCDemo"),
    SUBMIT_QUESTIONS("SubmitQuestions"),
    SWIPE_TEST_CARD("SwipeTestCard"),
    TAP_CHECKIN_MENU("TapCheckInMenu"),
    TAP_COMPLETE_SEARCH_GUEST_LIST("TapCompleteSearchGuestList"),
    TAP_COPY_LINK("TapCopyLink"),
    TAP_COUNTRY_CURRENCY("TapCountryCurrency"),
    TAP_CREATE_BETA_EVENT("TapCreateBetaEvent"),
    TAP_CREATE_EVENT_FAB("TapCreateEventFab"),
    TAP_CREATE_REGULAR_EVENT("TapCreateRegularEvent"),
    TAP_CREATE_VENUE("TapCreateVenue"),
    TAP_CREDITS("TapCredits"),
    TAP_CURRENT_LOCATION("TapCurrentLocation"),
    TAP_DASHBOARD_MENU("TapDashboardMenu"),
    TAP_DATE_TIME_DISPLAY_OPTIONS("TapDateTimeDisplayOptions"),
    TAP_DATE_TIME_OVERFLOW("TapDateTimeOverflow"),
    TAP_DEVICE_SETTINGS_MENU("TapDeviceSettingsMenu"),
    TAP_DONE_SC_DEMO("TapDoneSCDemo"),
    TAP_EDIT_CANCEL("TapEditCancel"),
    TAP_EDIT_DELETE("TapEditDelete"),
    TAP_EDIT_EVENT_MENU("TapEditEventMenu"),
    TAP_EDIT_OVERFLOW("TapEditOverflow"),
    TAP_EDIT_PREVIEW("TapEditPreview"),
    TAP_EDIT_PUBLISH("TapEditPublish"),
    TAP_EDIT_UNPUBLISH("TapEditUnpublish"),
    TAP_EMAIL("TapEmail"),
    TAP_EVENT_CAPACITY("TapEventCapacity"),
    TAP_EVENT_DESCRIPTION("TapEventDescription"),
    TAP_EVENT_END_DATE("TapEventEndDate"),
    TAP_EVENT_END_TIME("TapEventEndTime"),
    TAP_EVENT_IMAGE("TapEventImage"),
    /**
     * This constant's value is "TapEditSettingsMenu", not "TapEventSettingsMenu". The value is
     * what from() keys on.
     */
    TAP_EVENT_SETTINGS_MENU("TapEditSettingsMenu"),
    TAP_EVENT_START_DATE("TapEventStartDate"),
    TAP_EVENT_START_TIME("TapEventStartTime"),
    TAP_EVENT_TITLE("TapEventTitle"),
    TAP_EVENT_TOPIC("TapEventTopic"),
    TAP_EVENT_TYPE("TapEventType"),
    TAP_EXISTING_GUEST_LIST("TapExistingGuestList"),
    TAP_FEES_BREAKDOWN("TapFeesBreakdown"),
    TAP_GUEST_LIST_CREATE("TapGuestListCreate"),
    TAP_FOLLOWING("TapFollowing"),
    TAP_USER_PROFILE("TapUserProfile"),
    TAP_LOCATION("TapLocation"),
    TAP_LOCATION_COUNTRY("TapLocationCountry"),
    TAP_LOCATION_STATE("TapLocationState"),
    TAP_LOGOUT_MENU("TapLogoutMenu"),
    TAP_MAP("TapMap"),
    TAP_MY_EVENTS_MENU("TapMyEventsMenu"),
    TAP_NEW_ORGANIZER("TapNewOrganizer"),
    TAP_NEW_TICKET_FAB("TapNewTicketFab"),
    TAP_NEXT_SC_DEMO("TapNextSCDemo"),
    TAP_ONLINE_EVENT("TapOnlineEvent"),
    TAP_ORDERS_MENU("TapOrdersMenu"),
    TAP_ORGANIZER("TapOrganizer"),
    TAP_ORGANIZER_EDIT("TapOrganizerEdit"),
    TAP_ORGANIZER_LOGO("TapOrganizerLogo"),
    TAP_ORGANIZER_OVERFLOW("TapOrganizerOverflow"),
    TAP_ORGANIZER_PREVIEW("TapOrganizerPreview"),
    TAP_ORGANIZATIONS_MENU("TapOrganizationsMenu"),
    TAP_ORGANIZATION_SETTINGS_MENU("TapOrganizationSettingsMenu"),
    TAP_PAYMENT_COUNTRY("TapPaymentCountry"),
    TAP_PAYMENT_CURRENCY("TapPaymentCurrency"),
    TAP_PAYMENT_OPTIONS("TapPaymentOptions"),
    TAP_PICK_A_CITY("TapPickACity"),
    TAP_PRIVACY_SETTING("TapPrivacySetting"),
    TAP_REFUND_POLICY("TapRefundPolicy"),
    TAP_REFUND_POLICY_ROW("TapRefundPolicyRow"),
    /**
     * The value is plural ("TapRepeatingEvents") while the constant name is singular.
     */
    TAP_REPEATING_EVENT("TapRepeatingEvents"),
    TAP_RESERVED_SEATING("TapReservedSeating"),
    TAP_SEARCH_GUEST_LIST("TapSearchGuestList"),
    TAP_SELL_MENU("TapSellMenu"),
    TAP_SETTINGS("TapSettings"),
    TAP_SHARE("TapShare"),
    TAP_SHARE_MENU("TapShareMenu"),
    TAP_SHOW_REMAINING_TICKETS("TapShowRemainingTickets"),
    TAP_TAX("TapTax"),
    TAP_TBA_EVENT("TabTBAEvent"),
    TAP_TICKET_SALES_END_DATE("TapTicketSalesEndDate"),
    TAP_TICKET_SALES_END_TIME("TapTicketSalesEndTime"),
    TAP_TICKET_SALES_START_DATE("TapTicketSalesStartDate"),
    TAP_TICKET_SALES_START_TIME("TapTicketSalesStartTime"),
    TAP_TICKET_SETTINGS("TapTicketSettings"),
    TAP_TICKET_VISIBILITY("TapTicketVisibility"),
    TAP_TICKETS("TapTickets"),
    TAP_TICKETS_OVERFLOW("TapTicketsOverflow"),
    TAP_TIMEZONE("TapTimezone"),
    TAP_VENUE_EVENT("TapVenueEvent"),
    /**
     * The value orders its words as "AccessControlZoneRow", unlike the constant name.
     */
    TAP_ZONE_ACCESS_ROW("TapAccessControlZoneRow"),
    TAP_NUMBER_TICKETS("TapNumberTickets"),
    TAP_NUMBER_LIKES("TapNumberLikes"),
    TAP_NUMBER_FOLLOWING("TapNumberFollowing"),
    TICKET_NAV("TicketNav"),
    TICKETS_SOLD("TicketsSold"),
    TIME_RANGE("TimeRange"),
    TOGGLE_AUTO_CHECKIN("ToggleAutoCheckin"),
    TOGGLE_AUTO_PRINT_RECEIPTS("ToggleAutoPrintReceipts"),
    TOGGLE_AUTO_PRINT_TICKETS("ToggleAutoPrintTickets"),
    TOGGLE_PRINTING("TogglePrinting"),
    TOGGLE_TICKET_TYPES("ToggleTicketTypes"),
    UNDO_CHECKIN_ALL("UndoCheckinAll"),
    UNDO_CHECKIN_SWIPE("UndoCheckinSwipe"),
    UNFOLLOW_ORGANIZER("UnfollowOrganizer"),
    UNFOLLOW_COLLECTION("UnfollowCollection"),
    UNLIKE_EVENT("UnlikeEvent"),
    UPGRADE_PROMPT_TAP("UpgradePromptTap"),
    UPGRADE_PROMPT_VIEW("UpgradePromptView"),
    UPGRADE_SUCCESS_VIEW("UpgradeSuccessView"),
    UPGRADE_TAP("UpgradeTap"),
    VIEW_ADD_GUEST("ViewAddGuest"),
    VIEW_ASSIGN_TICKET("ViewAssignTicket"),
    VIEW_CONTACT_ORGANIZER("ViewContactOrganizer"),
    VIEW_CREATE_BETA_DIALOGUE("ViewCreateBetaDialogue"),
    VIEW_DIGITAL_LINKS_PAGE("ViewDigitalLinksPage"),
    VIEW_EVENT("ViewEvent"),
    VIEW_LIKES("ViewLikes"),
    /**
     * The constant name is plural but the reported value is singular "ViewFollowing".
     */
    VIEW_FOLLOWINGS("ViewFollowing"),
    VIEW_PROFILE("ViewProfile"),
    VIEW_CREDITS("ViewCredits"),
    VIEW_GUEST_DETAIL("ViewGuestDetail"),
    VIEW_GUEST_LIST("ViewGuestList"),
    VIEW_HELP("ViewHelp"),
    VIEW_MAP("ViewMap"),
    VIEW_ORGANIZER("ViewOrganizer"),
    VIEW_FOLLOWED_ORGANIZER("ViewFollowedOrganizer"),
    VIEW_ORGANIZATION("ViewOrganization"),
    /**
     * The value uses lower-case kebab style. It is matched case-sensitively like every other
     * value.
     */
    VIEW_PROMOTED_CONTENT("view-promoted-content"),
    VIEW_TAG("ViewTag"),
    VIEW_TICKET("ViewTicket"),
    VIEW_TOS("ViewToS"),
    VIEW_RESET_PASSWORD("ViewResetPassword"),
    /**
     * This and the next constant report generic strings, "SubmitButtonClicked" and
     * "SubmitPasswordAttempt", with nothing tying them to password reset. Any grouping by feature
     * has to come from the constant, not from the reported text.
     */
    VIEW_RESET_PASSWORD_TRIGGER("SubmitButtonClicked"),
    VIEW_RESET_PASSWORD_ATTEMPT("SubmitPasswordAttempt"),
    /**
     * "Close" is also the value of CLOSE, declared further down. Because this constant comes
     * first, from("Close") returns VIEW_RESET_PASSWORD_CLOSE, and a lookup on that string never
     * yields CLOSE.
     */
    VIEW_RESET_PASSWORD_CLOSE("Close"),
    VIEW_RESET_PASSWORD_SUCCESS("ResetPasswordSuccess"),
    VIEW_RESET_PASSWORD_FAILURE("ResetPasswordFailed"),
    VIEW_SEARCH_RESULTS("ViewSearchResults"),
    CLICK_FACEBOOK_CONNECT("ClickFacebookConnect"),
    FACEBOOK_CONNECT_SUCCESS("FacebookConnectSuccess"),
    OPEN_NOTIFICATION("OpenNotification"),
    FIND_TICKETS_LINK("FindTicketsLink"),
    LOGIN_TICKET_COUNT("LoginTicketCount"),
    VIEW_PAST_TICKETS("ViewPastTickets"),
    VIEW_UPCOMING_TICKETS("ViewUpcomingTickets"),
    OPT_IN_DISPLAYED("OptInDisplayed"),
    OPT_IN_DECLINED("OptInDeclined"),
    OPT_IN_ACCEPTED("OptInAccepted"),
    FOLLOW_CONTINUE("FollowContinue"),
    PRINT_BULK_WILL_CALL("PrintBulkWillCall"),
    PRINT_TICKETS("PrintTickets"),
    PRINT_ERROR("PrintError"),
    PRINT_FAILURE("PrintFailure"),
    PRINT_WARNING("PrintWarning"),
    GET_STARTED_CLICKED("GetStarted_Clicked"),
    SOCIAL_LOGIN("SocialLogin"),
    TOS_CLICKED("TOS_Clicked"),
    COMMUNITY_GUIDELINES_CLICKED("ComunityGuidelines_Clicked"),
    PRIVACY_POLICY_CLICKED("PrivacyPolicy_Clicked"),
    FB_LOGIN_CLICKED("FBLogin_Clicked"),
    FB_LOGIN_RETURNING_USER_LOG_IN_SUCCESS("FBLogin_ReturningUserLogInSuccess"),
    /**
     * The value "FBLoginNewUser" has no underscore, whereas the surrounding FB_LOGIN_ values use
     * "FBLogin_" followed by an outcome. A lookup must use the exact form.
     */
    FB_LOGIN_CREATE_USER_LOG_IN_SUCCESS("FBLoginNewUser"),
    FB_LOGIN_PERMISSION_NOT_GRANTED("FBLogin_PermissionsNotGranted"),
    FB_LOGIN_NO_EMAIL_ADDRESS("FBLogin_NoEmailAddress"),
    FB_LOGIN_EMAIL_NOT_SHARED("FBLogin_EmailNotShared"),
    FB_LOGIN_EMAIL_ALREADY_EXISTS("FBLogin_EmailAlreadyExists"),
    FB_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT("FBLogin_EmailAlreadyExistsOnSoftAccount"),
    GOOGLE_LOGIN_CLICKED("GoogleLogin_Clicked"),
    GOOGLE_LOGIN_PERMISSION_GRANTED("GoogleLogin_PermissionsGranted"),
    GOOGLE_LOGIN_EMAIL_NOT_SHARED("GoogleLogin_EmailNotShared"),
    GOOGLE_LOGIN_PERMISSION_NOT_GRANTED("GoogleLogin_PermissionsNotGranted"),
    GOOGLE_LOGIN_PERMISSION_ERROR("GoogleLogin_PermissionsConnectionError"),
    GOOGLE_LOGIN_ACCOUNT_CREATED("GoogleLogin_AccountCreated"),
    GOOGLE_LOGIN_RETURNING_USER("GoogleLogin_ReturningUserLogInSuccess"),
    GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT("GoogleLogin_EmailAlreadyExistsOnSoftAccount"),
    GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS("GoogleLogin_EmailAlreadyExists"),
    /**
     * The value does not repeat the words of the constant name. Reports and lookups use this
     * string as written.
     */
    LOGIN_WITH_EMAIL_CLICKED("EBLoginClicked"),

    SEARCH_ALL_ORDERS_VIEW("SearchAllOrdersView"),
    ALL_ORDERS_SELECT("AllOrdersSelect"),
    CONTINUE_ON_EVENT("ContinueOnEvent"),
    REFUND_REQUEST("RefundRequest"),
    REFUND_REQUEST_SEND("RefundRequestSent"),
    REFUND_REQUEST_ATTEMPT("RefundRequestAttempt"),
    CANCEL_FREE_ORDER_ATTEMPT("CancelOrderAttempt"),
    CANCEL_FREE_ORDER_ABORTED("CancelOrderAborted"),
    /**
     * The reported strings for the cancel-order constants omit "Free": the attempt and aborted
     * cases use "CancelOrder…", and success is "CancelledOrder".
     */
    CANCEL_FREE_ORDER_SUCCESS("CancelledOrder"),
    /**
     * The value ends in "Cancel" while the constant name ends in "CANCELED". Only the value
     * matters to from().
     */
    REFUND_REQUEST_CANCELED("RefundRequestCancel"),
    REFUND_REQUEST_FAILED("RefundRequestFailed"),
    REFUND_REQUEST_METHOD_SELECTED("SelectRefundMethod"),

    // Scan Part Refunds
    CHOOSE_REFUND_AMOUNT("ChooseRefundAmount"),
    REFUND_SCAN_SCREEN("RefundScanScreen"),
    REFUND_SCANNED("RefundScanned"),
    REFUND_CONFIRMATION_VIEW("RefundConfirmationView"),

    //SSS
    SSS_APPEARED("SSSAppeared"),
    ORGANIZER_BUCKET_SHOWED("OrganizerBucketShown"),
    /**
     * BACK_BUTTON reports "BackButtonPress", distinct from BACK ("Back") near the top. The two
     * never collide in a lookup.
     */
    BACK_BUTTON("BackButtonPress"),
    VIEW_REFUND_DETAILS("ViewRefundDetails"),
    REFUND_STATUS_LABEL("DisplayRefundStatusLabel"),
    /**
     * This constant shares "Close" with VIEW_RESET_PASSWORD_CLOSE, which is declared earlier.
     * from("Close") therefore never returns CLOSE; code that needs CLOSE must reference the
     * constant directly.
     */
    CLOSE("Close"),

    PLACE_AUTOCOMPLETE_QUERY("PlaceAutocomplete"),
    CHANGE_TO_FOUND_LOCATION("ChangeToFoundLocation"),
    CHANGE_TO_CURRENT_LOCATION("ChangeToCurrentLocation"),
    CHANGE_TO_ONLINE_LOCATION("ChangeToOnlineLocation"),
    CHANGE_TO_POPULAR_LOCATION("ChangeToPopularLocation"),
    CHANGE_TO_RECENT_LOCATION("ChangeToRecentLocation"),

    LOCATION_PICKER_CLOSED("LocationPickerClosed"),
    LOCATION_PICKER_SKIPPED("LocationPickerSkipped"),
    LOCATION_PICKER_SHOWN("LocationPickerShown"),
    PLACE_FOUND("PlaceFound"),

    GPS_PERMISSIONS_GRANTED("GpsPermissionsGranted"),
    GPS_PERMISSIONS_DENIED("GpsPermissionsDenied"),
    GPS_PERMISSIONS_REQUESTED("GpsPermissionsRequested"),

    DISPLAY_NEW_LABEL("DisplayNewLabel"),
    PRINT_ORDERS("PrintOrders"),
    CONNECT_PRINTER("ConnectPrinter"),
    REGISTER_SCANNER("RegisterScanner"),

    /**
     * ACCOUNTS_LINKING_SUCCESS reports "AccountLinked" and the next line reports
     * "AccountLinkFailed". ACCOUNT_LINKED and ACCOUNT_LINK_FAILED a few lines down send these same
     * strings, so both pairs look identical in the reported data.
     */
    ACCOUNTS_LINKING_SUCCESS("AccountLinked"),
    ACCOUNTS_LINKING_FAIL("AccountLinkFailed"),
    ACCOUNT_LINK_ATTEMPT("AccountLinkAttempt"),
    /**
     * This constant and the line after it share their values with ACCOUNTS_LINKING_SUCCESS and
     * ACCOUNTS_LINKING_FAIL, which are declared above. from("AccountLinked") and
     * from("AccountLinkFailed") return those earlier constants, never these.
     */
    ACCOUNT_LINKED("AccountLinked"),
    ACCOUNT_LINK_FAILED("AccountLinkFailed"),
    ACCOUNT_UNLINK_ATTEMPT("AccountUnlinkAttempt"),
    ACCOUNT_UNLINKED("AccountUnlinked"),
    ACCOUNT_UNLINK_FAILED("AccountUnlinkFailed"),
    ACCOUNT_UNLINK_FAILED_NO_PASSWORD("AccountUnlinkFailedNoPassword"),
    TAP_LINKED_ACCOUNTS("TapLinkedAccounts"),
    TAP_SET_PASSWORD("TapSetPassword"),

    POP_UP_SHOWN("PopUpShown"),
    POP_UP_DISMISSED("PopUpDismissed"),
    POP_UP_OPEN_WEBVIEW("PopUpOpenWebView"),
    POP_UP_OPEN_EXTERNAL("PopUpOpenExternal"),
    POP_UP_OPEN_DEEPLINK("PopUpOpenDeepLink"),
    POP_UP_ACCEPT_BUTTON("PopUpAccept"),

    TICKET_SELECTION_SAVED("TicketSelectionSaved"),
    /**
     * These values carry no feature prefix, such as "MethodSet" or "AmountSet". If another
     * constant with the same string is added earlier in the list, from() resolves to that earlier
     * one instead.
     */
    METHOD_SET("MethodSet"),
    REASON_SET("ReasonSet"),
    AMOUNT_SET("AmountSet"),
    EXPIRATION_SET("ExpirationSet"),
    OPTIONS_SAVED("OptionsSaved"),
    REFUND_ISSUED("RefundIssued"),
    MAGIC_LINK_SENT("MagicLinkSent"),
    /**
     * MAGIC_LINK_SEND reports "SendMagicLink" and MAGIC_LINK_SENT above reports "MagicLinkSent".
     * Word order, not tense, separates the two strings.
     */
    MAGIC_LINK_SEND("SendMagicLink"),
    SKIP_MAGIC_LINK("SkipMagicLink"),
    CHANGE_EMAIL_SELECTED("ChangeEmailSelected"),
    RESEND_MAGIC_LINK("ResendMagicLink"),
    MAGIC_LINK_OPENED("MagicLinkOpened"),

    MAGIC_LINK_LOGIN_ATTEMPT("MagicLinkLoginAttempt"),
    MAGIC_LINK_LOGIN_FAILED("MagicLinkLoginFailed"),
    MAGIC_LINK_LOGIN_SUCCESS("MagicLinkLoginSuccess"),

    /**
     * The constant name is used as it stands; its value "HandlerDeferred" is what gets reported
     * and matched.
     */
    HANDLERDEFERRER("HandlerDeferred"),

    /**
     * "AccountAutoLinked" differs from "AccountLinked", so exact matching keeps this constant
     * apart from the linking constants above.
     */
    AUTOLINK_SUCCESS("AccountAutoLinked"),
    TAP_REMOTE_INFOBANNER("TapRemoteInfobanner"),
    SHOW_REMOTE_INFOBANNER("ShowRemoteInfobanner"),
    COLLECTION_BUCKET_SHOWN("CollectionBucketShown"),
    VIEW_COLLECTION("ViewCollection"),
    /**
     * Lower snake case value. It is matched only in exactly this form.
     */
    COLLECTION_TAB_CLICK("collection_tab_click"),
    VIEW_FOLLOWED_COLLECTION("ViewFollowedCollection"),
    EDITORIAL_COLLECTIONS_SHOWN("EditorialCollectionsShown"),
    ONLINE_COLLECTIONS_SHOWN("OnlineCollectionsShown"),
    FINISH_ONBOARDING("FinishOnboarding"),
    /**
     * FAVORITES_RUN_SEARCH reports "RunSearch" like RUN_SEARCH, and FAVORITES_LOGIN_SCREEN reports
     * "LoginScreen" like TICKETS_LOGIN_SCREEN further down. from() returns RUN_SEARCH for the
     * first string and FAVORITES_LOGIN_SCREEN for the second, because those are declared first.
     */
    FAVORITES_RUN_SEARCH("RunSearch"),
    FAVORITES_LOGIN_SCREEN("LoginScreen"),
    /**
     * The three favorites-…-shown values are lower-case kebab strings and are matched only as
     * written.
     */
    FAVORITES_EVENTS_SHOWN("favorites-events-shown"),
    FAVORITES_ORGANIZERS_SHOWN("favorites-organizers-shown"),
    FAVORITES_COLLECTIONS_SHOWN("favorites-collections-shown"),

    /**
     * Each ToS modal group reports "ToSModal_", then the account kind, then Showed, Accepted or
     * Denied. The Denied outcome is spelled differently from the constant suffix DECLINED.
     */
    TOS_SHOWN_FOR_SOFT_ACCOUNTS("ToSModal_SoftAccount_Showed"),
    TOS_ACCEPTED_FOR_SOFT_ACCOUNTS("ToSModal_SoftAccount_Accepted"),
    TOS_DECLINED_FOR_SOFT_ACCOUNTS("ToSModal_SoftAccount_Denied"),

    TOS_SHOWN_FOR_NEW_ACCOUNTS("ToSModal_NewAccount_Showed"),
    TOS_ACCEPTED_FOR_NEW_ACCOUNTS("ToSModal_NewAccount_Accepted"),
    TOS_DECLINED_FOR_NEW_ACCOUNTS("ToSModal_NewAccount_Denied"),

    TOS_SHOWN_FOR_SOCIAL("ToSModal_Social_Showed"),
    TOS_ACCEPTED_FOR_SOCIAL("ToSModal_Social_Accepted"),
    TOS_DECLINED_FOR_SOCIAL("ToSModal_Social_Denied"),

    PASSWORDLESS_CLICKED("PasswordlessClicked"),
    /**
     * This constant's value is "PasswordlessRequestEmail", which does not follow its name. Lookups
     * must use the value.
     */
    PASSWORDLESS_LOGIN_PASSWORD_CLICKED("PasswordlessRequestEmail"),
    PASSWORDLESS_EMAIL_FOCUS("PasswordlessEmailFocus"),
    PASSWORDLESS_EMAIL_SEND_CLICKED("PasswordlessEmailSendClicked"),
    PASSWORDLESS_EMAIL_DOES_NOT_EXIST("PasswordlessEmailDoesNotExist"),
    PASSWORDLESS_EMAIL_SENT("PasswordlessEmailSent"),
    PASSWORDLESS_EMAIL_FAILED("PasswordlessEmailSendingFailed"),
    PASSWORDLESS_EMAIL_RESEND("PasswordlessResendEmail "),
    PASSWORDLESS_TOS("PasswordlessTOS"),
    PASSWORDLESS_LINK_OPENED("PasswordlessLinkOpened"),
    PASSWORDLESS_LOGIN("PasswordlessLogin"),
    PASSWORDLESS_MODAL_CONTINUE_WITHOUT_PASSWORD_CLICKED("PasswordlessContinueWithoutPassword"),
    PASSWORDLESS_MODAL_SET_PASSWORD_CLICKED("PasswordlessSetPassword"),
    /**
     * The constant name is used as it stands. Its value "SetPassword" differs from
     * TAP_SET_PASSWORD ("TapSetPassword") and PASSWORDLESS_MODAL_SET_PASSWORD_CLICKED
     * ("PasswordlessSetPassword"), so the three stay separate keys.
     */
    PASSWORDLES_SET_PASSWORD_CLICKED("SetPassword"),
    PASSWORDLESS_SKIP_CLICKED("SkipSetPassword"),
    PASSWORDLESS_TOS_ACCEPTED("ToSModal_Passwordless_Accepted"),
    PASSWORDLESS_TOS_SHOWN("ToSModal_Passwordless_Showed"),
    PASSWORDLESS_TOS_REJECTED("TosModal_Passwordles_Denied"),

    SET_PASSWORD_TOS_ACCEPTED("ToSModal_Set_Password_Accepted"),
    SET_PASSWORD_TOS_SHOWN("ToSModal_Set_Password_Showed"),
    SET_PASSWORD_TOS_REJECTED("TosModal_Set_Password_Denied"),

    ONE_TAP_LOGIN_TRIGGERED("OneTapLoginTriggered"),
    ONE_TAP_LOGIN_CLICKED("OneTapLoginClicked"),
    ONE_TAP_LOGIN_CANCELLED("OneTapLoginCancelled"),
    /**
     * The value adds "Temporarily", which the constant name leaves out.
     */
    ONE_TAP_LOGIN_BLOCKED("OneTapLoginBlockedTemporarily"),
    ONE_TAP_LOGIN_GOOGLE_ERROR("OneTapLoginGoogleError"),
    ONE_TAP_LOGIN_SUCCESS("OneTapLoginSuccess"),

    /**
     * The KILL_SWITCH_ values name the prompt kind (Suggested or Mandatory) before the outcome.
     * The mandatory prompt has no dismissed constant in this list.
     */
    KILL_SWITCH_SUGGESTED_SHOWN("KillSwitchSuggestedShown"),
    KILL_SWITCH_SUGGESTED_DISMISSED("KillSwitchSuggestedDismissed"),
    KILL_SWITCH_SUGGESTED_ACCEPTED("KillSwitchSuggestedAccepted"),
    KILL_SWITCH_MANDATORY_SHOWN("KillSwitchMandatoryShown"),
    KILL_SWITCH_MANDATORY_ACCEPTED("KillSwitchMandatoryAccepted"),

    APP_RATER_SHOWN("AppRaterShown"),
    APP_RATER_CALLEVIK_CLICKED("AppRaterCallevikClicked"),
    APP_RATER_DISMISSED("AppRaterDismissed"),
    APP_RATER_MAYBE_LATER_CLICKED("AppRaterMaybeLaterClicked"),

    /**
     * "EventsTabSelected" is distinct from EVENTS_TAB_CLICKED's "EventsTabClicked", so both can be
     * reported and looked up separately.
     */
    EVENTS_TAB_SELECTED("EventsTabSelected"),
    COLLECTIONS_TAB_SELECTED("CollectionsTabSelected"),
    ABOUT_TAB_SELECTED("AboutTabSelected"),
    VIEW_CREATOR_COLLECTION("ViewCreatorCollection"),

    /**
     * TICKETS_LOGIN_SCREEN and TICKETS_RUN_SEARCH repeat "LoginScreen" and "RunSearch", which
     * earlier constants already use. from() never returns these two; they can only be used by
     * referencing the constant.
     */
    TICKETS_LOGIN_SCREEN("LoginScreen"),
    TICKETS_RUN_SEARCH("RunSearch"),

    /**
     * The semicolon ends the constant list and is required because the companion object follows.
     * New constants go before it, and their position decides lookup precedence for any shared
     * string.
     */
    VIEW_REVIEW_PAGE("ViewReviewPage");


    /**
     * Being a companion, the lookup is called as GAAction.from(...) with no instance. It holds no
     * state, so calls are independent.
     */
    companion object {
        /**
         * Get a GAAction by its value.
         * @param string The GA value.
         * @return The GAAction with matching value or null.
         */
        fun from(string: String): GAAction? {
            // values() returns a new array on each call, and the scan is linear over the whole
            // list, so each lookup costs time proportional to the number of constants. forEach is
            // inline, so the return inside the lambda exits from() itself at the first match
            // instead of just skipping one item.
            GAAction.values().forEach {
                // Plain String equality: case-sensitive, with no trimming and no prefix matching.
                // For example, "RunSearch" returns RUN_SEARCH, while "runsearch" and "RunSearc"
                // both fall through.
                if (it.value == string) {
                    return it
                }
            }
            // Reached only when no constant's value equals the argument. Callers must handle the
            // null, for example for a string reported by another source that has no constant here.
            return null
        }
    }
}
