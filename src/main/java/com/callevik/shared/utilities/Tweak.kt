/*
 * Defines on/off feature flags, each with a title, a summary, a platform bitmask and a default
 * that is either a fixed boolean or a boolean resource. The two private constructors decide which
 * default is set, and getDefault resolves it. enabled reads the flag from default shared
 * preferences under a lowercased key and falls back to that default, while setEnabled writes the
 * same key. showTweak filters flags by the running application type.
 */
package com.callevik.shared.utilities

import android.content.Context
import android.preference.PreferenceManager

import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.shared.R

import java.util.Locale

/**
 * Feature flag of the app that allows for conditional execution of features.
 */
enum class Tweak(
    val title: String,
    val summary: String,
    val platform: Int,
    var defaultValue: Boolean?,
    val defaultRes: Int?
) {
    /**
     * The type of the last argument selects the constructor: a Boolean sets defaultValue, and an
     * Int resource id sets defaultRes.
     */
    DELIVERY_METHODS("Enable editing delivery methods", "Can set delivery methods on ticket classes", Platform.ORGANIZER, false),

    STRUCTURED_CONTENT("Structured Content", "Offer to create new events as structured content / beta events", Platform.ORGANIZER, false),

    DEBUG_PRINTER_ERROR("Debug Printer Error", "Randomly reports errors in debug printer, allows test printer errors.", Platform.ORGANIZER, false),

    MANAGE_ORGANIZATIONS("Manage Organization", "Local organization management. Not for public use, internal only.", Platform.ORGANIZER, false),

    DANGEROUS_ADMIN("Dangerous admin capabilities", "Enable mangement of other user's events for admins. Scary and dangerous.", Platform.ORGANIZER, false),
    CARD_READER_DEBUG_MENU("Card reader debug menu", "Show a menu in the card reader fragment to test error states", Platform.ORGANIZER, false),
    TEST_CARD_MENU("Test card menu", "Show menu in CC purchase flow for entering test cards", Platform.ORGANIZER, R.bool.debug_test_card_menu),
    PLAY_STORE_UPDATE("Play Store Update", "Simulate an out-of-date Play Store", Platform.ORGANIZER, false),

    SNAPCHAT("Snapchat", "Show snapchat as a share target on the order confirmation screen, and use the SDK to share events", Platform.ATTENDEE, true),
    DESTINATION_TAGS_CATEGORY("Custom tags categories", "Get organizers in carousel according to user tags", Platform.ATTENDEE, false),
    SHOW_REFUND_REQUEST_STATUS("Show refund requests status", "Show the status of your refund requests", Platform.ATTENDEE, true),
    TRANSLATE_ATTENDEE_CREDITS_URL("Use the localized url for attendee credits info", "Redirect users according to their language to the attendee credits info page", Platform.ATTENDEE, false),
    SUGGEST_ORGANIZERS_ON_FOLLOWING("Always show Who To Follow on Following ","Always suggest organizers to display in Following" , Platform.ATTENDEE, true),
    NEW_ONBOARDING_LOCATION("Show new who to follow in onboarding", "Enable new who to follow in onboarding phase", Platform.ATTENDEE, true),
    NEW_ONBOARDING_FOLLOW("Show new who to follow in onboarding", "Enable new who to follow in the onboarding phase", Platform.ATTENDEE, true),
    POPUP_FOR_ORGANIZER_NOTIFCATION("Pop up for organizer notification", "Show an popup once, to receive notification when post a new event", Platform.ATTENDEE, false),
    ENABLE_BRANCH("Enable branch", "Enables branch strategy", Platform.ATTENDEE, true),

    OK_HTTP_LOGGING("OkHttp Logging", "Log APIv3 network calls to logcat.", Platform.BOTH, R.bool.debug_okhttp_logging),
    CERTIFICATE_TRANSPARENCY("Certificate transparency", "Run certificate transparency checks on all connections. Disable to make Charles work.", Platform.BOTH, R.bool.debug_certificate_transparency),
    NEW_LOGIN("New login", "Enable the new login flow", Platform.BOTH, true),
    MAGIC_LINK_LOGIN("Magic Link", "Enable magic link in login", Platform.BOTH, true),
    TERMS_OF_SERVICE_MODAL("Terms of Service modal", "Show the terms of service modal in the login", Platform.BOTH, true),
    TRANSITIONS("Transitions", "Experimental fragment transitions", Platform.BOTH, R.bool.debug_transitions);

    /**
     * Bit flags: ATTENDEE is 1, ORGANIZER is 2 and BOTH is 3, so a flag can target either app or
     * both.
     */
    object Platform {
        const val ATTENDEE = 1 shl 0
        const val ORGANIZER = 1 shl 1
        const val BOTH = ATTENDEE or ORGANIZER
    }

    private constructor(title: String, summary: String, platform: Int, booleanValue: Boolean) :
            this(title, summary, platform, defaultValue = booleanValue, defaultRes = null)
    private constructor(title: String, summary: String, platform: Int, booleanRes: Int) :
            this(title, summary, platform, defaultValue = null, defaultRes = booleanRes)

    /**
     * The key comes from the constant name, so NEW_LOGIN becomes new_login. Locale.US keeps the
     * lowercasing independent of the device locale, and renaming a constant orphans its stored
     * value.
     */
    internal val key: String
        get() = toString().lowercase(Locale.US)

    /**
     * Masks the bitmask: BOTH (3) and ATTENDEE (1) give 1, which is true, while ORGANIZER (2)
     * gives 0.
     */
    val isAttendee: Boolean
        get() = (platform and Platform.ATTENDEE) > 0

    val isOrganizer: Boolean
        get() = (platform and Platform.ORGANIZER) > 0

    /**
     * defaultValue is a var, so assigning it at runtime overrides the resource default for every
     * later call.
     */
    fun getDefault(context: Context): Boolean =
            defaultValue ?:
                    context.resources.getBoolean(defaultRes ?: 0) // defaultRes is set whenever defaultValue is null

    /**
     * Checks the passed tweak, not the receiver. Application types other than ATTENDEE or
     * ORGANIZER show every flag.
     */
    fun showTweak(applicationType: ApplicationType, tweak: Tweak): Boolean =
            when(applicationType) {
                ApplicationType.ATTENDEE -> tweak.isAttendee
                ApplicationType.ORGANIZER -> tweak.isOrganizer
                else -> true
            }

    /**
     * An unset key falls back to getDefault, so the default is recomputed on each call and never
     * stored.
     */
    fun enabled(context: Context): Boolean =
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, getDefault(context))

    /**
     * apply() updates memory at once and disk in the background, so an immediate enabled call
     * already sees the new value.
     */
    fun setEnabled(context: Context, enabled: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, enabled).apply()
    }
}
