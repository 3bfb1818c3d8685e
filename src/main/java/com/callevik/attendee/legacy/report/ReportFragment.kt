/*
 * Runs a report form for either an event or an organizer's profile. The two screen builders supply
 * an event id or a profile, which land in the instance-state fields. createBinding reads whichever
 * field is set to pick the title and fill the reason picker. The accept menu item calls
 * validateAndSendMessage, which checks the email and reason and then starts sendMessage in a
 * coroutine; that call picks the event or organizer service and ends in onSuccess or onError. The
 * reasons list must match the picker's menu entry for entry, because the chosen index is looked up
 * in it.
 */
package com.callevik.attendee.legacy.report

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.databinding.ReportFragmentBinding
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.report.model.ReportReason
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.ScreenBuilder

class ReportFragment : CommonFragment<ReportFragmentBinding>() {

    /**
     * Filled from the "event_id" extra. Wherever both this and the profile are checked, a non-null
     * event id wins.
     */
    @InstanceState("event_id")
    private var destinationEventId: String? = null

    @InstanceState("profile")
    private var destinationProfile: DestinationProfile? = null

    /**
     * Holds the reason shown at each position of the picker's menu, so reasons[i] matches menu
     * item i.
     */
    private val reasons = mutableListOf<ReportReason>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReportFragmentBinding {

        return ReportFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)

            // Prefills the email field from the signed-in profile when one exists; otherwise the
            // field starts empty.
            val defaultProfile = UserProfileSync.currentProfile(requireActivity())
            if (defaultProfile != null) {
                email.setText(defaultProfile.email)
            }

            if (destinationEventId != null) {
                setActionBarTitle(R.string.report_event_title)
            } else {
                setActionBarTitle(R.string.report_profile_title)
            }

            // Receives the binding still being built inside apply, so the reasons are added to
            // this new view's picker.
            setReasons(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the accept item. Validation, not this handler, decides whether anything is
        // sent.
        if (item.itemId == R.id.navigation_accept) {
            validateAndSendMessage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back from the background logs another attempt. Only
        // events and organizer profiles are logged.
        if (destinationEventId != null) {
            logAnalyticsEvent(AnalyticsAction.REPORT_EVENT_ATTEMPT)
        } else {
            // Case: reporting a profile whose owner is an organizer
            destinationProfile?.also {
                if (it.isOrganizer) {
                    logAnalyticsEvent(AnalyticsAction.REPORT_ORGANIZER_ATTEMPT, it.name!!)
                }
            }
        }
    }

    override fun onBackPressed() {
        val binding = this.binding

        val state = binding?.stateLayout?.state

        // After a failed send, the first back press only hides the error and shows the form again
        // with its inputs. A later press leaves the screen.
        if (state == IStateLayout.State.ERROR) {
            this.binding?.stateLayout?.showContentState()
        } else {
            super.onBackPressed()
        }
    }

    override fun onUpPressed() {
        val binding = this.binding

        val state = binding?.stateLayout?.state

        // Gives the up arrow the same error-dismissing behaviour as back.
        if (state == IStateLayout.State.ERROR) {
            this.binding?.stateLayout?.showContentState()
        } else {
            super.onUpPressed()
        }
    }

    private fun setReasons(binding: ReportFragmentBinding) {
        // Clearing first keeps the list from doubling if the view, and so this call, is created
        // again.
        reasons.clear()
        for (reason in ReportReason.values()) {
            // Event reasons take priority. A profile gets organizer reasons only when it is an
            // organizer, so a non-organizer profile leaves the picker empty and the reason check
            // always fails.
            if (destinationEventId != null && reason.isApplicableToEvent) {
                binding.reason.getMenu().add(reason.stringRes)
                reasons.add(reason)
            } else if (destinationProfile != null && destinationProfile!!.isOrganizer && reason.isApplicableToOrganizer) {
                binding.reason.getMenu().add(reason.stringRes)
                reasons.add(reason)
            }
        }
    }

    private fun validateAndSendMessage() {
        val binding = this.binding ?: return
        val email = binding.email.text.toString().trim()
        val message = binding.message.text.toString().trim()

        // A negative index means nothing is selected, which becomes a null reason.
        val selectedIndex = binding.reason.getSelectedIndex()
        val reason = if (selectedIndex >= 0) reasons[selectedIndex] else null

        // Both fields are marked before returning, so the user sees every problem at once, and an
        // error clears once its field is fixed.
        val emailIsValid = validateEmail(email)
        if (!emailIsValid) {
            binding.email.error = getString(R.string.contact_organizer_enter_valid_email)
        } else {
            binding.email.error = null
        }

        if (reason == null) {
            binding.reason.error = getString(R.string.contact_organizer_select_contact_reason)
        } else {
            binding.reason.error = null
        }

        if (reason == null || !emailIsValid) {
            return
        }

        sendMessage(email, reason, message, destinationEventId, destinationProfile)
    }

    /**
     * Runs as a coroutine. The saving state is shown before any request is made.
     */
    private fun sendMessage(
        email: String,
        reason: ReportReason,
        message: String,
        eventId: String?,
        profile: DestinationProfile?
    ) = launch {
        // Set state of the screen
        binding?.stateLayout?.showSavingState()

        try {
            if (eventId != null) {
                // Any ConnectionException raised by the request is caught below and shown through
                // onError.
                suspendingNetworkCall {
                    AttendeeComponent
                        .component
                        .eventService
                        .reportEvent(
                            eventId,
                            email,
                            reason,
                            message
                        )
                        .execute()
                }
            } else if (profile != null && profile.isOrganizer) {
                suspendingNetworkCall {
                    AttendeeComponent
                        .component
                        .organizerService
                        .reportOrganizer(
                            profile.id,
                            email,
                            reason,
                            message
                        )
                        .execute()
                }
            } else {
                // Used when there is neither an event id nor an organizer profile: a BAD_REQUEST
                // error is shown, and returning skips onSuccess.
                onError(ConnectionException("Unknown report type", ResultStatus.BAD_REQUEST, 0))
                return@launch
            }

            // Reached only when the chosen request finished without throwing.
            onSuccess(reason, eventId, profile)
        } catch (ce: ConnectionException) {
            onError(ce)
        }
    }

    private fun onSuccess(reason: ReportReason, eventId: String?, profile: DestinationProfile?) {
        // If the fragment is detached by the time the request ends, there is no toast, no
        // analytics and no navigation.
        val context = this.context ?: return
        LegacyToastManager.createToast(
            SimpleWrapperActivity.from(context),
            SpannableString(context.getString(R.string.report_complete)),
            LegacyToastManager.ToastMode.INFO
        )
            .duration(LegacyToastManager.ToastDuration.SHORT)

        if (eventId != null) {
            // A reason with no serialized name is logged as an empty string.
            logAnalyticsEvent(AnalyticsAction.REPORT_EVENT_SUCCESS, reason.getSerializedName() ?: "")
        } else if (profile != null && profile.isOrganizer) {
            logAnalyticsEvent(AnalyticsAction.REPORT_ORGANIZER_SENT, reason.getSerializedName() ?: "")
        }

        // Leaves the screen only while it is resumed; otherwise it stays open after the toast.
        if (isResumed) {
            goBack()
        }
    }

    private fun onError(ce: ConnectionException) {
        val stateLayout = binding?.stateLayout ?: return
        // The retry action runs validateAndSendMessage again, so it reads the current field values
        // and does not reuse the ones sent before.
        stateLayout.showNetworkError(ce) { validateAndSendMessage() }
    }

    companion object {
        /**
         * Builds the event variant. Only the "event_id" extra is set, so destinationProfile stays
         * null.
         */
        fun screenBuilder(
            eventId: String,
            category: AnalyticsCategory
        ): ScreenBuilder {
            // Only the event id is passed; a profile report goes through the overload below.
            return ScreenBuilder(ReportFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("event_id", eventId)
        }

        /**
         * Reports an organizer's profile: the screen reads it from the "profile" instance state.
         */
        fun screenBuilder(
            profile: DestinationProfile,
            category: AnalyticsCategory
        ): ScreenBuilder {
            return ScreenBuilder(ReportFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("profile", profile)
        }

    }
}
