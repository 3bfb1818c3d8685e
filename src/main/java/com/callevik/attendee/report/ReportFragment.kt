/*
 * Shows a screen where the user reports either an event or an organizer profile by entering an
 * email, a reason and a message, and sends it to the matching network service. The screen is
 * launched through the companion screen builders, which store an event id or a profile under keys
 * that the InstanceState fields read back. An event id always wins over a profile, both when
 * choosing the title and reasons and when choosing which service to call. The accept menu item
 * runs validation and then a coroutine that shows a saving state, makes the call, and on success
 * shows a toast, logs analytics and navigates back. On failure it shows a network error whose
 * retry runs validation again.
 */
package com.callevik.attendee.report

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.databinding.ReportFragmentBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.validateEmail
import com.callevik.components.ui.IStateLayout
import com.callevik.components.ui.ToastManager
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.ReportReason
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

class ReportFragment : CommonFragment<ReportFragmentBinding>() {
    /**
     * Filled from the "event_id" extra set by the event screen builders; when non-null the screen
     * reports an event.
     */
    @InstanceState("event_id")
    var destinationEventId: String? = null

    /**
     * Filled from the "profile" extra; only used when no event id is present.
     */
    @InstanceState("profile")
    var destinationProfile: DestinationProfile? = null

    /**
     * Holds the reasons in the same order as the items added to the reason menu, so a selected
     * menu index can be mapped back to its enum value.
     */
    val reasons = mutableListOf<ReportReason>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportFragmentBinding {
        val binding = ReportFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)

        // Prefills the email with the current user's email when a profile is available; otherwise
        // the field is left as inflated.
        UserProfileSync.currentProfile(activity!!)?.let {
            binding.email.setText(it.email)
        }

        if (destinationEventId != null) {
            setActionBarTitle(R.string.report_event_title)
        } else {
            setActionBarTitle(R.string.report_profile_title)
        }

        setReasons(binding)

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_accept -> {
                validateAndSendMessage()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Logs an attempt only for events or organizer profiles; a non-organizer profile with no
        // event logs nothing.
        if (destinationEventId != null) {
            logGAEvent(gaAction = GAAction.REPORT_EVENT_ATTEMPT)
        } else if (destinationProfile?.isOrganizer == true) {
            logGAEvent(gaAction = GAAction.REPORT_ORGANIZER_ATTEMPT, label = destinationProfile!!.name!!)
        }
    }

    /**
     * While the error state is shown, back returns to the form instead of leaving the screen, so
     * the entered data is kept.
     */
    override fun onBackPressed() {
        if (binding?.stateLayout?.state == IStateLayout.State.ERROR) {
            binding?.stateLayout?.showContentState()
        } else {
            super.onBackPressed()
        }
    }

    override fun onUpPressed() {
        if (binding?.stateLayout?.state == IStateLayout.State.ERROR) {
            binding?.stateLayout?.showContentState()
        } else {
            super.onUpPressed()
        }
    }

    /**
     * Only reasons applicable to the target are added. For example, with an event id set, reasons
     * lacking isApplicableToEvent are skipped; with a non-organizer profile and no event id, the
     * menu stays empty.
     */
    private fun setReasons(binding: ReportFragmentBinding) {
        // Clearing first keeps reasons aligned with the freshly inflated menu when the binding is
        // created again.
        reasons.clear()
        ReportReason.values().forEach { reason ->
            if (destinationEventId != null && reason.isApplicableToEvent) {
                binding.reason.menu.add(reason.stringRes)
                reasons.add(reason)
            } else if (destinationProfile != null && destinationProfile!!.isOrganizer && reason.isApplicableToOrganizer) {
                binding.reason.menu.add(reason.stringRes)
                reasons.add(reason)
            }
        }
    }

    private fun validateAndSendMessage() {
        val binding = binding ?: return
        val email = binding.email.text.toString().trim()
        val message = binding.message.text.toString().trim()
        // A negative selectedIndex means no reason is chosen, which yields null.
        val reason = binding.reason.selectedIndex.takeIf { it >= 0 }?.let { selectedIndex -> reasons[selectedIndex] }

        // Both checks run before returning, so the email and reason errors can show together, and
        // each valid field has its old error cleared.
        var hasError = false
        if (!validateEmail(email)) {
            binding.email.error = getString(R.string.contact_organizer_enter_valid_email)
            hasError = true
        } else {
            binding.email.error = null
        }

        if (reason == null) {
            binding.reason.error = getString(R.string.contact_organizer_select_contact_reason)
            hasError = true
        } else {
            binding.reason.error = null
        }

        if (hasError) {
            return
        }

        // The reason is non-null here because a null reason set hasError and returned above.
        sendMessage(email = email, reason = reason!!, message = message, eventId = destinationEventId, profile = destinationProfile)
    }

    /**
     * The coroutine re-checks the targets in the same order as the title logic: an event id first,
     * then an organizer profile, and otherwise it reports a BAD_REQUEST ConnectionException
     * through onError.
     */
    private fun sendMessage(email: String, reason: ReportReason, message: String, eventId: String?, profile: DestinationProfile?) = launch {
        binding?.stateLayout?.showSavingState()

        try {
            when {
                eventId != null -> {
                    val call = AttendeeComponent.component.eventService.reportEvent(eventId = eventId, email = email, reason = reason, message = message)
                            ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
                    suspendingNetworkCall { call.execute() }
                }
                profile?.isOrganizer == true -> {
                    val call = AttendeeComponent.component.organizerService.reportOrganizer(organizerId = profile.publicObjectId, email = email, reason = reason, message = message)
                            ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
                    suspendingNetworkCall { call.execute() }
                }
                else -> return@launch onError(ConnectionException("Unknown report type", ResultStatus.BAD_REQUEST, 0))
            }
        } catch (e: ConnectionException) {
            // Returning from the launch skips onSuccess, so a failed call never shows the
            // completion toast or navigates back.
            return@launch onError(exception = e)
        }

        onSuccess(reason = reason, eventId = eventId, profile = profile)
    }

    /**
     * The success toast, analytics and navigation only happen while the fragment still has a
     * context. The analytics label is the reason's serialized name, or an empty string when it has
     * none.
     */
    private fun onSuccess(reason: ReportReason, eventId: String?, profile: DestinationProfile?) {
        context?.let { context ->
            ToastManager.createToast(SimpleWrapperActivity.from(context), SpannableString(context.getString(R.string.report_complete)), ToastManager.ToastMode.INFO)
                    .duration(ToastManager.ToastDuration.SHORT)

            when {
                eventId != null -> logGAEvent(gaAction = GAAction.REPORT_EVENT_SENT, label = reason.getSerializedName() ?: "")
                profile?.isOrganizer == true -> logGAEvent(gaAction = GAAction.REPORT_ORGANIZER_SENT, label = reason.getSerializedName() ?: "")
            }
            // Navigating back only while resumed avoids acting on a fragment that is no longer in
            // the foreground.
            if (isResumed) {
                goBack()
            }
        }
    }

    private fun onError(exception: ConnectionException) {
        // Retry re-runs validation, so it reads the current field values rather than the values
        // from the failed attempt.
        binding?.stateLayout?.showNetworkError(exception) {
            validateAndSendMessage()
        }
    }

    /**
     * The builders use the same extra keys as the InstanceState annotations, which is how the
     * target reaches destinationEventId or destinationProfile.
     */
    companion object {
        @JvmStatic
        fun screenBuilder(profile: DestinationProfile, category: GACategory): ScreenBuilder {
            return ScreenBuilder(ReportFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("profile", profile)
        }

        @JvmStatic
        fun screenBuilder(event: DestinationEvent, category: GACategory): ScreenBuilder {
            // Reports an event by its destinationId, so it builds the same screen as the eventId
            // overload.
            return screenBuilder(eventId = event.destinationId, category = category)
        }

        @JvmStatic
        fun screenBuilder(eventId: String, category: GACategory): ScreenBuilder {
            return ScreenBuilder(ReportFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("event_id", eventId)
        }
    }
}
