/*
 * Lets an attendee write to an event's organizer and send the message through the organizer
 * service. onCreate starts the event view model for the stored event id and fetches the event only
 * when no organizer profile is already held. The observer set up in onViewCreated drives the state
 * layout and takes the organizer from a fetched event. The send menu item calls sendMessage, which
 * validates the form and launches sendOrganizerMessage. That coroutine reports the outcome to
 * contactOrganizerComplete or contactOrganizerError, and the nested ContactOrganizerFragment
 * builds screens with the two keys these fields use.
 */
package com.callevik.attendee.organizer

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.databinding.OrganizerContactOrganizerFragmentBinding
import com.callevik.attendee.event.viewModel.EventViewModel
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.validateEmail
import com.callevik.components.ui.ToastManager
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import dagger.hilt.android.AndroidEntryPoint

abstract class InnerContactOrganizerFragment : CommonFragment<OrganizerContactOrganizerFragmentBinding>() {

    /**
     * Uses the same EVENT_ID key that every screen builder sets; when it is null, onCreate neither
     * initialises nor fetches the view model.
     */
    @field:InstanceState(ContactOrganizerFragment.EVENT_ID)
    var destinationEventId: String? = null

    /**
     * Either passed in through PROFILE or filled from the fetched event's organizer; sendMessage
     * sends nothing while it is null.
     */
    @field:InstanceState(ContactOrganizerFragment.PROFILE)
    var destinationProfile: DestinationProfile? = null
    private val eventViewModel: EventViewModel by viewModels()


    /**
     * Builds a short info toast confirming the send, then leaves the screen.
     */
    fun contactOrganizerComplete() {
        val toastText = simpleWrapperActivity.getString(R.string.contact_organizer_message_send)
        ToastManager.createToast(simpleWrapperActivity, SpannableString(toastText),
            ToastManager.ToastMode.INFO).duration(ToastManager.ToastDuration.SHORT)

        goBack()
    }

    fun contactOrganizerError(exception: ConnectionException?) {
        // Returns early once the view binding is gone, so a late network result cannot touch a
        // destroyed layout.
        val binding = binding ?: return
        // A null exception has no error code, so it takes the else branch.
        when (exception?.errorCode) {
            // A gate rejection shows a toast, returns the state layout to its content and
            // rebuilds the menu so the send item is visible again.
            ConnectionException.ErrorCode.GATE_REJECTION -> {
                val toastText = resources.getString(R.string.gate_rejection_error_label)
                ToastManager.createToast(requireActivity(),
                    toastText, ToastManager.ToastMode.ERROR)
                binding.stateLayout.showContentState()
                invalidateOptionsMenu()
            }

            else -> {
                // The retry action reruns sendMessage, which reads the form fields again and
                // resends their current values.
                binding.stateLayout.showNetworkError(exception) { sendMessage() }
            }

        }
    }

    /**
     * Runs in a coroutine from launch, and only ConnectionException is caught. On success it logs
     * the reason string to analytics before confirming.
     */
    private fun sendOrganizerMessage(
        organizerId: String,
        name: String,
        email: String,
        message: String,
        contactReason: String
    ) = launch {
        try {
            AttendeeComponent.getComponent().organizerService.contactOrganizer(
                destinationEventId, organizerId, name, email, message, contactReason
            ).executeSuspending()
            logGAEvent(GAAction.CONTACT_ORGANIZER_SENT, contactReason)
            contactOrganizerComplete()
        } catch (e: ConnectionException) {
            contactOrganizerError(e)
        }
    }

    /**
     * Turns the selected option id into the reason string sent to the service. Any other id, such
     * as R.id.request_refund, maps to an empty string.
     */
    private fun getContactReason(@IdRes resourceId: Int): String {
        return when (resourceId) {
            R.id.question_about_event -> "question_about_event"
            R.id.question_about_my_ticket -> "question_about_my_ticket"
            else -> ""
        }
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("ContactOrganizer")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        destinationEventId?.let { eventId ->
            eventViewModel.init(eventId)
            // An organizer supplied by the caller makes the fetch unnecessary; the event is only
            // loaded to find the organizer.
            if (destinationProfile == null) {
                eventViewModel.fetch()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.contact_organizer_menu, menu)
        setMenuIconOpacity(menu, toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_send_email) {
            // Hides send only when a request was actually launched, which blocks double sends.
            // After a gate rejection, invalidateOptionsMenu rebuilds the menu and the item shows
            // again.
            if (sendMessage()) {
                item.isVisible = false
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A Success result replaces destinationProfile only when the event has an organizer, so a
        // profile that was passed in survives an event without one.
        eventViewModel.eventResourceState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResourceState.Running  -> { binding?.stateLayout?.showLoadingState() }
                is ResourceState.Error    -> { binding?.stateLayout?.showNetworkError(state.error) }
                is ResourceState.Success  -> {
                    binding?.stateLayout?.showContentState()
                    state.value.organizer?.let { destinationProfile = it }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrganizerContactOrganizerFragmentBinding {
        return OrganizerContactOrganizerFragmentBinding.inflate(inflater, container, false)
            .apply {
                setToolbar(toolbar)

                // Prefills name and email from the signed-in profile, if there is one; the user
                // can still edit them.
                UserProfileSync.currentProfile(requireActivity())?.let { profile ->
                    email.text = profile.email
                    name.text = profile.displayName
                }

                contactReason.setItemSelectedListener { _ ->
                    // Do nothing.
                }
                actionBarTitle = R.string.ticket_details_contact
                // Starts with the event question selected, so a fresh form already passes the
                // reason check.
                contactReason.selected = R.id.question_about_event
                contactReason.hideOptionMenu(R.id.request_refund)
            }
    }

    private fun sendMessage(): Boolean {
        val binding = binding ?: return false

        // A trim predicate of it <= ' ' removes spaces and control characters at both ends, so
        // input made only of whitespace counts as empty.
        val name = binding.name.text.toString().trim { it <= ' ' }
        val email = binding.email.text.toString().trim { it <= ' ' }
        val message = binding.message.text.toString().trim { it <= ' ' }
        val contactReason = binding.contactReason.selected
        // Collects failures instead of returning at the first one, so every invalid field shows
        // its error at once.
        var error = false

        if (TextUtils.isEmpty(name)) {
            binding.name.error = R.string.contact_organizer_enter_your_name
            error = true
        }

        if (!email.validateEmail()) {
            binding.email.error = R.string.contact_organizer_enter_valid_email
            error = true
        }

        if (TextUtils.isEmpty(message)) {
            binding.message.error = R.string.contact_organizer_enter_message
            error = true
        }

        // A selection of 0 is treated as no reason chosen.
        if (contactReason == 0) {
            binding.contactReason.error = R.string.contact_organizer_select_contact_reason
            error = true
        }

        if (error) {
            return false
        }

        // With an organizer known, the layout shows the sending state and the request goes to that
        // organizer's id with the mapped reason string.
        destinationProfile?.let { destination ->
            binding.stateLayout.showSavingState(R.string.order_confirmation_sending)
            sendOrganizerMessage(destination.id, name, email, message, getContactReason(contactReason))
        } ?: run {
            // The retry refetches the event, whose Success result can then fill
            // destinationProfile.
            binding.stateLayout.showErrorState(
                R.drawable.ic_cross_48dp,
                R.string.contact_organizer_problem_retrieving_profile
            ) { eventViewModel.fetch() }
            // Only the error state was shown, so the caller keeps the send item visible.
            return false
        }
        // True means the request was launched, not that it succeeded.
        return true
    }

    @Suppress("DEPRECATION")
    @AndroidEntryPoint
    class ContactOrganizerFragment : InnerContactOrganizerFragment() {

        companion object {

            const val EVENT_ID = "mDestinationEventId"
            const val PROFILE  = "mDestinationProfile"

            /**
             * The event id comes from the event's destinationId and is null when no event is
             * given.
             */
            fun screenBuilder(category: GACategory, profile: DestinationProfile, event: DestinationEvent?): ScreenBuilder {
                return ScreenBuilder(ContactOrganizerFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(EVENT_ID, event?.destinationId)
                    .putExtra(PROFILE, profile)
            }

            fun screenBuilder(category: GACategory, event: String, profile: String): ScreenBuilder {
                return ScreenBuilder(ContactOrganizerFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(EVENT_ID, event)
                    .putExtra(PROFILE, profile)
            }

            /**
             * No profile is passed here, so onCreate fetches the event to find its organizer.
             */
            fun screenBuilder(category: GACategory, eventId: String): ScreenBuilder {
                return ScreenBuilder(ContactOrganizerFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(EVENT_ID, eventId)
            }
        }
    }
}
