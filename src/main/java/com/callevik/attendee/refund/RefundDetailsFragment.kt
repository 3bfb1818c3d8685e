/*
 * Shows one refund request for an attendee's order. onCreate loads the event from the local Room
 * database and takes the request from saved instance state, or from the cached refund row when
 * instance state has none. onResume draws a cached request at once and then refreshes it from the
 * refunds service through loadRefund; with nothing cached it calls reload, which shows the loading
 * state first. render fills the status views, the order, attendee and event texts, and the first
 * refund item's requested and processed amounts, formatted by formatItemDetail. The companion
 * screenBuilder overloads put the three required ids under the keys the InstanceState fields read.
 */
package com.callevik.attendee.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.RefundDetailsFragmentBinding
import com.callevik.attendee.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.refund.utilities.displayReason
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.common.Price
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationRefund
import com.callevik.models.refund.RefundItem
import com.callevik.models.refund.RefundRequest
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.CurrencyUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import kotlinx.coroutines.Job

/**
 * These keys are shared by the InstanceState fields and the screenBuilder extras, so both sides
 * must keep the same strings for the ids to reach the fragment.
 */
private const val EVENT_ID = "eventId"
private const val ORDER_ID = "orderId"
private const val REFUND_ID = "refundRequestId"

class RefundDetailsFragment : CommonFragment<RefundDetailsFragmentBinding>() {

    /**
     * Loaded from the database in onCreate. It is null when the event row is missing, and render
     * then switches to the error state instead of drawing.
     */
    var event: DestinationEvent? = null

    @InstanceState(required = true, value = EVENT_ID)
    lateinit var eventId: String

    @InstanceState(required = true, value = ORDER_ID)
    lateinit var orderId: String

    @InstanceState(required = true, value = REFUND_ID)
    lateinit var refundId: String

    /**
     * Kept under its own key, so a recreated fragment can render straight away and onCreate skips
     * the database read.
     */
    @InstanceState("refundReqeuest")
    var refundRequest: RefundRequest? = null

    /**
     * setupContactButton fixes each button's visibility from event at the moment the binding is
     * built; a later change to event does not update it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefundDetailsFragmentBinding {
        return RefundDetailsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.refund_request_details_title)
            detailsHeader.refundCompletedContactOrganizer.setupContactButton()
            detailsHeader.refundDeniedContact.setupContactButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val database = AttendeeRoom.instance
        // The DAO returns the event directly, without a coroutine. A missing row leaves event
        // null.
        event = database.destinationEventDao.getEvent(eventId)

        // The cached row is read only when instance state held no request, so a restored copy is
        // not overwritten.
        if (refundRequest == null) {
            val destinationRefund = database.destinationRefundDao.getByIdRaw(refundId)
            refundRequest = destinationRefund?.refundRequest
        }
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("RefundRequestDetails", eventId)
    }

    override fun onResume() {
        super.onResume()

        // With a request in hand, the old data is drawn first and refreshed without showing the
        // loading state. Without one, the screen stays in loading until the network result
        // arrives.
        if (refundRequest != null) {
            render()
            loadRefund()
        } else {
            reload()
        }
    }

    /**
     * Fetches the request by refundId, stores it, switches to content and redraws. A
     * ConnectionException shows a network error whose retry goes through reload; any other
     * exception is not caught here. The Job is returned so callers can track or cancel the fetch.
     */
    fun loadRefund(): Job = launch {
        val binding = binding ?: return@launch

        try {
            // A null call is turned into a RuntimeException, which the ConnectionException catch
            // below does not handle.
            val call = AttendeeComponent.component.refundsService.getRefundRequest(refundId)
                ?: throw RuntimeException("SimpleCall<RefundRequest> is null. Did you mock it properly? ")
            val refund = suspendingNetworkCall { call.execute() }
            // The result is stored before render runs, so render and later resumes use the fresh
            // copy.
            refundRequest = refund
            binding.stateLayout.showContentState()
            render()
        } catch (e: ConnectionException) {
            binding.stateLayout.showNetworkError(e) { reload() }
        }
    }

    /**
     * Shows the loading state before fetching, and does nothing when the view is gone.
     */
    fun reload() {
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        loadRefund()
    }

    /**
     * Each early return leaves the views as they were, except a missing event, which switches to
     * the error state. Only the first refund item is drawn. With no items, the amounts section is
     * hidden and drawing stops after the reason.
     */
    fun render() {
        val refundRequest = refundRequest ?: return
        val binding = binding ?: return
        val event = event ?: return Unit.also { binding.stateLayout.showErrorState(null) }
        val context = context ?: return

        binding.detailsHeader.refundDetailsStatus.setState(refundRequest.status)
        binding.refundStatusBar.setState(refundRequest.status)

        binding.orderNumber.text = "#$orderId"
        binding.attendeeEmail.text = refundRequest.fromEmail
        binding.attendeeName.text = refundRequest.fromName

        binding.eventTitle.text = event.name
        binding.eventDate.text = DestinationFormatUtils.eventDate(event)
        // A null seriesQty yields null text, which clears the label.
        binding.moreEventLabel.text = event.seriesQty?.let {
            context.resources.getString(R.string.series_label_more_event, it)
        }

        binding.refundReason.text = refundRequest.displayReason(requireContext())

        binding.amountsWrapper.visibility = if (!refundRequest.items.isNullOrEmpty()) VISIBLE else GONE

        val item = refundRequest.items?.firstOrNull() ?: return

        binding.orderDetail.text = formatItemDetail(item, item.quantityRequested, item.amountRequested, event)

        // The processed row appears only once the first item has a processed amount, and it uses
        // quantityProcessed rather than quantityRequested.
        binding.refundProcessedWrapper.visibility = if (item.amountProcessed == null) GONE else VISIBLE

        item.amountProcessed?.let { amountProcessed ->
            binding.refundProcessedDetail.text = formatItemDetail(item, item.quantityProcessed, amountProcessed, event)
        }
    }

    /**
     * Builds "event name - qty noun - price". It picks the orders plural when itemType is "order"
     * and the items plural otherwise. For example, an item of type "order" with qty 2 gives the
     * event name, then 2 with the orders plural for 2, then the formatted price.
     */
    private fun formatItemDetail(item: RefundItem, qty: Int, price: Price, event: DestinationEvent): String {

        val itemTypeString = if (item.itemType == "order") {
            resources.getQuantityString(R.plurals.orders_plurals, qty)
        } else {
            resources.getQuantityString(R.plurals.items, qty)
        }

        return buildString {
            append(event.name)
            append(" - ")
            append(qty)
            append(" ")
            append(itemTypeString)
            append(" - ")
            append(CurrencyUtils.formatPrice(price))
        }
    }

    /**
     * Visibility is decided once, at setup. The click handler checks event and organizer again and
     * silently does nothing if either is null.
     */
    private fun View.setupContactButton() {
        visibility = if (event?.organizer == null) GONE else VISIBLE

        setOnClickListener {
            val event = event ?: return@setOnClickListener
            val organizer = event.organizer ?: return@setOnClickListener

            logGAEvent(GAAction.CONTACT_ORGANIZER_ATTEMPT)

            // Opens the organizer contact screen with this fragment's gaCategory and the current
            // event.
            InnerContactOrganizerFragment.ContactOrganizerFragment
                .screenBuilder(gaCategory, organizer, event)
                .open(this@RefundDetailsFragment.context)
        }
    }

    /**
     * Logs the close action before the base class handles the up navigation.
     */
    override fun onUpPressed() {
        logGAEvent(GAAction.CLOSE)
        super.onUpPressed()
    }

    companion object {
        /**
         * Builds the screen from bare ids without setting a GA category.
         */
        fun screenBuilder(eventId: String, orderId: String, refundId: String): ScreenBuilder {
            return ScreenBuilder(RefundDetailsFragment::class.java)
                .putExtra(EVENT_ID, eventId)
                .putExtra(ORDER_ID, orderId)
                .putExtra(REFUND_ID, refundId)
        }

        /**
         * Takes the same three ids from a cached refund row and also sets the REFUND_DETAILS GA
         * category.
         */
        fun screenBuilder(refundRequest: DestinationRefund): ScreenBuilder {
            return ScreenBuilder(RefundDetailsFragment::class.java)
                .setGaCategory(GACategory.REFUND_DETAILS)
                .putExtra(EVENT_ID, refundRequest.eventId)
                .putExtra(ORDER_ID, refundRequest.orderId)
                .putExtra(REFUND_ID, refundRequest.refundId)
        }
    }
}
