/*
 * Sends analytics hits to Google Analytics and writes matching breadcrumbs to Crashlytics. The
 * enums supply the category and action strings and the custom dimension indexes, and getGATracker
 * lazily creates one shared tracker that every send path goes through. start() looks up the
 * advertising id on a background task and stores it in sAdid. Event, transaction and item hits
 * then carry it as a dimension, followed by whatever the registered DimensionApplicators add. Hits
 * sent before that task finishes carry no device id, and most Google Analytics sends are skipped
 * while DebugUtils.runningTests is true.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.callevik.ngapi.R;
import com.callevik.ngapi.objects.BaseEventDetails;
import com.callevik.shared.utils.EmailValidator;
import com.callevik.utilities.ELog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {
    protected static final String TAG = Analytics.class.getSimpleName();
    /**
     * Null until AnalyticsTask.onPostExecute runs, and null again if the advertising id lookup
     * fails; read by the applyMobileDeviceIdDimension overloads and the log lines.
     */
    protected static String sAdid = null;
    /**
     * Null until the first getGATracker call, which creates it through initializeGA and then fills
     * it with at most one tracker per GATrackerInstance.
     */
    private static HashMap<GATrackerInstance, Tracker> mGATrackers = null;
    /**
     * Applicators run in registration order on every event, transaction and item hit; nothing
     * removes or deduplicates entries, so registering the same applicator twice makes it run twice
     * per hit.
     */
    private static final List<DimensionApplicator> sDimensionApplicatorList = new ArrayList<>();

    /**
     * Each call starts a new AnalyticsTask, and the last one to finish decides sAdid; events
     * logged before it completes are sent without the MOBILE_DEVICE_ID dimension.
     */
    public static void start(@NonNull final Context context) {
        new AnalyticsTask(context).execute();
    }

    /**
     * Only installs the server error logger; each call replaces whatever ELog.analytics held
     * before.
     */
    public static void startSession(@NonNull final Context context) {
        initializeErrorLogging();
    }

    private static void initializeErrorLogging() {
        ELog.analytics = new ServerErrorLog();
    }

    /**
     * The value strings, with their mixed casing, are sent exactly as written as the event
     * category.
     */
    public enum GACategory {
        LOGIN("login"),
        SETTINGS("settings"),
        NATIVE_LOGIN("NativeLogin"),
        HOME("home"),
        NAV("nav"),
        LISTING("listing"),
        SEARCH("search"),
        ONBOARDING("onboarding"),
        PROFILE("profile"),
        SIGNUP("signup"),
        ORGANIZER("organizer"),
        NOTIFICATION("notification"),
        CHECKOUT("checkout"),
        RATE_EVENT("RateEvent"),
        TICKET_PURCHASE_INITIATED("TicketPurchaseInitiated"),
        TICKET_DETAILS("TicketDetails"),
        CLIENT_NOTIFICATION("ClientNotification"),
        BROWSE_MAP("BrowseMap"),
        ORDER_CONFIRMATION("OrderConfirmation"),
        RALLY("Rally"),
        EVENT_SELECTOR("event-selector"),
        DASHBOARD("dashboard"),
        CHECKIN("checkin"),
        ORDERS("orders"),
        SELL("sell"),
        ;

        private String mValue;

        GACategory(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * getValue is what reaches the hit as the event action, and logcat and buildGAEvent print it
     * as well.
     */
    public enum GAAction {
        BOOKMARK_EVENT("BookmarkEvent"),
        UNBOOKMARK_EVENT("UnbookmarkEvent"),
        SHARE_ATTEMPT("ShareAttempt"),
        SHARE("Share"),
        SHARE_BARCODE("ShareBarcode"),
        BOOKMARK_ATTEMPT("BookmarkAttempt"),
        VIEW_EVENT("ViewEvent"),
        SELECT_CHANNEL("SelectChannel"),
        CHANGE_LOCATION("ChangeLocation"),
        RUN_SEARCH("RunSearch"),
        SEARCH_CATEGORY("SearchCategory"),
        MAP_INTERACT("MapInteract"),
        DISTANCE_FILTER("DistanceFilter"),
        SORT_FILTER("SortFilter"),
        PRICE_FILTER("PriceFilter"),
        SEARCH_FILTER("SearchFilter"),
        CONTACT_ORG_ATTEMPT("ContactOrgAttempt"),
        CONTACT_ORG_SEND("ContactOrgSend"),
        CONTACT_ORG_CANCEL("ContactOrgCancel"),
        VIEW_ORG_PROFILE("ViewOrgProfile"),
        FB_CONNECT("FbConnect"),
        SEE_WHOS_GOING("SeeWhosGoing"),
        LEARN_MORE("LearnMore"),
        SAVED_EVENTS("SavedEvents"),
        MY_TICKETS("MyTickets"),
        PROFILE("Profile"),
        INTERESTS("Interests"),
        SET_INTEREST("SetInterest"),
        UNSET_INTEREST("UnsetInterest"),
        VIEW_ORDER("ViewOrder"),
        SETTINGS("Settings"),
        HOSTED_EVENTS("HostedEvents"),
        LOGIN("Login"),
        FORGOT_PWD("ForgotPwd"),
        AUTH_ATTEMPT("AuthAttempt"),
        SIGNUP("Signup"),
        VIEW_ORG_UPCOMING_EVENTS("ViewOrgUpcomingEvents"),
        VIEW_ORG_PAST_EVENTS("ViewOrgPastEvents"),
        PROMO_CODE("PromoCode"),
        BACK("Back"),
        ADD_TICKET("AddTicket"),
        REMOVE_TICKET("RemoveTicket"),
        REMEMBER_CARD("RememberCard"),
        FORGET_CARD("ForgetCard"),
        EXISTING_CARD("ExistingCard"),
        ANDROID_PAY("AndroidPay"),
        ADD_CARD("AddCard"),
        SCAN_CARD_ATTEMPT("ScanCardAttempt"),
        SCAN_CARD_SUCCESS("ScanCardSuccess"),
        PAYMENT_OPTION("PaymentOption"),
        REMOVE_CARD("RemoveCard"),
        CHECKOUT("Checkout"),
        HASHTAG("Hashtag"),
        PUSH_RECEIVED("PushReceived"),
        PUSH_CLICKED("PushClicked"),
        SEARCH("Search"),
        CONNECT_FB("ConnectFB"),
        SUPPRESS_FB("SuppressFB"),
        RELATED_EVENT_ORGANIZER("OrgRelatedEvent"),
        RELATED_EVENT_CLICK("CustViewedRelatedEvent"),
        RELATED_EVENT_CATEGORY("PopularCatRelatedEvent"),
        RELATED_EVENT_RECOMMENDED("RecRelatedEvent"),
        RELATED_EVENT_SHOW_MORE("ShowMoreRelated"),
        UNSUPPORTED_PARAMETER("UnsupportedParameter"),
        ENABLE_SOCIAL_PUSH("EnableSocialPush"),
        DISABLE_SOCIAL_PUSH("DisableSocialPush"),
        ENABLE_GENERAL_PUSH("EnableGeneralPush"),
        DISABLE_GENERAL_PUSH("DisableGeneralPush"),
        REPEATING_DROP_SELECT("RepeatingDropSelect"),
        REPEATING_DATE_CHANGE("RepeatingDateChange"),
        HAS_PW("HasPW"),
        ORDER_LOGIN_STARTED("OrderLoginStarted"),
        SMART_LOCK_PRESENTED("SmartLockPresented"),
        SMART_LOCK_PREFILLED("SmartLockPrefilled"),
        SMART_LOCK_CHOSEN("SmartLockChosen"),
        NEW_PW_SET("NewPWset"),
        PRIVACY("Privacy"),
        TERMS("Terms"),
        COOKIE_POLICY("CookiePolicy"),
        HELP("Help"),
        ACKNOWLEDGEMENT("Acknowledgement"),
        RATE_APP("RateApp"),
        TICKET_SELECTOR_APPEARS("TicketSelectorAppears"),
        MOFLO_REASON("MofloReason"),
        CAPABILITIES_MISSING("CapabiltiesMissing"),
        DISCOVER_EVENTS("DiscoverEvents"),
        TICKETS_TAB("TicketsTab"),
        INFO_TAB("InfoTab"),
        ADD_TO_CAL("AddtoCal"),
        TICKET_NAV("TicketNav"),
        PAID_IN_TICKET_SELECTOR("PaidInTicketSelector"),
        RATE("Rate"),
        CLOSE("Close"),
        NEG_DETAILS("NegDetails"),
        TICKET_REMINDER_NOTIFICATION_DISPLAYED("TicketReminderNotificationDisplayed"),
        TICKET_REMINDER_NOTIFICATION_OPENED("TicketReminderNotificationOpened"),
        TICKET_REMINDER_NOTIFICATION_DISMISSED("TicketReminderNotificationDismissed"),
        TICKET_REMINDER_NOTIFICATION_WITH_MULTIPLE_BARCODES_DISPLAYED("TicketReminderNotificationWithMultipleBarcodesDisplayed"),
        TICKET_REMINDER_NOTIFICATION_LAST_BARCODE_DISPLAYED("TicketReminderNotificationLastBarcodeDisplayed"),
        BROWSE_MAP("BrowseMap"),
        FILTERS_TAPPED("FiltersTapped"),
        CARD_SCROLL("CardScroll"),
        PIN_TAPPED("PinTapped"),
        CURRENT_LOCATION("CurrentLocation"),
        REDO_SEARCH("RedoSearch"),
        VIEW_DISCOVER("ViewDiscover"),
        EXTERNAL_LINK("ExternalLink"),
        RALLY_HERO_IMAGE("RallyHeroImage"),
        RALLY_ARTICLE_SELECTED("RallyArticleSelected"),
        INFO_CARD_CLICK("InfoCardClick"),
        TIME_RANGE("TimeRange"),
        SELECT_EVENT("SelectEvent"),
        SELECT_GROUP("SelectGroup"),
        TICKETS_SOLD("TicketsSold"),
        ON_DEVICE("OnDevice"),
        CHECKINS("Checkins"),
        SALES_CHART("SalesChart"),
        SALES_SLIDER("SalesSlider"),
        CHECKIN_SWIPE("CheckinSwipe"),
        UNDO_CHECKIN_SWIPE("UndoCheckinSwipe"),
        ATTENDEE_DETAILS("AttendeeDetails"),
        APPLY_SECONDARY_CODE("ApplySecondaryCode"),
        REMOVE_SECONDARY_CODE("RemoveSecondaryCode"),
        CONFIRM_OFFLINE("ConfirmOffline"),
        SCAN_SECONDARY("ScanSecondary"),
        CANCEL_SECONDARY("CancelSecondary"),
        SCAN_MODE("ScanMode"),
        SCAN("Scan"),
        ERROR("Error"),
        TOGGLE_SETTING_HEADER("ToggleSettingHeader"),
        TOGGLE_TICKET_TYPES("ToggleTicketTypes"),
        TOGGLE_AUTO_CHECKIN("ToggleAutoCheckin"),
        TOGGLE_PAS("TogglePaS"),
        COLLECT_ATTENDEE_INFO("CollectAttendeeInfo"),
        RENAME_DEVICE("RenameDevice"),
        PRINTING_SETTINGS("PrintingSettings"),
        TOGGLE_PRINTING("TogglePrinting"),
        CHOOSE_PRINTER("ChoosePrinter"),
        TOGGLE_AUTO_PRINT_TICKETS("ToggleAutoPrintTickets"),
        TOGGLE_AUTO_PRINT_RECEIPTS("ToggleAutoPrintReceipts"),
        PAYMENT_METHODS("PaymentMethods"),
        ADD_PAYMENT_METHOD("AddPaymentMethod"),
        REMOVE_PAYMENT_METHOD("RemovePaymentMethod"),
        GET_CARD_READER("GetCardReader"),
        CARD_READER_TEST("CardReaderTest"),
        SWIPE_TEST_CARD("SwipeTestCard"),
        VIEW_HELP("ViewHelp"),
        VIEW_TOS("ViewToS"),
        LOGOUT("logout"),
        SELECT_ORDER("SelectOrder"),
        START_REFUND("StartRefund"),
        REFUND_REQUEST("RefundRequest"),
        REFUND_REASON("RefundReason"),
        REFUND_CONFIRMATION("RefundConfirmation"),
        PRINT_TICKETS("PrintTickets"),
        EMAIL_TICKETS("EmailTickets"),
        PLAY_SOUNDS("PlaySounds")
        ;

        private String mActionString;

        GAAction(String string) {
            mActionString = string;
        }

        public String getValue() {
            return mActionString;
        }
    }

    /**
     * Each number is the index passed to setCustomDimension. EVENT_ID and MOBILE_DEVICE_ID are
     * filled in automatically, while the others are set through CustomEventBuilder.addDimension or
     * an applicator.
     */
    public enum GADimension {
        EVENT_ID(12),
        USER_ID(14),
        FACEBOOK_CONNECTED(25),
        LOCATION(26),
        ORDER_FLOW_TYPE(28),

        MOBILE_DEVICE_ID(100);

        private int mValue;

        GADimension(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Holds a string resource id rather than the tracking id itself, so resolving it needs a
     * Context with access to resources.
     */
    public enum GATrackerInstance {
        CALLEVIK(R.string.ga_callevik_tracker_id);

        @StringRes
        private int mTrackingId;

        GATrackerInstance(@StringRes int trackingId) {
            mTrackingId = trackingId;
        }

        public String getTrackingId(@NonNull Context context) {
            return context.getResources().getString(mTrackingId);
        }
    }

    /**
     * This is synchronized because the tracker map is created lazily and is shared by every
     * caller. Only the CALLEVIK tracker is ever requested, and it is created once and then
     * reused.
     */
    public static synchronized Tracker getGATracker(@NonNull Context context) {
        // The map is created on the first call only; later calls go straight to the lookup.
        if (mGATrackers == null) {
            initializeGA(context);
        }

        GATrackerInstance trackerInstance = GATrackerInstance.CALLEVIK;
        // A tracker is built once and cached, so the context passed on the first call is the one
        // used to create it, and later contexts are ignored.
        if (!mGATrackers.containsKey(trackerInstance)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            mGATrackers.put(trackerInstance, analytics.newTracker(trackerInstance.getTrackingId(context)));
        }

        return mGATrackers.get(trackerInstance);
    }

    /**
     * Creates only the empty map; trackers are added one at a time by getGATracker.
     */
    private static void initializeGA(@NonNull Context context) {
        mGATrackers = new HashMap<>();
    }

    /**
     * The Crashlytics breadcrumb is written even while tests run, for example screen
     * "EventDetails" with id "42" logs "Screen EventDetails 42". Only then is a screen view sent,
     * and any exception from the send is caught and logged, not thrown. Screen views get no event
     * id, device id or applicator dimensions.
     */
    public static void logGAScreen(@Nullable Context context, @NonNull String screen, @Nullable String id) {
        if (id == null) {
            Crashlytics.log("Screen " + screen);
        } else {
            Crashlytics.log("Screen " + screen + " " + id);
        }

        if(!DebugUtils.runningTests){
            try{
                if(context != null & screen != null){
                    Tracker tracker = getGATracker(context);
                    // The screen name is set on the shared tracker, so it also applies to later
                    // hits sent through the same tracker.
                    tracker.setScreenName(screen);
                    tracker.send(new HitBuilders.ScreenViewBuilder().build());
                    Log.i(TAG, "logGAScreen " + screen + " " +id);
                }
            }catch(Exception e){
                Log.e(TAG, "Exception while logging google analytics event!", e);
            }
        }
    }

    /**
     * Builds the label as title, dash, id; for a title "Jazz Night" and id "77" it is "Jazz Night
     * - 77", and "77" is also set as the EVENT_ID dimension.
     */
    public static void logGAEvent(@Nullable Context context, @NonNull GACategory category, @NonNull GAAction action, @NonNull BaseEventDetails baseEvent) {
        String label = baseEvent.getEventTitle() + " - " + baseEvent.getEventId();

        logGAEvent(context, category, action, label, baseEvent.getEventId());
    }

    /**
     * Sends the event with no label and without the EVENT_ID dimension.
     */
    public static void logGAEvent(@Nullable Context context, @NonNull GACategory category, @NonNull GAAction action) {
        logGAEvent(context, category, action, null, null);
    }

    public static void logGAEvent(@Nullable Context context, @NonNull GACategory category, @NonNull GAAction action, @NonNull String label) {
        logGAEvent(context, category, action, label, null);
    }

    /**
     * Every logGAEvent overload ends here. Category, action and optional label are set first, then
     * the event id and device id dimensions, and the registered applicators run last. Exceptions
     * are caught and logged, so callers never see analytics failures.
     */
    public static void logGAEvent(@Nullable Context context, @NonNull GACategory category, @NonNull GAAction action, @Nullable String label, @Nullable String eventId) {
        if(!DebugUtils.runningTests){
            try {
                if(context != null & category != null & action != null) {
                    Tracker tracker = getGATracker(context);

                    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                    eventBuilder.setCategory(category.getValue());
                    eventBuilder.setAction(action.getValue());
                    if (label != null) {
                        eventBuilder.setLabel(label);
                    }

                    applyEventIdGADimension(eventBuilder, eventId);
                    applyMobileDeviceIdDimension(eventBuilder);

                    for (DimensionApplicator dimensionApplicator : sDimensionApplicatorList) {
                        dimensionApplicator.applyToEventBuilder(eventBuilder, context);
                    }

                    tracker.send(eventBuilder.build());
                    // The breadcrumb is written only after send returns, so an exception from the
                    // send leaves no Crashlytics line for this event.
                    logcat(context, category, action, label, eventId);
                }
            } catch(Exception e) {
                Log.e(TAG, "Exception while logging google analytics event!", e);
            }
        }
    }


    /**
     * Follows the same dimension order as logGAEvent, applying the event id, the device id and
     * then the applicators. It has no try/catch, so exceptions from building or sending reach the
     * caller.
     */
    public static void sendGaEvent(Context context, HitBuilders.TransactionBuilder eventBuilder, String eventId) {
        if(!DebugUtils.runningTests){
            if (context != null) {
                Tracker gaTracker = getGATracker(context);
                applyEventIdGADimension(eventBuilder, eventId);
                applyMobileDeviceIdDimension(eventBuilder);

                for (DimensionApplicator dimensionApplicator : sDimensionApplicatorList) {
                    dimensionApplicator.applyToTransactionBuilder(eventBuilder, context);
                }

                Map<String, String> transactionData = eventBuilder.build();
                // The whole parameter map is logged before sending, which shows exactly which
                // dimensions the applicators added.
                ELog.i(TAG, "Google Transaction: " +  transactionData);
                gaTracker.send(transactionData);
            }
        }
    }

    /**
     * Same path as the transaction overload, except that the applicators receive the item builder
     * through applyToItemBuilder.
     */
    public static void sendGaEvent(Context context, HitBuilders.ItemBuilder eventBuilder, String eventId) {
        if(!DebugUtils.runningTests){
            if (context != null) {
                Tracker gaTracker = getGATracker(context);
                applyEventIdGADimension(eventBuilder, eventId);
                applyMobileDeviceIdDimension(eventBuilder);

                for (DimensionApplicator dimensionApplicator : sDimensionApplicatorList) {
                    dimensionApplicator.applyToItemBuilder(eventBuilder, context);
                }

                Map<String, String> transactionData = eventBuilder.build();
                ELog.i(TAG, "Google Transaction: " +  transactionData);
                gaTracker.send(transactionData);
            }
        }
    }
    /**
     * Appends only the non-null utm parameters, so source "mail", medium null and campaign
     * "spring" gives the query "utm_source=mail&utm_campaign=spring". The URL then goes to the Uri
     * overload, which only reads those parameters.
     */
    public static void setCampaignParams(@NonNull Context context, @Nullable String utmSource, @Nullable String utmMedium, @Nullable String utmCampaign) {
        Uri.Builder uriBuilder = Uri.parse("https://www.ticketing.example/").buildUpon();
        if (utmSource != null) {
            uriBuilder.appendQueryParameter("utm_source", utmSource);
        }
        if (utmMedium != null) {
            uriBuilder.appendQueryParameter("utm_medium", utmMedium);
        }
        if (utmCampaign != null) {
            uriBuilder.appendQueryParameter("utm_campaign", utmCampaign);
        }

        setCampaignParams(context, uriBuilder.build());
    }

    /**
     * Sends a screen view whose campaign fields are parsed from the URL. No screen name is set
     * here, so the hit uses whatever name the shared tracker last had. There is no try/catch or
     * null check on context.
     */
    public static void setCampaignParams(Context context, Uri uri) {
        if (!DebugUtils.runningTests) {
            ELog.i(TAG, "Setting campaign params from " + uri);

            Tracker tracker = getGATracker(context);
            tracker.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(uri.toString()).build());
        }
    }

    public static void sendTiming(Context context, @NonNull String category, long value, @NonNull String url, @NonNull String name) {
        String timingLog = String.format("timing %s %d %s", category, value, url);
        Crashlytics.log(timingLog);

        if(!DebugUtils.runningTests) {
            try {
                Tracker tracker = getGATracker(context);
                HitBuilders.TimingBuilder timingBuilder = new HitBuilders.TimingBuilder()
                        .setCategory(category)
                        .setValue(value)
                        .setVariable(scrubUrl(url))
                        .setLabel(name);

                tracker.send(timingBuilder.build());
            } catch (Exception e) {
                Log.e(TAG, "Exception while logging google analytics timing event!", e);
            }
        }
    }

    public static String scrubUrl(String url) {
        if (url.startsWith("batch")) {
            return url;
        }
        url = Uri.parse(url).getPath();
        url = url.replaceAll(EmailValidator.EMAIL_ADDRESS.toString(), "*@*");
        url = url.replaceAll("\\d+", "*");
        return url;
    }

    /**
     * Writes the same line to Crashlytics and to verbose ELog; a missing label or event id appears
     * as "null".
     */
    private static void logcat(Context context, GACategory category, GAAction action, String label, String eventId) {

        String log = "Category: " + category.getValue()
                + " \tAction: " + action.getValue()
                + " \tLabel: " + label
                + " \tEvent id: " + eventId
                + " \tADID: " + sAdid;

        Crashlytics.log(log);
        ELog.v(TAG, log);
    }

    /**
     * Three overload pairs exist because the three HitBuilders types are distinct classes; each
     * one sets the dimension only for a non-null value and otherwise leaves it unset on the hit.
     */
    private static void applyEventIdGADimension(HitBuilders.EventBuilder eventBuilder, String eventId) {
        if (eventId != null) {
            eventBuilder.setCustomDimension(GADimension.EVENT_ID.getValue(), eventId);
        }
    }

    /**
     * sAdid is null before the background lookup finishes or after it fails, and in both cases the
     * hit goes out without this dimension.
     */
    private static void applyMobileDeviceIdDimension(HitBuilders.EventBuilder eventBuilder) {
        if (sAdid != null) {
            eventBuilder.setCustomDimension(GADimension.MOBILE_DEVICE_ID.getValue(), sAdid);
        }
    }

    /**
     * Transaction counterpart of the event builder overload above, with the same null rule.
     */
    private static void applyEventIdGADimension(HitBuilders.TransactionBuilder eventBuilder, String eventId) {
        if (eventId != null) {
            eventBuilder.setCustomDimension(GADimension.EVENT_ID.getValue(), eventId);
        }
    }

    /**
     * Transaction counterpart; it reads sAdid at send time, so the value depends on whether
     * AnalyticsTask has finished.
     */
    private static void applyMobileDeviceIdDimension(HitBuilders.TransactionBuilder eventBuilder) {
        if (sAdid != null) {
            eventBuilder.setCustomDimension(GADimension.MOBILE_DEVICE_ID.getValue(), sAdid);
        }
    }

    /**
     * Item counterpart of the event id overload, with the same null rule.
     */
    private static void applyEventIdGADimension(HitBuilders.ItemBuilder eventBuilder, String eventId) {
        if (eventId != null) {
            eventBuilder.setCustomDimension(GADimension.EVENT_ID.getValue(), eventId);
        }
    }

    /**
     * Item counterpart of the device id overload.
     */
    private static void applyMobileDeviceIdDimension(HitBuilders.ItemBuilder eventBuilder) {
        if (sAdid != null) {
            eventBuilder.setCustomDimension(GADimension.MOBILE_DEVICE_ID.getValue(), sAdid);
        }
    }

    /**
     * Returns a builder so the caller can add dimensions before sending. Unlike logGAEvent, it
     * never sets EVENT_ID and does not check DebugUtils.runningTests. It never returns null: null
     * inputs or an exception yield a builder that does nothing.
     */
    public static CustomEventBuilder buildGAEvent(@Nullable Context context, @NonNull GACategory category, @NonNull GAAction action, @Nullable String label) {
        try {
            if(context != null & category != null & action != null) {
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.setCategory(category.getValue());
                eventBuilder.setAction(action.getValue());
                if (label != null) {
                    eventBuilder.setLabel(label);
                }

                applyMobileDeviceIdDimension(eventBuilder);

                for (DimensionApplicator dimensionApplicator : sDimensionApplicatorList) {
                    dimensionApplicator.applyToEventBuilder(eventBuilder, context);
                }

                // Logged when the builder is made, so the line appears even if send is never
                // called on the result.
                ELog.i(TAG, "Category: " + category.getValue()
                        + " \tAction: " + action.getValue()
                        + " \tLabel: " + label
                        + " \tADID: " + sAdid);

                return new CustomEventBuilder(context, eventBuilder);
            }
        } catch(Exception e) {
            Log.e(TAG, "Exception while logging google analytics event!", e);
        }

        // With both fields null, addDimension is ignored and send returns without sending
        // anything.
        return new CustomEventBuilder(null, null);
    }

    /**
     * Registrations last for the life of the process, because the list is static and has no
     * matching remove.
     */
    public static void addDimensionApplicator(DimensionApplicator dimensionApplicator) {
        sDimensionApplicatorList.add(dimensionApplicator);
    }

    /**
     * Pairs the hit builder with the context needed to fetch the tracker at send time; either
     * field may be null, which turns every call into a no-op.
     */
    public static class CustomEventBuilder {
        @Nullable
        private final HitBuilders.EventBuilder mEventBuilder;
        @Nullable
        private final Context mContext;

        public CustomEventBuilder(@Nullable Context context, @Nullable HitBuilders.EventBuilder eventBuilder) {
            mContext = context;
            mEventBuilder = eventBuilder;
        }

        /**
         * Returns this so calls chain, for example
         * buildGAEvent(...).addDimension(GADimension.LOCATION, "x").send().
         */
        public CustomEventBuilder addDimension(@NonNull GADimension dimension, @NonNull String value) {
            if (mEventBuilder != null) {
                mEventBuilder.setCustomDimension(dimension.getValue(), value);
            }

            return this;
        }

        /**
         * Each call builds and sends a separate hit, so calling send twice records the event
         * twice.
         */
        public void send() {
            if (mContext != null && mEventBuilder != null) {
                Tracker tracker = getGATracker(mContext);
                tracker.send(mEventBuilder.build());
            }
        }
    }

    /**
     * Keeps only the application context, so a task started from an Activity does not hold that
     * Activity.
     */
    public static class AnalyticsTask extends AsyncTask<Void, Void, String> {
        Context mContext;

        public AnalyticsTask(Context context) {
            mContext = context.getApplicationContext();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // getAdvertisingIdInfo blocks, which is why it runs in doInBackground; on the listed
            // exceptions adid stays null and null is returned.
            String adid = null;

            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                adid = adInfo.getId();
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                ELog.w(TAG, "error", e);
            }
            return adid;
        }

        @Override
        protected void onPostExecute(String adid) {
            // Runs on the main thread and always overwrites sAdid, so a failed lookup clears a
            // previously stored id.
            Analytics.sAdid = adid;
        }
    }

    /**
     * Has one method per hit builder type, and each is called with the sending context on every
     * event, transaction or item hit. Screen view, timing and campaign hits never pass through
     * applicators.
     */
    public interface DimensionApplicator {
        void applyToEventBuilder(HitBuilders.EventBuilder eventBuilder, Context context);
        void applyToTransactionBuilder(HitBuilders.TransactionBuilder eventBuilder, Context context);
        void applyToItemBuilder(HitBuilders.ItemBuilder itemBuilder, Context context);

    }
}
