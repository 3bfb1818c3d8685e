/*
 * Builds the attendee app's debug settings list on top of SharedDebugFragment, which asks
 * showTweak which tweaks to list and appSetup for the app's own rows. appSetup reads the ticket
 * property once. If a ticket exists, it adds event rows. It then always adds upgrade and
 * night-mode rows, followed by navigation rows that depend on login state and a search-results
 * row. Each row's lambda runs only when that row is tapped, using the ticket, bundle and login
 * state captured when the list was built.
 */
package com.callevik.attendee.fragments

import android.content.Intent
import android.os.Bundle
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.receivers.UpgradeReceiver
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.ui.adapter.SettingsRow
import com.callevik.components.ui.adapter.SettingsRowType
import com.callevik.models.destination.EventTicket
import com.callevik.shared.fragments.SharedDebugFragment
import com.callevik.shared.ui.SnackbarTools
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak

class AttendeeDebugFragment : SharedDebugFragment() {

    /**
     * A tweak is listed only when its isAttendee flag is true.
     */
    override fun showTweak(tweak: Tweak): Boolean {
        return tweak.isAttendee
    }

    override fun appSetup(): List<SettingsRow> {
        val rows = mutableListOf<SettingsRow>()

        // Events
        ticket?.let { ticket ->
            rows.add(SettingsRow(
                    SettingsRowType.LINK,
                    "Fake upcoming event notification",
                    "Schedule a notification in 2 seconds for the first event you have tickets for. Requires you to have at least one ticket.") {
                // The alarm time is the current time plus 2000 ms, so the notification for the
                // first ticket's event fires about two seconds after the tap.
                EventNotificationAlertReceiver.createOrUpdateAlarm(activity!!, ticket.event, System.currentTimeMillis() + 2000)

                SnackbarTools.newInstance(simpleWrapperActivity, "Scheduled for 2 seconds time", SnackbarTools.Type.DEFAULT, -1).show()
            })
            rows.add(SettingsRow(
                    SettingsRowType.LINK,
                    "Order complete screen",
                    "Fake order complete screen.") {
                // Opens the confirmation screen for the same first ticket's event, keyed by its
                // destinationId.
                OrderConfirmationFragment.screenBuilder(ticket.event.destinationId, false).open(activity)
            })
        }
        // App Upgrade
        rows.add(SettingsRow(
                SettingsRowType.LINK,
                "Test MY_PACKAGE_REPLACED",
                "Test logic in UpgradeReceiver.") {
            // onReceive is called directly with an empty Intent, so the receiver's logic runs with
            // no action and no extras rather than from a system broadcast.
            UpgradeReceiver().onReceive(context, Intent())
        })

        rows.add(SettingsRow(
                SettingsRowType.LINK,
                "Test MY_PACKAGE_REPLACED",
                "Test logic in UpgradeReceiver.") {
            UpgradeReceiver().onReceive(context, Intent())
        })

        // Night Mode
        val nightMode = SettingsUtils.getBoolean(activity!!, SettingsUtils.BooleanKey.NIGHT_MODE)
        // The checkbox starts from the NIGHT_MODE value stored at the moment the list is built.
        rows.add(SettingsRow(
                SettingsRowType.CHECKBOX,
                getString(R.string.settings_organizer_night_mode_title),
                getString(R.string.settings_organizer_night_mode_subtitle),
                checked = nightMode) { settingsRow ->
            settingsRow.checked = !settingsRow.checked
            // The row's state is flipped first and then saved, so the recreated activity reads the
            // new value.
            SettingsUtils.setBoolean(activity!!, SettingsUtils.BooleanKey.NIGHT_MODE, settingsRow.checked)
            // recreate rebuilds the activity, which lets the night-mode change take effect.
            activity!!.recreate()
        })

        // Login is checked while the list is built, not at tap time. Logged-in users get three
        // screen rows; everyone else gets the login onboarding row.
        if (AuthUtils.isLoggedIn(context!!)) {
            rows.add(SettingsRow(
                    SettingsRowType.LINK,
                    "Onboarding Follow",
                    "Open obboarding Follow.") {
                OnboardingFollowFragment.screenBuilder().open(context)
            })
            rows.add(SettingsRow(
                    SettingsRowType.LINK,
                    "Saves Fragment",
                    "Open saves fragment.") {
                SavesFragment.screenBuilder().open(context)
            })
            rows.add(SettingsRow(
                    SettingsRowType.LINK,
                    "User Fragment",
                    "Open UserFragment.") {
                UserFragment.screenBuilder().open(context)
            })
        } else {
            rows.add(SettingsRow(
                    SettingsRowType.LINK,
                    "Onboarding Login",
                    "Open obboarding login.") {
                OnboardingLoginFragment.screenBuilder().openAsMainView(context)
            })
        }

        // A single bundle with query "test" is created here and handed to the search-results
        // screen each time its row is tapped.
        val bundle = Bundle()
        bundle.putString("query", "test")

        rows.add(SettingsRow(
                SettingsRowType.LINK,
                "Search Results Events",
                "SearchResultsEventsFragment test") {
            SearchResultsEventsFragment.screenBuilder(context!!, Analytics.GACategory.TEST, bundle).openAsMainView(context)
        })

        return rows
    }

    val ticket: EventTicket?
        get() {
            // Reads every ticket synchronously from the Room DAO each time this property is read.
            val tickets = AttendeeRoom.getInstance().attendeeDao.allTickets()
            val eventTicket: EventTicket?
            if (tickets.isNotEmpty()) {
                // Takes the first ticket in the order the DAO returns; with three tickets, index 0
                // is used.
                eventTicket = tickets.get(0)
            } else {
                // With no tickets, a snackbar warns the user and null is returned, so appSetup
                // leaves out both event rows.
                SnackbarTools.newInstance(simpleWrapperActivity, "No orders for future events. Some fakes may fail.", SnackbarTools.Type.DEFAULT, -1).show()
                eventTicket = null
            }
            return eventTicket
        }

    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(AttendeeDebugFragment::class.java)
        }
    }
}
