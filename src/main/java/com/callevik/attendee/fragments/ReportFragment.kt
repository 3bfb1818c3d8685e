/*
 * Lets a user report either an event or a profile, where a profile is an organizer or a user. The
 * screen opens through one of the two screenBuilder overloads, which store an event id or a
 * profile under the keys the InstanceState fields read. createBinding fills the reason menu with
 * the reasons that fit the target and keeps the reasons list in step with it. The accept action
 * runs validateAndSendMessage, which checks the email and reason before sendMessage launches the
 * request; success shows a snackbar, logs analytics and goes back, while a failure shows an error
 * state whose retry validates again. Back and up first dismiss that error state before leaving.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ReportFragmentBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.validateEmail
import com.callevik.components.ui.IStateLayout
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.ReportReason
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.SnackbarTools
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.Job

class ReportFragment : CommonFragment<ReportFragmentBinding>() {

    /**
     * These keys match the extras put by screenBuilder; wherever both could be set, a non-null
     * event id wins over the profile.
     */
    @InstanceState("event_id") var destinationEventId: String? = null
    @InstanceState("profile") var destinationProfile: DestinationProfile? = null

    /**
     * Entry i is the reason shown as menu item i, so the reason picker's selectedIndex can be used
     * directly as an index here.
     */
    val reasons: MutableList<ReportReason> = mutableListOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportFragmentBinding {
        return ReportFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            // Prefills the email from the current profile when there is one; activity!! throws if
            // the fragment is not attached.
            UserProfileSync.currentProfile(activity!!)?.let { profile ->
                email.setText(profile.email)
            }
            if (destinationEventId != null) {
                setActionBarTitle(R.string.report_event_title)
            } else {
                setActionBarTitle(R.string.report_profile_title)
            }
            // Cleared before refilling so the list matches only the menu items added to this newly
            // inflated binding.
            reasons.clear()
            for (reportReason in ReportReason.values()) {
                // Event screens get event-applicable reasons, and both organizer and user profiles
                // get organizer-applicable ones; else-if adds a reason at most once.
                if (destinationEventId != null && reportReason.isApplicableToEvent()) {
                    reason.menu.add(reportReason.stringRes)
                    reasons.add(reportReason)
                } else if ((destinationProfile?.isOrganizer() == true || destinationProfile?.isUser() == true) && reportReason.isApplicableToOrganizer()) {
                    reason.menu.add(reportReason.stringRes)
                    reasons.add(reportReason)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_accept -> {
                validateAndSendMessage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only event and organizer reports log an attempt, so a user report logs nothing here;
        // name!! throws for an organizer without a name.
        if (destinationEventId != null) {
            logGAEvent(Analytics.GAAction.REPORT_EVENT_ATTEMPT)
        } else if (destinationProfile?.isOrganizer() == true) {
            logGAEvent(Analytics.GAAction.REPORT_ORGANIZER_ATTEMPT, destinationProfile!!.name!!)
        }
    }

    override fun onBackPressed() {
        // While the network error is shown, back returns to the form instead of closing the
        // screen.
        if (binding?.stateLayout?.getState() == IStateLayout.State.ERROR) {
            binding?.stateLayout?.showContentState()
        } else {
            super.onBackPressed()
        }
    }

    override fun onUpPressed() {
        if (binding?.stateLayout?.getState() == IStateLayout.State.ERROR) {
            binding?.stateLayout?.showContentState()
        } else {
            super.onUpPressed()
        }
    }

    private fun validateAndSendMessage() {
        binding?.apply {
            val emailText = email.text.toString().trim()
            val messageText = message.text.toString().trim()
            // A negative index is treated as no reason chosen.
            val position = reason.selectedIndex
            val reason = if (position >= 0) reasons[position] else null
            // Both checks run before returning, so an invalid email and a missing reason show two
            // errors at once.
            var hasError = false
            if (!validateEmail(emailText)) {
                email.error = getString(R.string.contact_organizer_enter_valid_email)
                hasError = true
            } else {
                email.error = null
            }
            if (reason == null) {
                this.reason.error = getString(R.string.contact_organizer_select_contact_reason)
                hasError = true
            } else {
                this.reason.error = null
            }
            if (hasError) {
                return
            }
            // reason!! cannot fail here, because a null reason set hasError and returned above.
            sendMessage(emailText, reason!!, messageText, destinationEventId, destinationProfile)
        }
    }

    private fun sendMessage(email: String, reason: ReportReason, message: String,
                            eventId: String?, profile: DestinationProfile?): Job = launch {
        // Saving state stays up until onError replaces it; on success it is not reset and the
        // screen only goes back when resumed.
        binding?.stateLayout?.showSavingState()

        try {
            when {
                // The event id is tested first, then an organizer profile goes to reportOrganizer
                // and a user profile to reportUser.
                eventId != null -> executeSuspending(AttendeeComponent.component.eventService.reportEvent(eventId, email, reason, message))
                profile != null && profile.isOrganizer() -> executeSuspending(AttendeeComponent.component.organizerService.reportOrganizer(profile.publicObjectId, email, reason, message))
                profile != null && profile.isUser() -> executeSuspending(AttendeeComponent.component.organizerService.reportUser(profile.publicObjectId, email, reason, message))
                else -> {
                    // With no event id and a profile that is neither organizer nor user, the error
                    // is shown without any network call.
                    onError(ConnectionException("Unknown report type", ResultStatus.BAD_REQUEST, 0))
                    return@launch
                }
            }
        } catch (error: ConnectionException) {
            onError(error)
            return@launch
        }
        // Reached only when the chosen request returned without throwing.
        onSuccess(reason, eventId, profile)
    }

    private fun onSuccess(reason: ReportReason, eventId: String?, profile: DestinationProfile?) {
        // If the fragment is detached, no snackbar, analytics or navigation happens.
        val context = context ?: return
        val activity = SimpleWrapperActivity.from(context)
        SnackbarTools.newInstance(activity, context.getString(R.string.report_complete)).show()
        when {
            // A missing serialized name is logged as an empty string; user reports log no sent
            // event.
            eventId != null -> logGAEvent(Analytics.GAAction.REPORT_EVENT_SENT, reason.getSerializedName() ?: "")
            profile != null && profile.isOrganizer() -> logGAEvent(Analytics.GAAction.REPORT_ORGANIZER_SENT, reason.getSerializedName() ?: "")
        }
        // A report that completes while the screen is not resumed leaves it open.
        if (isResumed) {
            goBack()
        }
    }

    private fun onError(exception: ConnectionException) {
        // Retry re-reads and re-validates the current form fields rather than resending the
        // earlier values.
        binding?.stateLayout?.showNetworkError(exception) { validateAndSendMessage() }
    }

    companion object {
        @JvmStatic
        fun screenBuilder(profile: DestinationProfile, category: Analytics.GACategory): ScreenBuilder {
            return ScreenBuilder(ReportFragment::class.java)
                .setGaCategory(category)
                .putExtra("profile", profile)
        }

        @JvmStatic
        fun screenBuilder(event: DestinationEvent, category: Analytics.GACategory): ScreenBuilder {
            return ScreenBuilder(ReportFragment::class.java)
                .setGaCategory(category)
                .putExtra("event_id", event.destinationId)
        }
    }
}
