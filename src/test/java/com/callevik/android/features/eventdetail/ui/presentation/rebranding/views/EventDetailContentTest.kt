/*
 * Renders the event detail sections in a Robolectric activity from fixed content states and
 * checks, by their visible text, that each piece of data appears. It also checks that an
 * unavailable-purchase text replaces both the price and the button, and that a multi-day agenda
 * counts a day selection only when a day is tapped. show builds a fresh ComponentActivity and sets
 * a light-themed Column of the sections, taking its conversion bar from conversionBar, whose only
 * variable is the unavailable text. Each test must call setContent before it queries, because the
 * empty rule only searches what the activity shows.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.style.TextDecoration
import com.callevik.android.features.organizer.CompactOrganizer
import com.callevik.android.features.organizer.OrganizerAvatarState
import com.callevik.android.features.organizer.OrganizerListeners
import com.callevik.android.features.organizer.OrganizerState
import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.marmalade.MarmaladeTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.days

/**
 * The event detail screen's main sections, drawn as RebrandingEventDetail stacks them, for the
 * states the view model builds from a loaded event: header (title), event type (venue and date),
 * summary, compact organizer and the conversion bar (price).
 */
@RunWith(RobolectricTestRunner::class)
class EventDetailContentTest {

    /**
     * An empty rule hosts no activity of its own, so onNodeWithText looks in whichever activity
     * the test has built and given content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(conversionBar: ConversionBarState) {
        // setup() takes the activity through create, start and resume, so the content is composed
        // as soon as setContent is called.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The theme is pinned to light so the result does not depend on the device's dark-mode
            // setting.
            MarmaladeTheme(darkTheme = false) {
                // The sections are stacked in one Column, so all of them are composed at once and
                // any of their texts can be found in the same test.
                Column {
                    RebrandingHeader(
                        state = HeaderState.Content(
                            title = TitleState.Content("Jazz Night at the Harbour"),
                            socialGraphState = SocialGraphState.Hidden,
                            favorite = false,
                        ),
                    )
                    RebrandingEventType(
                        state = EventTypeState.Content(
                            location = { "Harbour Hall, Dublin" },
                            date = { "Saturday, January 10 · 8pm" },
                        ),
                    )
                    RebrandingSummary(
                        state = SummaryState.Content(
                            short = "An evening of live jazz by the water.",
                            full = "",
                        ),
                    )
                    // The first test expects "By Blue Note Collective", so the compact organizer
                    // is shown with the name prefixed by "By".
                    CompactOrganizer(
                        state = OrganizerState.HasOrganizer(
                            id = "org-1",
                            avatar = OrganizerAvatarState.Missing(name = "Blue Note Collective", verified = false),
                            name = "Blue Note Collective",
                            numberOfFollowers = 120,
                            numberOfEvents = 14,
                            tenure = 800.days,
                            isShowingFollowers = true,
                            description = "Live jazz every month.",
                            following = false,
                            badgeType = "",
                            listeners = OrganizerListeners(),
                        ),
                        onVerifiedBadgeClick = {},
                    )
                    // The bar is shown expanded, so its price and button texts are composed and
                    // can be found.
                    RebrandingConversionBar(state = conversionBar, isConversionBarExpanded = true)
                }
            }
        }
    }

    /**
     * With no argument the bar can be bought: available is true and there is a checkout URL.
     * Passing a lambda for purchaseUnavailableText is the only change the second test makes.
     */
    private fun conversionBar(unavailable: (@androidx.compose.runtime.Composable () -> String)? = null) =
        ConversionBarState.Regular(
            available = true,
            isHidden = false,
            hasCheckoutUrl = true,
            pricing = { "From €25.00" },
            date = { "Sat, Jan 10, 8:00 PM" },
            dateDecoration = TextDecoration.None,
            buttonText = { "Get tickets" },
            onPurchase = {},
            showInfoIcon = false,
            infoText = { "" },
            onInfoIconClick = {},
            externallyTicketed = false,
            purchaseUnavailableText = unavailable,
        )

    @Test
    fun `a loaded event shows its title, date, venue, description, organizer and price`() {
        show(conversionBar())
        compose.onNodeWithText("Jazz Night at the Harbour").assertExists()
        compose.onNodeWithText("Saturday, January 10 · 8pm").assertExists()
        compose.onNodeWithText("Harbour Hall, Dublin").assertExists()
        compose.onNodeWithText("An evening of live jazz by the water.").assertExists()
        compose.onNodeWithText("By Blue Note Collective").assertExists()
        compose.onNodeWithText("From €25.00").assertExists()
        compose.onNodeWithText("Get tickets").assertExists()
    }

    @Test
    fun `when the event can't be bought online the bar tells so instead of the price`() {
        show(conversionBar(unavailable = { "Tickets are only sold at the door" }))
        compose.onNodeWithText("Tickets are only sold at the door").assertExists()
        compose.onNodeWithText("From €25.00").assertDoesNotExist()
        compose.onNodeWithText("Get tickets").assertDoesNotExist()
    }

    @Test
    fun `a multi-day agenda reports a day selection when a day is tapped, not when its page shows`() {
        var selections = 0
        // Wraps the dummy agenda's days with a listener that counts every call to
        // onListingAgendaDaySelector.
        val agenda = AgendaState.MultipleDays(
            dummyAgendaState().agenda,
            AgendaListeners(onListingAgendaDaySelector = { selections++ }),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MarmaladeTheme(darkTheme = false) { Agenda(state = agenda, behavior = Behavior.Expand) }
        }
        // The first day's page is already visible, yet the count stays 0, because showing a page
        // reports no selection.
        compose.onNodeWithText("Doors open and welcome").assertExists()
        assertEquals(0, selections)

        // Tapping "Saturday" brings up that day's "Workshops" page, and the count rises to exactly
        // 1.
        compose.onNodeWithText("Saturday").performClick()
        compose.onNodeWithText("Workshops").assertExists()
        assertEquals(1, selections)
    }
}
