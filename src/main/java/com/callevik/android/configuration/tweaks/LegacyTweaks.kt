/*
 * Declares feature tweaks as top-level Tweak values, each fixing a key, a description, a target,
 * an owning team, a value type and a default. The key is what toStatusMap and TweaksState index
 * statuses by, so lookups through Tweaks.get(key) and TweaksState.get depend on it staying
 * unchanged, and TweaksState.get throws for a key it does not hold. The values are grouped by
 * target: Target.Both first, then Target.Attendee, then Target.Organizer.
 */
package com.callevik.android.configuration.tweaks

import com.callevik.android.configuration.tweaks.model.SupportedTypes
import com.callevik.android.configuration.tweaks.model.Tweak
import com.callevik.android.language.core.feature.Target
import com.callevik.android.language.core.feature.Team

/**
 * First of four tweaks targeting Target.Both, all owned by Team.Platform and all defaulting to
 * true.
 */
val newLogin = Tweak(
    key = "New login",
    description = "Enable the new login flow",
    target = Target.Both,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

/**
 * Has its own key, separate from newLogin, so the two are switched independently even though both
 * default to true.
 */
val magicLink = Tweak(
    key = "Magic Link",
    description = "Enable magic link in login",
    target = Target.Both,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

val tosModal = Tweak(
    key = "Terms of Service modal",
    description = "Show the terms of service modal in the login",
    target = Target.Both,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

/**
 * Last of the Target.Both group.
 */
val transitions = Tweak(
    key = "Transitions",
    description = "Experimental fragment transitions",
    target = Target.Both,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

/**
 * Starts the Target.Attendee group; this one defaults to false, so tag-based organizer carousels
 * stay off until it is set.
 */
val destinationTagsCategory = Tweak(
    key = "Custom tags categories",
    description = "Get organizers in carousel according to user tags",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val translateAttendeeCreditsUrl = Tweak(
    key = "Use the localized url for attendee credits info",
    description = "Redirect users according to their language" +
        " to the attendee credits info page",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val newOnboardingLocation = Tweak(
    key = "Show new who to follow in onboarding",
    description = "Enable new who to follow in onboarding phase",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

val newOnboardingFollow = Tweak(
    key = "Show new who to follow in onboarding",
    description = "Enable new who to follow in the onboarding phase",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

/**
 * Off by default, unlike the two onboarding tweaks just above it.
 */
val popupForOrganizer = Tweak(
    key = "Pop up for organizer notification",
    description = "Show an popup once, to receive notification when post a new event",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val enableBranch = Tweak(
    key = "Enable branch",
    description = "Enables branch strategy",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = true
)

/**
 * The only STRING-typed tweak in this file and the only one owned by Team.Checkout; every other
 * tweak here is BOOLEAN.
 */
val checkoutExtraQueryParms = Tweak(
    key = "Extra Checkout Queryparams",
    description = "Queryparams that will be injected into Checkout URL",
    target = Target.Attendee,
    team = Team.Checkout,
    type = SupportedTypes.STRING,
    defaultValue = ""
)

/**
 * Owned by Team.Platform even though it follows the Checkout tweak; off by default.
 */
val enableSingleReactContext = Tweak(
    key = "Enable Single React Context",
    description = "Enables UI to use single React Native context",
    target = Target.Attendee,
    team = Team.Platform,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

/**
 * Starts the Target.Organizer group; from here to the end every tweak is owned by Team.Organizer,
 * typed BOOLEAN and defaults to false.
 */
val deliveryMethods = Tweak(
    key = "Enable editing delivery methods",
    description = "Can set delivery methods on ticket classes",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val structuredContent = Tweak(
    key = "Structured Content",
    description = "Offer to create new events as structured content / beta events",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

/**
 * Its description says it makes the debug printer report errors at random, for testing printer
 * error handling.
 */
val debugPrinterErrors = Tweak(
    key = "Debug Printer Error",
    description = "Randomly reports errors in debug printer, allows test printer errors.",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val manageOrganizations = Tweak(
    key = "Manage Organization",
    description = "Local organization management. Not for public use, internal only.",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

/**
 * Described as letting admins manage other users' events; because its default is false, the
 * capability needs an explicit override.
 */
val dangerousAdmin = Tweak(
    key = "Dangerous admin capabilities",
    description = "Enable mangement of other user's events for admins. Scary and dangerous.",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val cardReaderDebugMenu = Tweak(
    key = "Card reader debug menu",
    description = "Show a menu in the card reader fragment to test error states",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

/**
 * Like the rest of the Organizer group, it defaults to false, so the test card menu stays hidden
 * unless set.
 */
val testCardMenu = Tweak(
    key = "Test card menu",
    description = "Show menu in CC purchase flow for entering test cards",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)

val playStoreOutdated = Tweak(
    key = "Play Store Update",
    description = "Simulate an out-of-date Play Store",
    target = Target.Organizer,
    team = Team.Organizer,
    type = SupportedTypes.BOOLEAN,
    defaultValue = false
)
