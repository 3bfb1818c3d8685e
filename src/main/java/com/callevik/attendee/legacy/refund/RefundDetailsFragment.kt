/*
 * Shows one refund request for an order. On creation it reads the event, and the refund request
 * unless one was restored, from the local Room database. On each resume it renders what it has and
 * fetches the request again from the refunds service. loadRefund stores the fetched request and
 * calls render, which fills the binding from refundRequest and event. reload switches to the
 * loading state before fetching, and a connection failure offers a retry that calls reload again.
 * Both screenBuilder overloads supply the three required instance-state extras.
 */
package com.callevik.attendee.legacy.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.RefundDetailsFragmentBinding
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.refund.utilities.displayReason
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.refund.DestinationRefund
import com.callevik.legacy.models.refund.RefundItem
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.CurrencyUtils
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.Job

class RefundDetailsFragment : CommonFragment<RefundDetailsFragmentBinding>() {

    @InstanceState(required = true, value = "orderId")
    lateinit var orderId: String

    @InstanceState(required = true, value = "eventId")
    lateinit var eventId: String

    @InstanceState(required = true, value = "refundRequestId")
    lateinit var refundId: String

    /**
     * Optional saved state: when it is restored, onCreate skips the database read and onResume
     * renders at once before refetching.
     */
    @InstanceState("refundReqeuest")
    private var refundRequest: RefundRequest? = null

    /**
     * Not saved; onCreate reads it from the database each time. While it is null, render shows the
     * error state and the contact buttons are hidden.
     */
    private var event: DestinationEvent? = null

    /**
     * Visibility is set once, from event at the moment the binding is created. The click handler
     * reads event again and does nothing if the event or its organizer is null by then.
     */
    private fun setupContactButton(view: View) {
        view.visibility = if (event?.organizer == null) View.GONE else View.VISIBLE
        view.setOnClickListener {
            val event = event ?: return@setOnClickListener
            val organizer = event.organizer ?: return@setOnClickListener
            logAnalyticsEvent(AnalyticsAction.CONTACT_ORGANIZER_ATTEMPT)
            InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
                    analyticsCategory,
                    event.destinationId,
                    organizer.id
            ).open(context)
        }
    }

    /**
     * Returns without drawing if there is no request, binding or context. A missing event is the
     * only case that shows the error state.
     */
    fun render() {
        val refundRequest = this.refundRequest ?: return
        val binding = binding ?: return
        val event = this.event ?: return binding.stateLayout.showErrorState(null)
        val context = context ?: return

        binding.detailsHeader.refundDetailsStatus.state = refundRequest.status
        binding.refundStatusBar.state = refundRequest.status
        // For example, an orderId of "123" is shown as "#123".
        binding.orderNumber.text = "#$orderId"

        binding.attendeeEmail.text = refundRequest.fromEmail
        binding.attendeeName.text = refundRequest.fromName

        binding.eventTitle.text = event.name
        binding.eventDate.text = DestinationFormatUtils.eventDate(event)
        // If getSeriesQty() is null the label text becomes null. A value of 3 formats
        // series_label_more_event with the Int 3.
        binding.moreEventLabel.text = event.getSeriesQty()?.let {
            context.resources.getString(R.string.series_label_more_event, it.toInt())
        }

        binding.refundReason.text = refundRequest.displayReason(requireContext())

        // A null or empty list hides the amounts block. Otherwise only the first item is shown
        // below.
        binding.amountsWrapper.visibility = if (refundRequest.items.isNullOrEmpty()) View.GONE else View.VISIBLE

        refundRequest.items?.firstOrNull()?.run {
            binding.orderDetail.text = formatItemDetail(this, quantityRequested, amountRequested, event)
            // The processed row appears only when amountProcessed is non-null, and then it is
            // formatted with quantityProcessed.
            binding.refundProcessedWrapper.visibility = if (amountProcessed == null) View.GONE else View.VISIBLE
            amountProcessed?.let {
                binding.refundProcessedDetail.text = formatItemDetail(this, quantityProcessed, it, event)
            }
        }
    }

    fun setRefundRequest(refundRequest: RefundRequest?) {
        this.refundRequest = refundRequest
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefundDetailsFragmentBinding {
        return RefundDetailsFragmentBinding.inflate(inflater, container, false).also {
            setToolbar(it.toolbar)
            setActionBarTitle(R.string.refund_request_details_title)
            setupContactButton(it.detailsHeader.refundCompletedContactOrganizer)
            setupContactButton(it.detailsHeader.refundDeniedContact)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event = AttendeeRoom.instance.destinationEventDao.getEvent(eventId)

        // A request restored from saved state takes precedence over the stored copy.
        if (refundRequest == null) {
            refundRequest = AttendeeRoom.instance.destinationRefundDao.getByIdRaw(refundId)?.refundRequest
        }
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("RefundRequestDetails", eventId)
    }

    override fun onResume() {
        super.onResume()
        val refundRequest = refundRequest
        if (refundRequest != null) {
            render()
            loadRefund()
        } else {
            reload()
        }
    }

    /**
     * Returns early if there is no view binding. Only ConnectionException is handled here, so any
     * other failure leaves the state layout as it was.
     */
    fun loadRefund(): Job = launch {
        val binding = binding ?: return@launch

        try {
            val call = AttendeeComponent.component.refundsService.getRefundRequest(refundId)
                    ?: throw RuntimeException("SimpleCall<${RefundRequest::class.java.simpleName}> is null. Did you mock it properly? ")
            val refund = suspendingNetworkCall { call.execute() }
            setRefundRequest(refund)
            // Content state is shown first so that the views render fills are visible, replacing
            // the loading state set by reload.
            binding.stateLayout.showContentState()
            render()
        } catch (exception: ConnectionException) {
            // Retry goes through reload, so the loading state is shown again before the next
            // fetch.
            binding.stateLayout.showNetworkError(exception) {
                reload()
            }
        }
    }

    fun reload() {
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        loadRefund()
    }

    /**
     * The quantity word comes from orders_plurals when itemType is "order", and from items
     * otherwise. For example, event "Gala", qty 2 and an order item give "Gala - 2 " followed by
     * the orders plural for 2 and the formatted price.
     */
    private fun formatItemDetail(item: RefundItem, qty: Int, price: Price, event: DestinationEvent): String {
        val quantityString = if (item.itemType == "order") {
            resources.getQuantityString(R.plurals.orders_plurals, qty)
        } else {
            resources.getQuantityString(R.plurals.items, qty)
        }

        return "${event.name} - $qty $quantityString - ${CurrencyUtils.formatPrice(price)}"
    }

    override fun onUpPressed() {
        logAnalyticsEvent(AnalyticsAction.CLOSE)
        super.onUpPressed()
    }

    companion object {
        fun screenBuilder(eventId: String, orderId: String, refundId: String): ScreenBuilder =
                ScreenBuilder(RefundDetailsFragment::class.java)
                        .setAnalyticsCategory(AnalyticsCategory.REFUND_DETAILS)
                        .putExtra("eventId", eventId)
                        .putExtra("orderId", orderId)
                        .putExtra("refundRequestId", refundId)

        /**
         * Takes the same three ids from a stored DestinationRefund.
         */
        fun screenBuilder(refundRequest: DestinationRefund): ScreenBuilder =
                ScreenBuilder(RefundDetailsFragment::class.java)
                        .setAnalyticsCategory(AnalyticsCategory.REFUND_DETAILS)
                        .putExtra("eventId", refundRequest.eventId)
                        .putExtra("orderId", refundRequest.orderId)
                        .putExtra("refundRequestId", refundRequest.refundId)
    }
}
