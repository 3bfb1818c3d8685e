/*
 * Shows a form for sending a message to an event's organizer and sends it through the organizer
 * service. onCreate hands the event id to the view model and fetches the event only when no
 * organizer profile id was supplied; the observer set up in onViewCreated then copies the
 * organizer's id into destinationProfileId. Tapping the send item runs sendMessage, which checks
 * the fields and launches sendOrganizerMessage. That coroutine ends in contactOrganizerComplete on
 * success or contactOrganizerError on a ConnectionException. The binding and destinationProfileId
 * are the state that these steps share.
 */
package com.callevik.attendee.legacy.organizer

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Analytics
import com.callevik.android.features.eventdetail.domain.analytics.ContactOrganizerScreen
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailActions
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalyticsEvent
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizerContactOrganizerFragmentBinding
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.contactorganizer.viewModel.EventViewModel
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

abstract class InnerContactOrganizerFragment :
    CommonFragment<OrganizerContactOrganizerFragmentBinding>() {
    /**
     * Restored under the same key that screenBuilder puts as an extra, so the id passed when the
     * screen opens ends up here.
     */
    @InstanceState("mDestinationEventId")
    var destinationEventId: String? = null
        private set

    /**
     * Comes either from the screen's extras or from the loaded event's organizer. While it is
     * null, sendMessage cannot send and offers a retry that loads the event instead.
     */
    @InstanceState("mDestinationProfileId")
    var destinationProfileId: String? = null

    @Inject lateinit var analytics: Analytics

    private val eventViewModel: EventViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("ContactOrganizer")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an event id the view model is never initialised or fetched. When a profile id
        // came with the extras, the event is only fetched later, from the retry in sendMessage.
        destinationEventId?.let { destinationEventId ->
            eventViewModel.init(destinationEventId)
            if (destinationProfileId == null) {
                eventViewModel.fetch()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.contact_organizer_menu, menu)
        menu.setMenuIconOpacity(toolbarContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen(ContactOrganizerScreen())
        with(eventViewModel) {
            // Running shows loading and Error shows a network error. Success shows the form and
            // stores the organizer id; an event without an organizer leaves any earlier profile id
            // unchanged.
            eventResourceState.observe(viewLifecycleOwner) { state ->
                if (state is ResourceState.Running) {
                    binding?.stateLayout?.showLoadingState()
                } else {
                    if (state is ResourceState.Error) {
                        binding?.stateLayout?.showNetworkError(state.error)
                    } else if (state is ResourceState.Success) {
                        binding?.stateLayout?.showContentState()
                        val destinationEvent = state.value
                        val organizer = destinationEvent.organizer

                        if (organizer != null) {
                            destinationProfileId = organizer.id
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_send_email -> {
                // The send item is hidden only after validation passes and a send is started, which
                // blocks a second tap from sending a duplicate message.
                if (sendMessage()) {
                    item.isVisible = false
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrganizerContactOrganizerFragmentBinding {
        return OrganizerContactOrganizerFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)

            // Prefills name and email from the signed-in profile if there is one; otherwise the
            // user types them.
            UserProfileSync.currentProfile(requireActivity())?.let {
                email.setText(it.email)
                name.setText(it.displayName)
            }

            contactReason.itemSelectedListener = { }
            setActionBarTitle(R.string.ticket_details_contact)

            // A reason is preselected, so the check for a missing reason in sendMessage only fails
            // if the selection is cleared. The refund option is hidden from the list.
            contactReason.setSelected(R.id.question_about_event)
            contactReason.hideOptionMenu(R.id.request_refund)
        }
    }

    /**
     * Maps the two offered reason ids to the strings sent to the service. Any other id, including
     * 0, maps to an empty string.
     */
    private fun getContactReason(resourceId: Int): String {
        return when (resourceId) {
            R.id.question_about_my_ticket -> "question_about_my_ticket"
            R.id.question_about_event -> "question_about_event"
            else -> ""
        }
    }

    /**
     * Returns true only when a send coroutine has been launched; onOptionsItemSelected uses this
     * to hide the send item. Every check runs even after one fails, so all invalid fields show
     * their errors at once rather than only the first.
     */
    private fun sendMessage(): Boolean {
        val binding = binding ?: return false
        // Trims every character up to and including the space character from both ends, so a field
        // holding only spaces or control characters counts as empty.
        val name = binding.name.text.toString().trim { it <= ' ' }
        val email = binding.email.text.toString().trim { it <= ' ' }
        val content = binding.message.text.toString().trim { it <= ' ' }
        val contactReason = binding.contactReason.getSelected()
        var error = false
        if (TextUtils.isEmpty(name)) {
            binding.name.setError(R.string.contact_organizer_enter_your_name)
            error = true
        }
        if (!validateEmail(email)) {
            binding.email.setError(R.string.contact_organizer_enter_valid_email)
            error = true
        }
        if (TextUtils.isEmpty(content)) {
            binding.message.setError(R.string.contact_organizer_enter_message)
            error = true
        }
        // A selection of 0 is treated as no reason chosen.
        if (contactReason == 0) {
            binding.contactReason.setError(R.string.contact_organizer_select_contact_reason)
            error = true
        }
        if (error) {
            return false
        }
        if (destinationProfileId != null) {
            // The saving state covers the form while the request runs. On success
            // contactOrganizerComplete leaves the screen; on failure contactOrganizerError
            // replaces this state.
            binding.stateLayout.showSavingState(R.string.order_confirmation_sending)
            val contactOrganizerJob =
                sendOrganizerMessage(
                    destinationProfileId!!,
                    name,
                    email,
                    content,
                    getContactReason(contactReason)
                )
            if (contactOrganizerJob != null) {
                return true
            }
        }
        // Organizer profile is not known yet; let the user retry loading the event
        binding.stateLayout.showErrorState(
            R.drawable.ic_cross_48dp,
            R.string.contact_organizer_problem_retrieving_profile
        ) { eventViewModel.fetch() }
        // Returns false when the profile is missing, so the send menu item stays for a send once
        // the retry has reloaded the event.
        return false
    }

    /**
     * Runs inside the send coroutine after the request succeeds. It shows a short info toast,
     * records the success with the event id, and then leaves the screen.
     */
    fun contactOrganizerComplete() {
        val activity = simpleWrapperActivity
        val successMessage = activity.getString(R.string.contact_organizer_message_send)
        LegacyToastManager.createToast(
                activity,
                SpannableString(successMessage),
                LegacyToastManager.ToastMode.INFO
            )
            .duration(LegacyToastManager.ToastDuration.SHORT)
        analytics.trackEvent(
            EventDetailAnalyticsEvent(
                action = EventDetailActions.ContactOrganizerSuccess,
                eventId = destinationEventId
            )
        )
        goBack()
    }

    /**
     * Returns silently when the view is already gone, so a late failure does not touch a destroyed
     * binding.
     */
    fun contactOrganizerError(exception: ConnectionException?) {
        val binding = binding ?: return
        // A gate rejection shows a toast and returns the form, with its send item, to the user; any
        // other failure, including a null exception, shows a network error whose retry reruns
        // sendMessage with the current field values.
        if (exception?.errorCode == ConnectionException.ErrorCode.GATE_REJECTION) {
            LegacyToastManager.createToast(
                requireActivity(),
                resources.getString(R.string.gate_rejection_error_label),
                LegacyToastManager.ToastMode.ERROR,
            )
            binding.stateLayout.showContentState()
            // Rebuilds the menu so the send item hidden in onOptionsItemSelected appears again for
            // another try.
            invalidateOptionsMenu()
        } else {
            binding.stateLayout.showNetworkError(exception) { sendMessage() }
        }
    }

    /**
     * Passes destinationEventId as it stands, which may be null. Only ConnectionException is
     * caught; any other exception is not handled here and reaches whatever handles the launch
     * scope.
     */
    private fun sendOrganizerMessage(
        organizerId: String,
        name: String,
        email: String,
        message: String,
        contactReason: String
    ): Job =
        launch {
            try {
                val simpleCall: SimpleCall<Unit> =
                    AttendeeComponent.component
                        .organizerService
                        .contactOrganizer(
                            destinationEventId,
                            organizerId,
                            name,
                            email,
                            message,
                            contactReason
                        )
                // Suspends until the call finishes. A ConnectionException thrown here skips the
                // success steps below.
                suspendingNetworkCall { simpleCall.execute() }
                // Success is recorded twice: this legacy event carries the contact reason string,
                // and contactOrganizerComplete records the event id through the newer analytics.
                logAnalyticsEvent(AnalyticsAction.CONTACT_ORGANIZER_SUCCESS, contactReason)
                contactOrganizerComplete()
            } catch (e: ConnectionException) {
                contactOrganizerError(e)
            }
        }

    /**
     * This nested class is the screen that screenBuilder opens, so both builders below target it.
     */
    @AndroidEntryPoint(InnerContactOrganizerFragment::class)
    class ContactOrganizerFragment : Hilt_InnerContactOrganizerFragment_ContactOrganizerFragment() {
        companion object {
            /**
             * With a profile id the event is not fetched on create, and the message can be sent
             * straight away.
             */
            fun screenBuilder(
                category: AnalyticsCategory,
                event: String?,
                profile: String
            ): ScreenBuilder =
                ScreenBuilder(ContactOrganizerFragment::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra("mDestinationEventId", event)
                    .putExtra("mDestinationProfileId", profile)

            /**
             * Without a profile id the event is fetched on create. The send only succeeds after
             * the organizer's id arrives through the observer.
             */
            fun screenBuilder(category: AnalyticsCategory, event: String): ScreenBuilder =
                ScreenBuilder(ContactOrganizerFragment::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra("mDestinationEventId", event)
        }
    }
}
